/*
 * Hosts four pages in a ViewPager and mirrors them with a row of TabHost tabs, keeping the two in
 * step through its own listener callbacks. A swipe calls onPageSelected, which selects the same
 * tab, and a tab tap calls onTabChanged, which moves the pager and scrolls the tab strip. Before
 * the layout is set, it builds the Veritabani helper and keeps a writable handle. On first launch
 * it broadcasts one home-screen shortcut request, remembered by a flag in the default preferences.
 */
package com.sybelor.salavat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sayfalar.Ayarlar;
import sayfalar.Favoriler;
import sayfalar.Hadisler;
import sayfalar.Sybelor;

public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener
{
	ViewPager viewPager;
	TabHost tabHost;
	public SharedPreferences appPreferences;
	Context mContext = this;
	boolean isAppInstalled = false;
	Veritabani veritabani;
	SQLiteDatabase db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState); 
					
		initDatabase();					// Veritabanı başlatılıyor.
		setContentView(R.layout.activity_main);
		appPreferences = PreferenceManager.getDefaultSharedPreferences(this); // Uygulama kendini yükledi mi
		isAppInstalled = appPreferences.getBoolean("isAppInstalled", false); // kontrol ediyoruz
		// The flag is written right after the broadcast, so the shortcut request goes out once per
		// set of app data rather than on every launch, and clearing app data sends it again.
		if(!isAppInstalled) // Eğer uygulama yüklenmemişse 
		{
			Intent shortcutIntent = new Intent(getApplicationContext(), MainActivity.class); 
		    shortcutIntent.setAction(Intent.ACTION_MAIN);
		    Intent intent = new Intent();
		    intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		    intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,"Salavatı Şerifeler");
		    Parcelable iconResource = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher);
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
		     intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		     getApplicationContext().sendBroadcast(intent);   // masa üstüne kısayol oluşturduk.
			SharedPreferences.Editor editor = appPreferences.edit();
		    editor.putBoolean("isAppInstalled", true); // kendini yükledi diye bir değer yaratıyoruz
		    editor.commit();
		}				

		// The pager is built before the tabs because onTabChanged calls viewPager, and the tab
		// listener is only attached at the end of initTabHost, after the first tab has been added
		// and made current.
		initViewPager();		//tab değistirmek için fragment kullanıyoruz.
		initTabHost();			// Üst kısımda ki 4 buton için gerekli işlemler.

	}
	
	

	@Override
	public void onPageSelected(int position) 
	{
		// setCurrentTab fires onTabChanged, which sets the pager to the same index; both widgets
		// ignore a request for the item already shown, so the two listeners do not keep calling
		// each other.
		tabHost.setCurrentTab(position); 
	}

	@Override
	public void onTabChanged(String tabId) // Butonlara basınca ne olacağı ayarlanmış
	{
	
		int selectedItem = tabHost.getCurrentTab();  
		viewPager.setCurrentItem(selectedItem); // tıklanan butona göre sayfa değişiyor

		HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.h_scrollview); // Seçilen butonu ekranda ortalayacak şekilde kaydırıyor
		View tabView = tabHost.getCurrentTabView();
		// Centres the selected tab in the scroll view: for a tab at left 300 that is 100 wide, in
		// a scroll view 400 wide, the scroll goes to 300 - (400 - 100) / 2 = 150. smoothScrollTo
		// clamps a negative result to 0.
		int scrollPos = tabView.getLeft() - (hScrollView.getWidth() - tabView.getWidth()) / 2;
		hScrollView.smoothScrollTo(scrollPos, 0);	
	}
	
	private void initTabHost() // Ustteki buton işlemleri
	{
		tabHost = (TabHost) findViewById(R.id.tabhost) ;
		tabHost.setup();                			// TabHost konfigüre edilir		
		String[] tabNames = {"Favoriler","Hadisler","Sybelor" ,"Ayarlar"};
		for (int i = 0; i < tabNames.length; i++)
		{
		TabHost.TabSpec tab = tabHost.newTabSpec(tabNames[i]) ; 		// tab spec oluşturulup gerekli konfigüre edimeler yapılır.(tab daha başlıklar metin biçiminde eklenmektedir.)			
		tab.setIndicator(tabNames[i]); // Tab ismi
		// TabHost needs content for each tab, but the pages are shown by the ViewPager, so each
		// tab gets an empty view from FakeContent.
		tab.setContent(new FakeContent(getApplicationContext()));
		tabHost.addTab(tab);
		}
		tabHost.setBackgroundColor(Color.parseColor("#fcf99a")); 
		tabHost.setOnTabChangedListener(this);
	}
	
	private void initViewPager() // tablar için fragment kullanıyoruz
	{
		viewPager = (ViewPager) findViewById(R.id.pager);
		
		// The order here must match tabNames in initTabHost, because tab index is passed straight
		// to setCurrentItem and page position straight to setCurrentTab.
		List<Fragment> listFragments = new ArrayList<Fragment>();
		listFragments.add(new Favoriler());
		listFragments.add(new Hadisler());
		listFragments.add(new Sybelor());
		listFragments.add(new Ayarlar());
				
		MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listFragments);
 
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
	}
	
		
	
	private void initDatabase()
	{
		try 
		{			
			 veritabani = new Veritabani(this);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}			
		// This handle is the one the helper itself opens, separate from the myDataBase handle the
		// Veritabani constructor opens.
		db = veritabani.getWritableDatabase();
	}
	
	
	private void initSesDosyalari()
	{
	}
	
	public class FakeContent implements TabHost.TabContentFactory 			// tablara tıklayınca sayfaların değişmesi için fragment kullanıyoruz
																	// hata vermemesi için boş sayfalar açıyoruz.
	{
		   Context c;
		   public FakeContent(Context context)
		    {
		     c = context;
		    }

		    @Override
		    public View createTabContent(String tag) 
		    {
		    View v = new View(c) ;
		    v.setMinimumHeight(0);
		    v.setMinimumWidth(0);
		    return v ;
		    }
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
	{	
	}
	
	@Override
	public void onPageScrollStateChanged(int state) 
	{
	}
	
	@Override
	protected void onDestroy() 
	{
		// Closes both connections that Veritabani opened for this activity.
		veritabani.close();
		super.onDestroy();
	}

}
