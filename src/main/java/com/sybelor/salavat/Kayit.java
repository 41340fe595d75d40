/*
 * Stores and reads integer settings and favorite flags in the private "renkler" SharedPreferences
 * file, which the constructor opens once and keeps. Each setter writes one key and commits
 * synchronously before it returns. Each getter returns a fixed default when its key was never
 * written, so on a fresh install the two Renk getters give 139, yaziBoyutuOku gives 18 and
 * resimOku gives 3.
 */
package com.sybelor.salavat;

import android.content.Context;
import android.content.SharedPreferences;

public class Kayit
{
	Context context;
	
	SharedPreferences preferences;
	
	public static String 	stringYaziRengi ="YaziRengi",
					stringBaslikYaziRengi = "BaslikYaziRengi",
					stringYaziBuyuklugu = "YaziBuyuklugu",
					stringArkaplan="Arkaplan",
					stringFavoriAdi="Favori";

	public Kayit(Context context) 
	{
		super();
		this.context = context;
		preferences = context.getSharedPreferences("renkler", Context.MODE_PRIVATE);
	}
	
	public void baslikYaziRengiYaz(int RenkNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(stringBaslikYaziRengi, RenkNo);
	    editor.commit();	
	}
	
	public int baslikYaziRengiOku()
	{
		return preferences.getInt(stringBaslikYaziRengi,139);	
	}
	
	public void yaziRengiYaz(int RenkNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(stringYaziRengi, RenkNo);
	    editor.commit();	
	}
	
	public int yaziRengiOku()
	{
		return preferences.getInt(stringYaziRengi,139);	
	}
	
	public void yaziBoyutuYaz(int Boyut)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(stringYaziBuyuklugu, Boyut);
	    editor.commit();	
	}
	
	public int yaziBoyutuOku()
	{
		return preferences.getInt(stringYaziBuyuklugu,18);	
	}
	
	public void resimYaz(int ResimNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(stringArkaplan, ResimNo);
	    editor.commit();	
	}
	
	public int resimOku()
	{
		return preferences.getInt(stringArkaplan,3);	
	}
	
	/**
	 * The given name is used directly as the key, so a favorite named like one of the constant
	 * keys, for example "Arkaplan", overwrites that setting in the same file.
	 */
	public void favoriYaz(String adi, int idNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(adi, idNo);
	    editor.commit();	
	}
	
	public int favoriOku(String adi)
	{
		// Returns 0 for a name that was never written.
		return preferences.getInt(adi,0);	
	}
	
	public SharedPreferences getPreferences()
	{
		return preferences;
	}
	
}
