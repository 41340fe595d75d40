/*
 * Checks a first launch from end to end. The database file appears in the host's database folder
 * and holds the three sample names. The tab strip and the pager each have four entries in the same
 * order. A shortcut broadcast is sent on the first start and not again on a second one.
 */
package com.sybelor.salavat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import sayfalar.Ayarlar;
import sayfalar.Favoriler;
import sayfalar.Hadisler;
import sayfalar.Sybelor;

public class MainActivityTest extends AppTest
{
	@Test
	public void firstStartCopiesDatabaseShowsFourTabsOverFourPagesAndSendsShortcutOnce()
	{
		MainActivity main = startApp();

		assertTrue(new File(Path.DB_PATH + Path.DB_NAME).exists());
		assertEquals(Arrays.asList("Birinci Salavat", "İkinci Salavat", "Üçüncü Salavat"), Veritabani.isimleriAl(database()));

		TabHost tabHost = main.findViewById(R.id.tabhost);
		TabWidget tabs = tabHost.getTabWidget();
		String[] names = {"Favoriler", "Hadisler", "Sybelor", "Ayarlar"};
		Class<?>[] pages = {Favoriler.class, Hadisler.class, Sybelor.class, Ayarlar.class};
		ViewPager pager = main.findViewById(R.id.pager);
		assertEquals(4, tabs.getTabCount());
		assertEquals(4, pager.getAdapter().getCount());
		for (int i = 0; i < 4; i++)
		{
			assertEquals(names[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
			assertEquals(pages[i], ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
		}

		// Tabs and pages stay in step both ways: clicking tab 2 moves the pager, and setting page
		// 3 moves the tab.
		tabs.getChildTabViewAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(3);
		assertEquals(3, tabHost.getCurrentTab());

		assertEquals(1, shortcutBroadcasts());
		// The second start shares the app's preferences and database with the first, so the count
		// staying at 1 shows that a repeat start sends nothing.
		startApp();
		assertEquals(1, shortcutBroadcasts());
	}

	/**
	 * Counts only broadcasts that have both the launcher's install-shortcut action and the app's
	 * shortcut name.
	 */
	private long shortcutBroadcasts()
	{
		return shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())
						&& "Salavatı Şerifeler".equals(i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME)))
				.count();
	}
}
