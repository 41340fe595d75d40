/*
 * Checks the Sybelor list page. It lists the three sample names in table order, and a long press
 * marks an entry as a favourite. A tap opens SalavatGoster with the colours, size and background
 * saved through Kayit, and sets Sayac's key from the list position.
 */
package sayfalar;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelor.salavat.AppTest;
import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.MainActivity;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Sabitler;
import com.sybelor.salavat.Veritabani;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import Nesneler.Sayac;

public class SybelorTest extends AppTest
{
	@Test
	public void listShowsEveryNameInTableOrderAndLongPressMakesAFavourite()
	{
		ListView list = page(startApp(), 2).findViewById(R.id.list);
		assertEquals(3, list.getCount());
		assertEquals(Arrays.asList("Birinci Salavat", "İkinci Salavat", "Üçüncü Salavat"),
				Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)));

		// Pressing twice keeps the flag at 1 and the favourites list at one name, so a repeat
		// press adds no duplicate.
		for (int press = 0; press < 2; press++)
		{
			list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
			assertEquals("Favoriye Eklendi", ShadowToast.getTextOfLatestToast());
			assertEquals(1, Veritabani.favoriCek(database(), "İkinci Salavat"));
		}
		assertEquals(Arrays.asList("İkinci Salavat"), Veritabani.favoriIsimleriAl(database()));
	}

	@Test
	public void tapOpensTheEntryInTheSavedDisplaySettings()
	{
		MainActivity main = startApp();
		ListView list = page(main, 2).findViewById(R.id.list);
		click(list, 0);
		SalavatGoster goster = next(main, SalavatGoster.class);
		// With nothing saved, titles and texts are black at size 18 on background 3, and the
		// counter key is Salavat followed by the position, 0.
		assertShows(goster, "Birinci Salavat", Color.BLACK, Color.BLACK, 18, Sabitler.resimler[3]);
		assertEquals("Salavat0", Sayac.getIsim());

		Kayit kayit = new Kayit(app);
		// The settings are written after the first open and are picked up by the next tap. Title
		// colour 30 shows red, and text colour 137 shows #00008B.
		kayit.baslikYaziRengiYaz(30);
		kayit.yaziRengiYaz(137);
		kayit.yaziBoyutuYaz(30);
		kayit.resimYaz(5);
		click(list, 2);
		goster = next(main, SalavatGoster.class);
		assertShows(goster, "Üçüncü Salavat", Color.RED, Color.parseColor("#00008B"), 30, Sabitler.resimler[5]);
		assertEquals("Salavat2", Sayac.getIsim());
	}

	/**
	 * Both title buttons take the title colour, and the three text views take the text colour and
	 * size.
	 */
	private void assertShows(SalavatGoster goster, String adi, int baslikRengi, int yaziRengi, int boyut, int arkaplan)
	{
		assertShowsEntry(goster, adi);
		assertEquals(baslikRengi, ((Button) goster.findViewById(R.id.btnSalavatBaslik)).getCurrentTextColor());
		assertEquals(baslikRengi, ((Button) goster.findViewById(R.id.btnAnlamiBaslik)).getCurrentTextColor());
		for (int id : new int[] {R.id.txtHikmeti, R.id.txtOkunusu, R.id.txtAnlami})
		{
			TextView text = goster.findViewById(id);
			assertEquals(yaziRengi, text.getCurrentTextColor());
			assertEquals(sp(boyut), text.getTextSize(), 0.01);
		}
		assertEquals(arkaplan, background(goster.getWindow().getDecorView(), R.id.salavatSayfasi));
	}
}
