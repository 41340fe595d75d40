package com.sybelor.salavat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, on the database folder that this host gives the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected Application app;

	@Before
	public void pointDatabasePathAtThisHost()
	{
		app = RuntimeEnvironment.getApplication();
		// Set before each test because DB_PATH is static. The app then copies and opens its
		// database in this host's folder. The trailing slash is needed because DB_NAME is appended
		// to it.
		Path.DB_PATH = app.getDatabasePath(Path.DB_NAME).getParent() + "/";
	}

	protected MainActivity startApp()
	{
		// Starting through the launch intent also checks that the launcher entry is MainActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Moves the pager to the page and returns that page's root view. */
	protected View page(MainActivity main, int index)
	{
		ViewPager pager = main.findViewById(R.id.pager);
		pager.setCurrentItem(index);
		// Idling runs the pager's pending fragment work, so the page has a view to return.
		shadowOf(Looper.getMainLooper()).idle();
		return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
	}

	/** Starts the activity that the given one asked for last. */
	protected <T extends Activity> T next(Activity from, Class<T> type)
	{
		// This takes the intent off the queue. Each started activity can be consumed only once, in
		// the order it was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void click(ListView list, int position)
	{
		// The child at this position is the clicked view, so the position must be one that is laid
		// out. The id passed equals the position.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** Clicks the view with the given id the given number of times. */
	protected static void press(View root, int id, int times)
	{
		for (int i = 0; i < times; i++)
			root.findViewById(id).performClick();
	}

	/** The resource that the background of the view with the given id was made from. */
	protected static int background(View root, int id)
	{
		return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** A text size in scaled pixels, as TextView.getTextSize gives it. */
	protected float sp(int size)
	{
		// Worked number: with a scaled density of 2, sp(18) gives 36.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
	}

	protected SQLiteDatabase database()
	{
		// Each call opens a new connection, and callers never close it.
		return SQLiteDatabase.openDatabase(Path.DB_PATH + Path.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** The count saved in the "sayac" preferences under the key, -1 when none is. */
	protected int savedCount(String key)
	{
		// Counts stop at zero, so -1 can only mean nothing is saved.
		return app.getSharedPreferences("sayac", Context.MODE_PRIVATE).getInt(key, -1);
	}

	/** Checks that SalavatGoster shows the entry's title, its three texts and its image. */
	protected void assertShowsEntry(Activity goster, String adi)
	{
		SQLiteDatabase db = database();
		assertEquals(adi, ((TextView) goster.findViewById(R.id.btnSalavatBaslik)).getText().toString());
		assertEquals(Veritabani.hikmeti(db, adi), ((TextView) goster.findViewById(R.id.txtHikmeti)).getText().toString());
		assertEquals(Veritabani.okunusu(db, adi), ((TextView) goster.findViewById(R.id.txtOkunusu)).getText().toString());
		assertEquals(Veritabani.anlami(db, adi), ((TextView) goster.findViewById(R.id.txtAnlami)).getText().toString());
		ImageView image = goster.findViewById(R.id.imgSalavatArapca);
		assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(Veritabani.arapcasi(db, adi)));
	}
}
