/*
 * Shows the chosen entry's title, texts, Arabic image and counter, styled from the settings in
 * Kayit, and plays its sound if it has one. onCreate copies the static Salavat fields into the
 * views. It then loads the stored count for key Salavat.getPozisyonu() into the static Sayac,
 * which the counter buttons here and in SalavatResim both change and save through SayacPref. The
 * single MediaPlayer field is replaced on each play press and released on back or destroy.
 */
package sayfalar;

import Nesneler.Salavat;
import Nesneler.Sayac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Sabitler;

import java.io.ByteArrayOutputStream;

/**
 * Shows the entry chosen in the list. It reads everything from the static Salavat fields filled in
 * by Sybelor.onItemClick, so it must be opened only after that call.
 */
public class SalavatGoster extends Activity
{
	private Button btnBaslik,btnSalavatOkunusuBaslik,btnAnlamiBaslik,btnSesliDinle,btnSalavatArapca;
	private TextView txtHikmeti;
	private TextView txtOkunusu;
	private TextView txtAnlami;
	private ImageView imgArapcasi;
	private ImageButton btnSifirla;
	private ImageButton btnArtir;
	private ImageButton btnAzalt;
	/**
	 * Static so SalavatResim.onBackPressed can write the count back into this screen; it holds the
	 * view of the most recently created instance.
	 */
	public static TextView txtSayac;
	private SayacPref sayac;
	RelativeLayout salavatSayfasi;
	Kayit kayit;
	private ImageButton btnPlay,btnStop;
	/**
	 * Starts as an empty player so the first play press has one to release.
	 */
	MediaPlayer mediaPlayer;
	
	 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.salavat);
        
        mediaPlayer= new MediaPlayer();
        sayac = new SayacPref(this);
        kayit= new Kayit(this);
        
        salavatSayfasi = (RelativeLayout)findViewById(R.id.salavatSayfasi);
        // resimOku returns an index into Sabitler.resimler; the list screen uses the same index
        // for its background.
        salavatSayfasi.setBackgroundResource(Sabitler.resimler[kayit.resimOku()]);
        
        btnBaslik =(Button)findViewById(R.id.btnSalavatBaslik);
        txtHikmeti =(TextView)findViewById(R.id.txtHikmeti);
        txtOkunusu =(TextView)findViewById(R.id.txtOkunusu);
        txtAnlami =(TextView) findViewById(R.id.txtAnlami);
        
        imgArapcasi =(ImageView) findViewById(R.id.imgSalavatArapca);
        btnSifirla =(ImageButton) findViewById(R.id.btnSifirla);
        btnArtir =(ImageButton) findViewById(R.id.btnArtir);
        btnAzalt =(ImageButton) findViewById(R.id.btnAzalt);
        txtSayac =(TextView) findViewById(R.id.txtSayac);
        
        btnPlay =(ImageButton) findViewById(R.id.imgBtnPlay);
        btnStop =(ImageButton) findViewById(R.id.imgBtnStop);
        
        btnSalavatArapca = (Button) findViewById(R.id.btnSalavatArapca);
        btnSalavatOkunusuBaslik = (Button) findViewById(R.id.btnSalavatOkunusuBaslik);
        btnAnlamiBaslik = (Button) findViewById(R.id.btnAnlamiBaslik);
        btnSesliDinle = (Button) findViewById(R.id.btnSesliDinle);
        
        // All headings share one colour index into Sabitler.renkler; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        btnSalavatArapca.setTextColor(Color.parseColor(Sabitler.renkler[kayit.baslikYaziRengiOku()]));
        btnSalavatOkunusuBaslik.setTextColor(Color.parseColor(Sabitler.renkler[kayit.baslikYaziRengiOku()]));
        btnAnlamiBaslik.setTextColor(Color.parseColor(Sabitler.renkler[kayit.baslikYaziRengiOku()]));
        btnSesliDinle.setTextColor(Color.parseColor(Sabitler.renkler[kayit.baslikYaziRengiOku()]));
        
        btnBaslik.setText(Salavat.getBaslik());									//tıklanan salavatın başlığını ayarlıyoruz
        btnBaslik.setTextColor(Color.parseColor(Sabitler.renkler[kayit.baslikYaziRengiOku()]));
        txtHikmeti.setText(Salavat.getHikmeti());      							//tıklanan salavatın hikmetini ayarlıyoruz
        // setTextSize(float) takes scaled pixels (sp), so the stored size also follows the system
        // font scale.
        txtHikmeti.setTextSize(kayit.yaziBoyutuOku());
        txtHikmeti.setTextColor(Color.parseColor(Sabitler.renkler[kayit.yaziRengiOku()]));
        
        txtOkunusu.setText(Salavat.getOkunusu());								//tıklanan salavatın okunuşunu ayarlıyoruz
        txtOkunusu.setTextSize(kayit.yaziBoyutuOku());
        txtOkunusu.setTextColor(Color.parseColor(Sabitler.renkler[kayit.yaziRengiOku()]));
        
        txtAnlami.setText(Salavat.getAnlami());									//tıklanan salavatın anlamını ayarlıyoruz
        txtAnlami.setTextSize(kayit.yaziBoyutuOku());
        txtAnlami.setTextColor(Color.parseColor(Sabitler.renkler[kayit.yaziRengiOku()]));
        
        imgArapcasi.setImageBitmap(Salavat.getImgArapcasi());
        
        // The key is the list position string set by Sybelor, for example "Salavat3"; SayacPref.al
        // gives 0 for a key never saved, so a first visit shows 0.
        Sayac.setSayac(sayac.al(Salavat.getPozisyonu()));
        Sayac.setIsim(Salavat.getPozisyonu());
        
        txtSayac.setText(""+Sayac.getSayac());
        
        // Exactly one of the two branches runs. With no sound both buttons are disabled and the
        // yok icon is shown, so the play handler never runs for such an entry.
        if(Salavat.isSesVarmi()==true)
        {
        	btnPlay.setEnabled(true);
        	btnStop.setEnabled(true);
        	btnPlay.setImageResource(R.drawable.play);
        }
        
        if(Salavat.isSesVarmi()==false)
        {
        	btnPlay.setEnabled(false);
        	btnStop.setEnabled(false);
        	btnPlay.setImageResource(R.drawable.yok);
        }
        
        btnPlay.setOnClickListener(new OnClickListener() 
    	{
			public void onClick(View view) 
			{
			  // A new player is created on every press. The one made in onCreate, or the one from
			  // the last press, is released before it is replaced.
			  mediaPlayer.release();
			  // MediaPlayer.create returns a prepared player for the raw resource chosen in
			  // Sybelor from its sesler table, so start can follow at once.
			  mediaPlayer =MediaPlayer.create(SalavatGoster.this, Salavat.getSesliOkunus());
				  mediaPlayer.start();
				  btnPlay.setEnabled(false);
				  btnStop.setEnabled(true);
				  
				  mediaPlayer.setOnCompletionListener(new OnCompletionListener() 
				  {
					public void onCompletion(MediaPlayer mp) 
					{
						btnPlay.setEnabled(true);
						btnStop.setEnabled(false);
						Toast.makeText(SalavatGoster.this, "Bitti", Toast.LENGTH_SHORT).show();
					}
				  });
			}
		});
        
        btnStop.setOnClickListener(new OnClickListener() 
	    {
			public void onClick(View v) 
			{
				// Stop acts only while sound is playing and otherwise does nothing. A stopped
				// player is not restarted; the next play press builds a new one.
				if(mediaPlayer.isPlaying())
			    {
					 mediaPlayer.stop();
					 btnPlay.setEnabled(true);
					 btnStop.setEnabled(false);
			    }
			}
		});
        
        imgArapcasi.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				// SalavatResim reads the same static Salavat image and Sayac count, so the intent
				// carries no extras.
				Intent intent = new Intent(getApplicationContext(),SalavatResim.class);
				startActivity(intent);
			}
		});
        
        btnSifirla.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				showPopup(SalavatGoster.this);
			}
		});
        
        btnArtir.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				// Adds one, saves it at once under the current key and shows it; there is no upper
				// bound.
				Sayac.setSayac(Sayac.getSayac()+1);
				sayac.yaz(Sayac.getIsim(),Sayac.getSayac());
				txtSayac.setText(""+Sayac.getSayac());
			}
		});
        
        btnAzalt.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				// The count never goes below 0: from 3 a press gives 2, from 0 it stays 0. It is
				// saved even when unchanged.
				if(Sayac.getSayac()<=0)
				{
					Sayac.setSayac(0);
				}else {
					Sayac.setSayac(Sayac.getSayac()-1);
				}
				sayac.yaz(Sayac.getIsim(),Sayac.getSayac());
				txtSayac.setText(""+Sayac.getSayac());
			}
		});
        
        
	}
	
	@Override
	public void onBackPressed() 
	{
		// Setting the field to null after release lets the null check in onDestroy skip a second
		// release of the same player.
		if(mediaPlayer!=null)
		{
			if(mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
			}
			
			mediaPlayer.release();
			mediaPlayer=null;
		}
		
		super.onBackPressed();
	}
	
	@Override
	protected void onDestroy() 
	{
		// Also ends the sound when the screen is closed or recreated without the back key.
		if(mediaPlayer!=null)
		{
			if(mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
			}
			
			mediaPlayer.release();
		}
		
		super.onDestroy();
	}
	
	/**
	 * Keeps a copy of the image in a buffer, paints white over the bitmap, draws the copy back on
	 * top, and stores it in the gallery under the title "Salavat". Canvas needs a mutable bitmap.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) 
	{
		 // PNG ignores the quality value because it is lossless. After the bitmap is filled with
		 // white, the decoded copy is drawn over it, so transparent pixels end up on a white
		 // backing.
		 ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		 inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);

		 Canvas canvas = new Canvas(inImage);
		 canvas.drawColor(Color.WHITE);  
		 canvas.drawBitmap(BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()), 0, 0, null);

		 String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Salavat", null);
		 return Uri.parse(path);
	}
	
	/**
	 * Shows a centred reset confirmation. Vazgec only closes it; Tamam sets the count to 0, saves
	 * it and updates txtSayac.
	 */
	private void showPopup(final Activity context)
	{
		   LinearLayout viewGroup = (LinearLayout) context.findViewById(R.id.popup);
		   LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
		   final View layout = layoutInflater.inflate(R.layout.popup, viewGroup);
		   final PopupWindow popup = new PopupWindow(context);
		   popup.setContentView(layout);
		   
		   // Sizes are raw pixels, not dp, so the popup's share of the screen changes with screen
		   // density.
		   popup.setWidth(800);
		   popup.setHeight(300);
		   
		   popup.setFocusable(true);
		   // With Gravity.CENTER the y value moves the popup 100 pixels down from the centre.
		   popup.showAtLocation(layout, Gravity.CENTER, 0, 100);
		   
		   Button Vazgec = (Button) layout.findViewById(R.id.close);
		   Button Tamam = (Button) layout.findViewById(R.id.tamam);
		   
		   Vazgec.setOnClickListener(new OnClickListener() 
		   {
			public void onClick(View v) 
			{
				popup.dismiss();
			}
		   });
		   
		   Tamam.setOnClickListener(new OnClickListener() 
		   {
				public void onClick(View v) 
				{
					// The reset is saved at once; the popup is dismissed only by Vazgec.
					Sayac.setSayac(0);
					sayac.yaz(Sayac.getIsim(),Sayac.getSayac());
					txtSayac.setText(""+Sayac.getSayac());
				}
			});
	}
	
}
