/*
 * Shows the chosen entry's Arabic image on a white background with the same reset, add and
 * subtract counter controls as SalavatGoster. The image comes from the static Salavat, and the
 * count and its key come from the static Sayac, both set before SalavatGoster opens this screen.
 * Each change is saved through SayacPref under that key. On back, the count is written into
 * SalavatGoster.txtSayac, because that screen is resumed, not rebuilt.
 */
package sayfalar;

import Nesneler.Salavat;
import Nesneler.Sayac;

import android.app.Activity;
import android.os.Bundle;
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

import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.R;

public class SalavatResim extends Activity
{

	ImageView image;
	Kayit kayit;
    RelativeLayout salavatResim;
	private ImageButton btnSifirla;
	private ImageButton btnArtir;
	private ImageButton btnAzalt;
	private TextView txtSayac2;
	private SayacPref sayac;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.salavatresim);
        
        kayit= new Kayit(this);
        salavatResim = (RelativeLayout)findViewById(R.id.salavatResim);
        // A fixed white background here, not the Kayit setting used on the other screens.
        salavatResim.setBackgroundResource(R.drawable.beyaz);
        
        image =(ImageView) findViewById(R.id.imageView1);
        btnSifirla =(ImageButton) findViewById(R.id.btnSifirla);
        btnArtir =(ImageButton) findViewById(R.id.btnArtir);
        btnAzalt =(ImageButton) findViewById(R.id.btnAzalt);
        txtSayac2 =(TextView) findViewById(R.id.txtSayac2);
        
        
        sayac = new SayacPref(this);
        
        image.setImageBitmap(Salavat.getImgArapcasi());
        // Shows the in-memory count rather than reading SayacPref again, so it depends on
        // SalavatGoster having loaded it.
        txtSayac2.setText(""+Sayac.getSayac());
        
        btnSifirla.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				showPopup(SalavatResim.this);
			}
		});
        
        btnArtir.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				Sayac.setSayac(Sayac.getSayac()+1);
				sayac.yaz(Sayac.getIsim(),Sayac.getSayac());
				txtSayac2.setText(""+Sayac.getSayac());
			}
		});
        
        btnAzalt.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
			// Floors at 0 as in SalavatGoster: 1 becomes 0, 0 stays 0, and the value is saved
			// either way.
			if(Sayac.getSayac()<=0)
			{
				Sayac.setSayac(0);
			}else {
				Sayac.setSayac(Sayac.getSayac()-1);
			}
				sayac.yaz(Sayac.getIsim(),Sayac.getSayac());
				txtSayac2.setText(""+Sayac.getSayac());
			}
		});
    
        
	}
	
	@Override
	public void onBackPressed() 
	{
		// Without this, the screen below would still show the count it had before this one opened.
		SalavatGoster.txtSayac.setText(""+Sayac.getSayac());
		super.onBackPressed();
	}
	
	/**
	 * Same reset popup as in SalavatGoster, but Tamam updates txtSayac2; the shared Sayac value is
	 * what SalavatGoster shows on return.
	 */
	private void showPopup(final Activity context)
	{
		   LinearLayout viewGroup = (LinearLayout) context.findViewById(R.id.popup);
		   LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
		   final View layout = layoutInflater.inflate(R.layout.popup, viewGroup);
		   final PopupWindow popup = new PopupWindow(context);
		   popup.setContentView(layout);
		   
		   popup.setWidth(800);
		   popup.setHeight(300);
		   
		   popup.setFocusable(true);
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
					Sayac.setSayac(0);
					sayac.yaz(Sayac.getIsim(),Sayac.getSayac());
					txtSayac2.setText(""+Sayac.getSayac());
				}
			});
	}
	
	
	
}
