/*
 * Lists the favorite entries from the database and opens or unfavorites them. Tapping an entry
 * looks up each of its fields by title, stores them in the static Salavat fields and starts
 * SalavatGoster. A long press removes the entry from the favorites. One SQLiteDatabase connection
 * is shared by both listeners and lives from onActivityCreated until onDestroyView.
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

public class Favoriler extends Fragment {

    ListView list;
    RelativeLayout favoriler;
    Kayit kayit;
    SQLiteDatabase db;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.favoriler, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        kayit = new Kayit(getActivity());

        list = (ListView) getActivity().findViewById(R.id.listFavori);
        favoriler = (RelativeLayout) getActivity().findViewById(R.id.favoriler);
        favoriler.setBackgroundResource(Sabitler.resimler[kayit.resimOku()]);

        // Opened read-write so that the long-press handler can change favorite flags through the
        // same connection.
        db = SQLiteDatabase.openDatabase(Path.DB_PATH + Path.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

        // The adapter holds the list of names returned once at creation; each item is the title
        // used as the key in every Veritabani lookup below.
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_single, R.id.txt, Veritabani.favoriIsimleriAl(db));
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                // Position i indexes the adapter, so the name matches the row that was tapped.
                Object o = adapter.getItem(i);
                String deger = o.toString();
                // The static Salavat fields are all filled before startActivity, so the next
                // screen finds them set.
                Salavat.setBaslik(Veritabani.baslik(db, deger));
                Salavat.setAnlami(Veritabani.anlami(db, deger));
                Salavat.setHikmeti(Veritabani.hikmeti(db, deger));
                Salavat.setOkunusu(Veritabani.okunusu(db, deger));
                Salavat.setImgArapcasi(Veritabani.arapcasi(db, deger));
                // The counter key and the sound are set as Sybelor sets them, from the entry's
                // place in the full list and its sound number.
                Salavat.setPozisyonu("Salavat" + Veritabani.isimleriAl(db).indexOf(deger));
                // The value 500000 is treated as meaning that there is no sound; any other value
                // is used as an index into the sound array.
                int sesYolu = Veritabani.sesYolu(db, deger);
                Salavat.setSesVarmi(sesYolu != 500000);
                if (Salavat.isSesVarmi()) {
                    Salavat.setSesliOkunus(Sybelor.sesler[sesYolu]);
                }

                Intent intent = new Intent(getActivity(), SalavatGoster.class);
                startActivity(intent);
                Toast.makeText(getActivity(), deger, Toast.LENGTH_SHORT).show();
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, int i, long id) {
                Object o = adapter.getItem(i);
                String salavatBaslik = o.toString();

                // The entry is removed only when favoriCek reports 1 for this title.
                if (Veritabani.favoriCek(db, salavatBaslik) == 1) {
                    Veritabani.favoriCikar(db, salavatBaslik);
                }
                Toast.makeText(getActivity(), "Favoriden Çıkartıldı", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The connection opened in onActivityCreated is closed with the view it served.
        db.close();
        super.onDestroyView();
    }
}
