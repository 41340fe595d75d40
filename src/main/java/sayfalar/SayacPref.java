/*
 * Stores one int counter per key in the private "sayac" SharedPreferences file. al returns 0 for a
 * key never written, and yaz saves synchronously through commit.
 */
package sayfalar;

import android.content.Context;
import android.content.SharedPreferences;

public class SayacPref 
{
	private SharedPreferences sayac;
	Context context;
	
	public SayacPref(Context context) 
	{
		this.context=context;
	}
	
	public void yaz(String isim,int deger)
	{
		sayac=context.getSharedPreferences("sayac", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sayac.edit();
		editor.putInt(isim, deger);
		editor.commit();
	}
	
	public int al(String isim)
	{
		sayac=context.getSharedPreferences("sayac", Context.MODE_PRIVATE);
		return sayac.getInt(isim, 0);
	}
	
}
