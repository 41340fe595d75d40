package com.sybelor.salavat;

public class Path 
{

	/**
	 * Hard-coded app data path; must match the package name or checkdatabase never finds the file
	 * and the copy fails.
	 */
	public static String DB_PATH = "/data/data/com.sybelor.salavat/databases/";  // Ana programın bulunduğu dizin yazılmalıdır.  
	/**
	 * The same name is used for the asset file, the file on disk and the SQLiteOpenHelper database
	 * name.
	 */
	public static String DB_NAME = "c"; // veritabanının adı yazılmalıdır

}
