/*
 * Keeps one entry's title, texts, image, position, sound flag and sound number in static fields,
 * each with a plain getter and setter. There is no instance, so only one copy exists per process.
 * Each setter overwrites the value for every later reader. A field read before its setter has run
 * gives null, false or 0.
 */
package Nesneler;

import android.graphics.Bitmap;

/**
 * The entry chosen in a list, held statically so that SalavatGoster and SalavatResim can show it.
 */
public class Salavat
{
	/**
	 * Fields that are not set again for a new entry keep the previous entry's value.
	 */
	private static String baslik, anlami, hikmeti, okunusu, pozisyonu;
	private static Bitmap imgArapcasi;
	private static boolean sesVarmi;
	private static int sesliOkunus;

	public static String getBaslik() { return baslik; }
	public static void setBaslik(String baslik) { Salavat.baslik = baslik; }

	public static String getAnlami() { return anlami; }
	public static void setAnlami(String anlami) { Salavat.anlami = anlami; }

	public static String getHikmeti() { return hikmeti; }
	public static void setHikmeti(String hikmeti) { Salavat.hikmeti = hikmeti; }

	public static String getOkunusu() { return okunusu; }
	public static void setOkunusu(String okunusu) { Salavat.okunusu = okunusu; }

	public static Bitmap getImgArapcasi() { return imgArapcasi; }
	public static void setImgArapcasi(Bitmap imgArapcasi) { Salavat.imgArapcasi = imgArapcasi; }

	public static String getPozisyonu() { return pozisyonu; }
	public static void setPozisyonu(String pozisyonu) { Salavat.pozisyonu = pozisyonu; }

	public static boolean isSesVarmi() { return sesVarmi; }
	public static void setSesVarmi(boolean sesVarmi) { Salavat.sesVarmi = sesVarmi; }

	public static int getSesliOkunus() { return sesliOkunus; }
	public static void setSesliOkunus(int sesliOkunus) { Salavat.sesliOkunus = sesliOkunus; }
}
