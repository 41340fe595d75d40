/*
 * Checks the favourites page against the database. An entry marked on the Sybelor page appears
 * after a restart, tapping it opens that entry, and a long press removes it.
 */
package sayfalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.sybelor.salavat.AppTest;
import com.sybelor.salavat.MainActivity;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Veritabani;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FavorilerTest extends AppTest
{
	private ListView favoriler(MainActivity main)
	{
		return page(main, 0).findViewById(R.id.listFavori);
	}

	@Test
	public void listsFavouritesOpensThemAndLongPressRemovesThem()
	{
		MainActivity main = startApp();
		assertEquals(0, favoriler(main).getCount());
		ListView sybelor = page(main, 2).findViewById(R.id.list);
		sybelor.getOnItemLongClickListener().onItemLongClick(sybelor, sybelor.getChildAt(2), 2, 2);

		// The favourites list is read again only on a fresh start, so the app is started again
		// before the list is checked.
		main = startApp();
		ListView list = favoriler(main);
		assertEquals(1, list.getCount());
		assertEquals("Üçüncü Salavat", list.getItemAtPosition(0));
		ListView sybelorList = page(main, 2).findViewById(R.id.list);
		// Opening a different entry first shows that the favourite's tap replaces the entry that
		// was opened last.
		click(sybelorList, 1);
		next(main, SalavatGoster.class);
		click(list, 0);
		SalavatGoster goster = next(main, SalavatGoster.class);
		assertShowsEntry(goster, "Üçüncü Salavat");
		assertFalse(goster.findViewById(R.id.imgBtnPlay).isEnabled());
		press(goster.getWindow().getDecorView(), R.id.btnArtir, 1);
		// The count key follows the entry's place in the full list, 2, and not its place among
		// favourites, 0.
		assertEquals(1, savedCount("Salavat2"));

		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		assertEquals("Favoriden Çıkartıldı", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Veritabani.favoriCek(database(), "Üçüncü Salavat"));
		assertEquals(0, favoriler(startApp()).getCount());
	}
}
