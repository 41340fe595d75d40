/*
 * Checks that the hadith page shows the text from Veritabani.hadisAl at the saved size on the
 * saved background. It checks the defaults, 18 and 3, first. It then checks 30 and 7, written
 * through Kayit before a fresh start.
 */
package sayfalar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.sybelor.salavat.AppTest;
import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Sabitler;
import com.sybelor.salavat.Veritabani;

import org.junit.Test;

public class HadislerTest extends AppTest
{
	@Test
	public void showsTheLastHadithInTheSavedSizeOnTheSavedBackground()
	{
		assertShows(page(startApp(), 1), 18, 3);
		// With the sample data, that text is the second hadith's.
		assertEquals("İkinci hadis (örnek metin)", Veritabani.hadisAl(database()));

		new Kayit(app).yaziBoyutuYaz(30);
		new Kayit(app).resimYaz(7);
		assertShows(page(startApp(), 1), 30, 7);
	}

	private void assertShows(View page, int boyut, int arkaplan)
	{
		TextView hadis = page.findViewById(R.id.txtHadisinKendisi);
		assertEquals(Veritabani.hadisAl(database()), hadis.getText().toString());
		assertEquals(sp(boyut), hadis.getTextSize(), 0.01);
		assertEquals(Sabitler.resimler[arkaplan], background(page, R.id.hadisler));
	}
}
