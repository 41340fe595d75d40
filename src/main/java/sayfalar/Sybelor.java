/*
 * Lists entry names from the SQLite database in a ListView and handles taps on them. A tap reads
 * that entry's fields into the static Salavat and then opens SalavatGoster, which depends on them
 * being set first. A long tap adds the name to the favourites table if it is not there yet. The
 * database handle opened in onActivityCreated is shared by both handlers and closed in
 * onDestroyView.
 */
package sayfalar;

import Nesneler.Salavat;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.Path;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Sabitler;
import com.sybelor.salavat.Veritabani;

public class Sybelor extends Fragment implements OnItemClickListener
{
	SQLiteDatabase db;
	ListView list;
	private ArrayAdapter<String> adapter;
	RelativeLayout liste;
	Kayit kayit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.liste, container,false);
		
		return rootView;
	}

	/**
	 * Raw sound resources indexed directly by the number Veritabani.sesYolu returns, so usable
	 * values run from 0 to 21; reordering this array changes which sound each entry plays.
	 */
	static int sesler[]={R.raw.aliyyul_kadr_sigasi13,R.raw.dusuki_salati22,R.raw.kiyamet_nuru_salati36, //3
					R.raw.saadet_salati33,R.raw.salati_azimiye53,R.raw.salatul_fatih_sigasi10, //3,6
					R.raw.sifa_salavat11,R.raw.ululazm_salavati20,R.raw.raufu_rahim54, //3,9
					R.raw.ehli_tarik55,R.raw.inam56,R.raw.nuruzati57, //3,12
					R.raw.ibrahimiyye58,R.raw.salatulfatih59,R.raw.seyyid_ahmet_bedevi_sigasi60, //3,15
					R.raw.kemaliye_sigasi61,R.raw.necat_salati62,R.raw.keremul_usul_sigasi64, //3,18
					R.raw.imamibnihacerinsalavati69,R.raw.ebul_abbas_el_hazraminin70,R.raw.kenzul_azam74, //3,21
					R.raw.salavatikubra45}; //1 =22
	
	
	public void onActivityCreated(@Nullable Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		kayit= new Kayit(getActivity());
		liste = (RelativeLayout) getActivity().findViewById(R.id.liste);
		liste.setBackgroundResource(Sabitler.resimler[kayit.resimOku()]);
			
		// The database stays open read-write for the life of the fragment's view. The path comes from
		// Path and is expected to exist already.
		db = SQLiteDatabase.openDatabase(Path.DB_PATH+Path.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		list = (ListView) getActivity().findViewById(R.id.list);
		adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_single,R.id.txt,Veritabani.isimleriAl(db));
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		list.setOnItemLongClickListener(new OnItemLongClickListener() 
		{
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				String secilen = adapter.getItem(position).toString();
				
				// favoriCek returning 0 means the name is not stored yet, so a repeated long press
				// does not write it again.
				if(Veritabani.favoriCek(db, secilen)==0)//tıkladığımız özellik favorilere daha önce eklenmemiş ise, özelliğin adını gidip veritabanındaki favoriler tablosuna yazıyoruz
				{
					Veritabani.favoriYaz(db, secilen);
				}
				
				// The toast is shown even when the name was already a favourite.
				Toast.makeText(getActivity(), "Favoriye Eklendi", Toast.LENGTH_SHORT).show();
				// Returning true consumes the long press, so onItemClick does not also run for it.
				return true;
			}
		});
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		String secilen = adapter.getItem(position).toString();
		
		Salavat.setBaslik(Veritabani.baslik(db, secilen));
		Salavat.setAnlami(Veritabani.anlami(db, secilen));
		Salavat.setHikmeti(Veritabani.hikmeti(db, secilen));
		Salavat.setOkunusu(Veritabani.okunusu(db, secilen));
		Salavat.setImgArapcasi(Veritabani.arapcasi(db, secilen));
		// The counter key comes from the list position, for example position 3 gives "Salavat3",
		// so saved counts follow positions in the list rather than names.
		Salavat.setPozisyonu("Salavat"+position);
		// 500000: bu salavatın ses kaydı yok
		if(Veritabani.sesYolu(db, secilen)==500000)
		{
			Salavat.setSesVarmi(false);
		}else
		{
			Salavat.setSesVarmi(true);
		}
		
		if(Salavat.isSesVarmi())
		{
			// The stored value is used as the array index, so 4 selects the fifth resource,
			// aliyyul... no, salati_azimiye53.
			Salavat.setSesliOkunus(sesler[Veritabani.sesYolu(db, secilen)]);
		}
		
		Intent intent = new Intent(getActivity(),SalavatGoster.class);
		startActivity(intent);
		Toast.makeText(getActivity(), secilen, Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onDestroyView() 
	{
		// The connection opened in onActivityCreated is closed with the view it served.
		db.close();
		super.onDestroyView();
	}
	
}
