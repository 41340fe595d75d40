/*
 * Provides the app's SQLite data by copying a prebuilt database from the APK assets into the
 * databases folder on first use, then querying its salavat and hadisler tables. The constructor
 * only checks whether the file exists: if it does, it opens its own read-write handle, and
 * otherwise it copies the asset. Callers get a second handle through getWritableDatabase. The
 * static helpers take any open database, look a row up by its adi column and return the value from
 * the last matching row, or null or 0 when none matches.
 */
package com.sybelor.salavat;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Veritabani extends SQLiteOpenHelper 
{
	/**
	 * Passed to the helper as the schema version; since onCreate and onUpgrade are empty, raising
	 * it changes no tables and the copied file is never replaced.
	 */
	public static int SURUM = 11;
	private static String DB_NAME = Path.DB_NAME;
 
	private String DB_PATH = Path.DB_PATH;
	SQLiteDatabase myDataBase;
	Context context;
	
    public Veritabani(Context context) throws IOException 
    {		
	    super(context,DB_NAME,null,SURUM);
		this.context=context;
		if(checkdatabase())
		{
		    opendatabase();
		}
		else 
		{
			System.out.println("Database doesn't exist");
	        createdatabase(); 
	    }	
	}
	
  	public void createdatabase() throws IOException
	{
		boolean dbexist = checkdatabase();
		if(dbexist){}
		else
		{
			// Opening through the helper first creates the databases folder and an empty file, so
			// the FileOutputStream below has a place to write; the copy then overwrites that file.
			this.getReadableDatabase();
			try 
			{
				copydatabase();
			} 
			catch (IOException e) 
			{
				// The partly copied file is removed, so the next launch copies the asset again.
				new File(DB_PATH + DB_NAME).delete();
				throw new Error("Error copying database");
			}
		}
   	}
  	
  	private boolean checkdatabase() 
  	{
	    try
	    {
	    	String myPath = DB_PATH + DB_NAME;
	    	File file = new File(myPath);		    	
	    	// Only existence is tested, so an empty or damaged file at this path counts as present
	    	// and is never copied again.
	    	boolean exist = file.exists() ;	    	
	    	return exist;	
	    }
	    catch(SQLiteException e)
	    {
	    	System.out.println("Database doesn't exist");
	    	return false;
	    }
	}
	  
	private void copydatabase() throws IOException 
	{
		InputStream myinput = context.getAssets().open(DB_NAME);
	    String outfilename = DB_PATH + DB_NAME;
	    OutputStream myoutput = new FileOutputStream(outfilename);
	    byte[] buffer = new byte[1024];
	    int length;
    
	    try
	    {
			// Copies in 1024-byte chunks until read returns -1 at the end of the stream; a
			// 2500-byte asset goes out as 1024, 1024 and 452 bytes.
			while ((length = myinput.read(buffer))>0)
			{
				myoutput.write(buffer, 0, length);
			}
	  
		    myoutput.flush();
	    }
	    finally
	    {
		    myoutput.close();
		    myinput.close();
	    }
	}
	   
    public void opendatabase() throws SQLException 
    {
    	String mypath = DB_PATH + DB_NAME;
    	myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
    }
    
    @Override
    public synchronized void close() 
    {
    	if(myDataBase != null)
    		myDataBase.close();
    		// super.close() runs whether or not myDataBase was opened, so the helper's own handle
    		// is closed too.
    		super.close();
    	}
   	
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
	}
	

	public static ArrayList<String> isimleriAl(SQLiteDatabase db)
	{
		String sorgu = "select adi from salavat";
	    Cursor cursor = db.rawQuery(sorgu, null);
	    ArrayList<String> isimler = new ArrayList<String>();
	    while (cursor.moveToNext()) 
	    {
	    	isimler.add(cursor.getString(0));							 
	    }
	    cursor.close();
	    return isimler;			    			    
	}
	
	public static ArrayList<String> favoriIsimleriAl(SQLiteDatabase db)
	{
		String sorgu = "select adi from salavat where favori='1'";
		Cursor cursor = db.rawQuery(sorgu, null);
		ArrayList<String> isimler = new ArrayList<String>();
	    while (cursor.moveToNext()) 
	    {
	    	isimler.add(cursor.getString(0));							 
	    }
	    cursor.close();
	    return isimler;			    			    
	}	
	
	public static String baslik(SQLiteDatabase db,String isim)
	{
		String sorgu = "select adi from salavat where adi=?";
	    Cursor cursor = db.rawQuery(sorgu, new String[] { String.valueOf(isim) });
	    String baslik = null;
	    // Returns isim itself when a matching row exists and null otherwise, so it works as an
	    // existence check.
	    while (cursor.moveToNext()) 
	    {
	    	baslik = cursor.getString(0);							 
	    }
	    cursor.close();
	    return baslik;		
	}
	
	public static String hikmeti(SQLiteDatabase db,String isim)
	{
		String sorgu = "select hikmeti from salavat where adi=?";
		Cursor cursor = db.rawQuery(sorgu, new String[] { String.valueOf(isim) });
		String hikmet = null;
	    while (cursor.moveToNext()) 
	    {
	    	hikmet = cursor.getString(0);							 
	    }
	    cursor.close();
	    return hikmet;
	}
	
	public static String okunusu(SQLiteDatabase db,String isim)
	{
		String sorgu = "select okunusu from salavat where adi=?";
		Cursor cursor = db.rawQuery(sorgu, new String[] { String.valueOf(isim) });
		String okunusu = null;
	    while (cursor.moveToNext()) 
	    {
	    	okunusu = cursor.getString(0);							 
	    }
	    cursor.close();
	    return okunusu;
	}
	
	public static String anlami(SQLiteDatabase db,String isim)
	{			
		String sorgu = "select anlami from salavat where adi=?";
		Cursor cursor = db.rawQuery(sorgu, new String[] { String.valueOf(isim) });
		String anlami = null;
	    while (cursor.moveToNext()) 
	    {
	    	anlami = cursor.getString(0);							 
	    }
	    cursor.close();
	    return anlami;
	}
	
	public static Bitmap arapcasi(SQLiteDatabase db, String isim)
	{
		String sorgu = "select resim from salavat where adi=?";
		Cursor cursor = db.rawQuery(sorgu, new String[] { String.valueOf(isim) });
		byte[] veri = null;
	    while (cursor.moveToNext()) 
	    {
	    	veri = cursor.getBlob(0);							 
	    }
	    cursor.close();
	    Bitmap arapca = BitmapFactory.decodeByteArray(veri, 0,  veri.length);
	    return arapca;
	}
	
	public static void favoriYaz(SQLiteDatabase db, String isim)
	{
	    Cursor cursor = db.rawQuery("update salavat set favori='1' where adi=?", new String[] { String.valueOf(isim) });
	    // An update sent through rawQuery only runs once the cursor is moved, so moveToFirst is
	    // what applies the change.
	    cursor.moveToFirst();
		cursor.close();			
	}
	
	public static void favoriCikar(SQLiteDatabase db, String isim)
	{
	    Cursor cursor = db.rawQuery("update salavat set favori='0' where adi=?", new String[] { String.valueOf(isim) });
	    cursor.moveToFirst();
		cursor.close();			
	}
	
	public static int favoriCek(SQLiteDatabase db,String baslik)
	{
		String sorgu = "select favori from salavat where adi=?";
	    Cursor cursor = db.rawQuery(sorgu, new String[] { String.valueOf(baslik) });
	    int favori = 0;
	    while (cursor.moveToNext()) 
	    {
	    	favori = cursor.getInt(0);							 
	    }
	    cursor.close();
	    return favori;
	}
	
	public static String hadisAl(SQLiteDatabase db)
	{
		String sorgu = "select hadis from hadisler";
	    Cursor cursor = db.rawQuery(sorgu, null);
	    String okunabilir = null;
	    // Each row overwrites the one before, so only the last hadis row the query returns is
	    // handed back, and null for an empty table.
	    while (cursor.moveToNext()) 
	    {
	    	okunabilir = cursor.getString(0);							 
	    }
	    cursor.close();
	    return okunabilir;
	}
	
	public static int sesYolu(SQLiteDatabase db,String isim)
	{
		int yol = 0;
		String sorgu = "select sesyolu from salavat where adi=?";
	    Cursor cursor = db.rawQuery(sorgu, new String[] { String.valueOf(isim) });
	    while (cursor.moveToNext()) 
	    {
	    	// A null sesyolu gives 500000, while no matching row leaves 0.
	    	if(cursor.isNull(0))
	    		yol = 500000;											
	    	else
		    	yol = cursor.getInt(0);							 
	    	
	    }
	    cursor.close();
	    return yol;
	}
	
	public boolean isExternalStorageWritable() 
	{
		 String state = Environment.getExternalStorageState();

		    // Only a fully mounted state counts; storage that is mounted read-only or removed
		    // gives false.
		    if (Environment.MEDIA_MOUNTED.equals(state))
		    {
		        return true;
		    }
		    return false;
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) 
	{
		super.onOpen(db);
	        // Runs each time the helper opens the database, so write-ahead logging stays off for
	        // every handle the helper gives out.
	        db.disableWriteAheadLogging();
	}
		
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
