/*
 * Drives the settings page's arrow pairs and checks three things after each step: the number
 * shown, the value Kayit has already saved, and the sample text or page background. Colours wrap
 * at both ends, and the text size stops at 50. A fresh start reads the saved values back on both
 * the hadith page and the settings page.
 */
package sayfalar;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sybelor.salavat.AppTest;
import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.MainActivity;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Sabitler;

import org.junit.Test;

public class AyarlarTest extends AppTest
{
	private View page;

	private String number(int id)
	{
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void arrowsStepWrapOrStopSaveAtOnceAndUpdateTheSample()
	{
		page = page(startApp(), 3);
		Kayit kayit = new Kayit(app);
		TextView baslik = page.findViewById(R.id.txtOrnekBaslik), text = page.findViewById(R.id.txtOrnekText);
		assertEquals("139", number(R.id.txtBaslikYaziRenkSayisi));
		assertEquals("139", number(R.id.txtTextRenkSayisi));
		assertEquals("18", number(R.id.txtYaziBoyutuSayisi));
		assertEquals("3", number(R.id.txtArkaplanRenkSayisi));
		assertEquals(sp(18), text.getTextSize(), 0.01);

		// Colour numbers wrap: one step up from 139 gives 0, which is white, and one step down
		// from 0 gives 139 again, which is black.
		press(page, R.id.btnBaslikYaziRengiArtir, 1);
		assertEquals("0", number(R.id.txtBaslikYaziRenkSayisi));
		assertEquals(0, kayit.baslikYaziRengiOku());
		assertEquals(Color.WHITE, baslik.getCurrentTextColor());
		press(page, R.id.btnBaslikYaziRengiAzalt, 1);
		assertEquals(139, kayit.baslikYaziRengiOku());
		assertEquals(Color.BLACK, baslik.getCurrentTextColor());

		press(page, R.id.btnTextRenkAzalt, 1);
		assertEquals("138", number(R.id.txtTextRenkSayisi));
		assertEquals(Color.parseColor("#000080"), text.getCurrentTextColor());
		// From 138, two steps up give 139 and then 140, which wraps to 0.
		press(page, R.id.btnTextRenkArttir, 2);
		assertEquals(0, kayit.yaziRengiOku());
		assertEquals(Color.WHITE, text.getCurrentTextColor());

		// Six steps down from 18 give 14. Forty steps up would reach 54 but stop at 50, and the
		// step after that leaves 49 for the restart to find.
		press(page, R.id.btnYaziBoyutuAzalt, 6);
		assertEquals("14", number(R.id.txtYaziBoyutuSayisi));
		assertEquals(14, kayit.yaziBoyutuOku());
		press(page, R.id.btnYaziBoyutuArtir, 40);
		assertEquals("50", number(R.id.txtYaziBoyutuSayisi));
		assertEquals(sp(50), text.getTextSize(), 0.01);
		press(page, R.id.btnYaziBoyutuAzalt, 1);

		// From 3, length minus 3 steps go one past the last index, which wraps to 0. One step back
		// wraps to the last index, 8.
		press(page, R.id.btnArkaplanRengiArtir, Sabitler.resimler.length - 3);
		assertEquals("0", number(R.id.txtArkaplanRenkSayisi));
		assertEquals(Sabitler.resimler[0], background(page, R.id.ayarlar));
		press(page, R.id.btnArkaplanRengiAzalt, 1);
		assertEquals(Sabitler.resimler.length - 1, kayit.resimOku());
		assertEquals(Sabitler.resimler[8], background(page, R.id.ayarlar));

		MainActivity main = startApp();
		page = page(main, 1);
		assertEquals(sp(49), ((TextView) page.findViewById(R.id.txtHadisinKendisi)).getTextSize(), 0.01);
		page = page(main, 3);
		assertEquals("49", number(R.id.txtYaziBoyutuSayisi));
		assertEquals(Sabitler.resimler[8], background(page, R.id.ayarlar));
	}
}
