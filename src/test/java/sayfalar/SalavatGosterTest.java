/*
 * Exercises the entry screen opened from the Sybelor list. It covers the counter and its reset
 * popup, sound through play, stop, completion, back and recreation, and saving an image to the
 * gallery. open starts the app once per test and taps the same list each time. Each call gives a
 * new SalavatGoster over the same main activity, so saved counts carry from one open to the next.
 */
package sayfalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sybelor.salavat.AppTest;
import com.sybelor.salavat.MainActivity;
import com.sybelor.salavat.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class SalavatGosterTest extends AppTest
{
	private MainActivity main;
	private ListView list;

	private SalavatGoster open(int position)
	{
		if (main == null)
		{
			main = startApp();
			list = page(main, 2).findViewById(R.id.list);
		}
		click(list, position);
		return next(main, SalavatGoster.class);
	}

	@Test
	public void counterCountsStopsAtZeroIsSavedPerEntryAndResetsThroughThePopup()
	{
		SalavatGoster goster = open(1);
		TextView sayi = goster.findViewById(R.id.txtSayac);
		assertEquals("0", sayi.getText().toString());
		// A decrease at 0 leaves 0. Three steps up and one down give 2, which is saved under the
		// key for list position 1.
		goster.findViewById(R.id.btnAzalt).performClick();
		assertEquals("0", sayi.getText().toString());
		for (int i = 0; i < 3; i++)
			goster.findViewById(R.id.btnArtir).performClick();
		goster.findViewById(R.id.btnAzalt).performClick();
		assertEquals("2", sayi.getText().toString());
		assertEquals(2, savedCount("Salavat1"));

		// Another entry starts at its own 0, and reopening position 1 reads its saved 2 back.
		assertEquals("0", ((TextView) open(0).findViewById(R.id.txtSayac)).getText().toString());
		goster = open(1);
		sayi = goster.findViewById(R.id.txtSayac);
		assertEquals("2", sayi.getText().toString());

		goster.findViewById(R.id.btnSifirla).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Confirming sets both the shown count and the saved count to 0. The close button then
		// hides the popup.
		popup.getContentView().findViewById(R.id.tamam).performClick();
		assertEquals("0", sayi.getText().toString());
		assertEquals(0, savedCount("Salavat1"));
		popup.getContentView().findViewById(R.id.close).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void playStartsTheEntrysSoundStopStopsItAndBackReleasesIt()
	{
		// Registers a 1000 ms clip for two of the sound resources so that the shadow player can
		// prepare them. Position 1 is expected to play the sixth one.
		int[] sesler = Sybelor.sesler;
		for (int ses : new int[] {sesler[0], sesler[5]})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.sybelor.salavat/" + ses), new MediaInfo(1000, 0));

		SalavatGoster goster = open(1);
		ImageButton play = goster.findViewById(R.id.imgBtnPlay), stop = goster.findViewById(R.id.imgBtnStop);
		play.performClick();
		MediaPlayer player = goster.mediaPlayer;
		assertEquals(DataSource.toDataSource("android.resource://com.sybelor.salavat/" + sesler[5]), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertFalse(play.isEnabled());
		assertTrue(stop.isEnabled());
		stop.performClick();
		assertFalse(player.isPlaying());
		assertTrue(play.isEnabled());
		assertFalse(stop.isEnabled());

		// Each play makes a new MediaPlayer. Idling past the 1000 ms length lets completion run,
		// which shows a toast and swaps the buttons back.
		play.performClick();
		assertNotSame(player, goster.mediaPlayer);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("Bitti", ShadowToast.getTextOfLatestToast());
		assertTrue(play.isEnabled());
		assertFalse(stop.isEnabled());

		play.performClick();
		player = goster.mediaPlayer;
		// Back releases the player, as its END state shows, and finishes the screen.
		goster.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(player)).getState());
		assertTrue(goster.isFinishing());

		// Recreating a playing screen, as a rotation does, leaves the old player released.
		ActivityController<SalavatGoster> rotated = Robolectric.buildActivity(SalavatGoster.class).setup();
		rotated.get().findViewById(R.id.imgBtnPlay).performClick();
		player = rotated.get().mediaPlayer;
		rotated.recreate();
		assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(player)).getState());

		// Entry 2 has no sound: both buttons are disabled, and play shows the yok drawable.
		goster = open(2);
		play = goster.findViewById(R.id.imgBtnPlay);
		assertFalse(play.isEnabled());
		assertFalse(((ImageButton) goster.findViewById(R.id.imgBtnStop)).isEnabled());
		assertEquals(R.drawable.yok, shadowOf(play.getDrawable()).getCreatedFromResId());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void getImageUriStoresTheImageOnWhiteInTheGalleryUnderSalavat()
	{
		SalavatGoster goster = open(0);
		Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.TRANSPARENT);
		for (int x = 10; x < 30; x++)
			for (int y = 0; y < 20; y++)
				image.setPixel(x, y, Color.RED);
		ShadowContentResolver gallery = shadowOf(goster.getContentResolver());
		// The first insert is expected back at id 1. The stream registered there captures the
		// bytes that are written.
		Uri expected = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		gallery.registerOutputStream(expected, stored);

		assertEquals(expected, goster.getImageUri(goster, image));
		ContentValues values = gallery.getInsertStatements().get(0).getContentValues();
		assertEquals("Salavat", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
		Bitmap saved = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
		assertEquals(40, saved.getWidth());
		assertTrue(Color.red(saved.getPixel(20, 10)) > 200 && Color.green(saved.getPixel(20, 10)) < 60);
		// Column 2 was transparent, so high green and blue there show a white fill behind the
		// image, not black.
		assertTrue(Color.green(saved.getPixel(2, 10)) > 200 && Color.blue(saved.getPixel(2, 10)) > 200);
	}
}
