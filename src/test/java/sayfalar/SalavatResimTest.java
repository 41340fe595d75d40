/*
 * Follows one count through both counter screens. One press on SalavatGoster gives 1. Tapping the
 * image opens SalavatResim on white, with the same image and count. Its buttons change and save
 * the count under the same key. Back hands the last value to SalavatGoster's counter.
 */
package sayfalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sybelor.salavat.AppTest;
import com.sybelor.salavat.MainActivity;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Veritabani;

import org.junit.Test;

public class SalavatResimTest extends AppTest
{
	@Test
	public void fullViewSharesTheEntrysCountAndHandsItBack()
	{
		MainActivity main = startApp();
		click(page(main, 2).findViewById(R.id.list), 1);
		SalavatGoster goster = next(main, SalavatGoster.class);
		goster.findViewById(R.id.btnArtir).performClick();
		goster.findViewById(R.id.imgSalavatArapca).performClick();
		SalavatResim resim = next(goster, SalavatResim.class);
		View screen = resim.getWindow().getDecorView();

		assertEquals(R.drawable.beyaz, background(screen, R.id.salavatResim));
		ImageView image = resim.findViewById(R.id.imageView1);
		assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(Veritabani.arapcasi(database(), "İkinci Salavat")));
		TextView sayi = resim.findViewById(R.id.txtSayac2);
		assertEquals("1", sayi.getText().toString());

		// 1 plus 2 gives 3, saved at once. Four steps down then stop at 0 instead of going below
		// it.
		press(screen, R.id.btnArtir, 2);
		assertEquals("3", sayi.getText().toString());
		assertEquals(3, savedCount("Salavat1"));
		press(screen, R.id.btnAzalt, 4);
		assertEquals("0", sayi.getText().toString());
		// The count is raised to 2 first, so that confirming the reset visibly brings both the
		// shown and the saved value back to 0.
		press(screen, R.id.btnArtir, 2);

		press(screen, R.id.btnSifirla, 1);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.tamam).performClick();
		assertEquals("0", sayi.getText().toString());
		assertEquals(0, savedCount("Salavat1"));
		popup.getContentView().findViewById(R.id.close).performClick();
		assertFalse(popup.isShowing());

		press(screen, R.id.btnArtir, 4);
		resim.onBackPressed();
		assertTrue(resim.isFinishing());
		// After back, the first screen shows the 4 counted here, not the 1 it showed when
		// SalavatResim opened.
		assertEquals("4", ((TextView) goster.findViewById(R.id.txtSayac)).getText().toString());
		assertEquals(4, savedCount("Salavat1"));
	}
}
