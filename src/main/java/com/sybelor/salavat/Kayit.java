package com.sybelor.salavat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores display settings and per-name favourite ids in the private "renkler" preferences file;
 * every write uses commit(), so it blocks until saved.
 */
public class Kayit
{
	Context context;
	
	SharedPreferences preferences;
	
	public static String 	stringYaziRengi ="YaziRengi",
					stringbBaslikYaziRengi = "BaslikYaziRengi",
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
	    editor.putInt(stringbBaslikYaziRengi, RenkNo);
	    editor.commit();	
	}
	
	public int baslikYaziRengiOku()
	{
		int i;
		// 139 is the default when the key was never written; read as an index, it is the last
		// entry of Sabitler.renkler.
		i = ( preferences.getInt(stringbBaslikYaziRengi,139));
		return i;	
	}
	
	public void yaziRengiYaz(int RenkNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(stringYaziRengi, RenkNo);
	    editor.commit();	
	}
	
	public int yaziRengiOku()
	{
		int i;
		i = ( preferences.getInt(stringYaziRengi,139));
		return i;	
	}
	
	public void yaziBoyutuYaz(int RenkNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(stringYaziBuyuklugu, RenkNo);
	    editor.commit();	
	}
	
	public int yaziBoyutuOku()
	{
		int i;
		// Text size defaults to 18 until yaziBoyutuYaz has been called.
		i = ( preferences.getInt(stringYaziBuyuklugu,18));
		return i;	
	}
	
	public void resimYaz(int RenkNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    editor.putInt(stringArkaplan, RenkNo);
	    editor.commit();	
	}
	
	public int resimOku()
	{
		int i;
		// Defaults to index 3 of Sabitler.resimler, which is the second copy of back2.
		i = ( preferences.getInt(stringArkaplan,3));
		return i;	
	}
	
	public void favoriYaz(String adi, int idNo)
	{
		SharedPreferences.Editor editor = preferences.edit();
	    // The caller's name is used as the key itself, so a name equal to one of the setting keys
	    // above overwrites that setting.
	    editor.putInt(adi, idNo);
	    editor.commit();	
	}
	
	public int favoriOku(String adi)
	{
		int i;
		// Returns 0 for a name never saved, so a stored id of 0 cannot be told apart from "not a
		// favourite".
		i = ( preferences.getInt(adi,0));
		return i;	
	}
	
	public SharedPreferences getPreferences()
	{
		return preferences;
	}
	
}
