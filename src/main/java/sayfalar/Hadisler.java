/*
 * Shows one hadith text taken from the database, using the background image and text size saved in
 * Kayit. The text goes through the static Hadis field before it reaches the TextView. The database
 * connection is opened on creation and closed when the view is destroyed.
 */
package sayfalar;

import Nesneler.Hadis;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.Path;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Sabitler;
import com.sybelor.salavat.Veritabani;

public class Hadisler extends Fragment {

    TextView txtHadis;
    RelativeLayout hadisler;
    SQLiteDatabase db;
    Kayit kayit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.hadis, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        kayit = new Kayit(getActivity());

        hadisler = (RelativeLayout) getActivity().findViewById(R.id.hadisler);
        hadisler.setBackgroundResource(Sabitler.resimler[kayit.resimOku()]);

        txtHadis = (TextView) getActivity().findViewById(R.id.txtHadisinKendisi);
        db = SQLiteDatabase.openDatabase(Path.DB_PATH + Path.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        // The value is stored in Hadis, then read back for display, so other code that reads Hadis
        // sees the same text.
        Hadis.setHadis(Veritabani.hadisAl(db));
        txtHadis.setText(Hadis.getHadis());
        // Uses the same stored size that the settings screen changes, so the range set there also
        // applies here.
        txtHadis.setTextSize(kayit.yaziBoyutuOku());
    }

    @Override
    public void onDestroyView() {
        // The connection opened in onActivityCreated is closed with the view it served.
        db.close();
        super.onDestroyView();
    }
}
