/*
 * Builds a settings screen where paired arrow buttons step through four stored display choices:
 * the title text color, the body text color, the body text size and the background image. Each
 * choice is kept in Kayit. On creation the fragment reads each value from Kayit, shows it as a
 * number, and applies it to the sample title, sample text or layout. Each click reads the value
 * back from Kayit, steps it, shows it, writes it, then applies it again. Color and background
 * choices wrap around their arrays in Sabitler, while the size is clamped between 14 and 50.
 */
package sayfalar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sybelor.salavat.Kayit;
import com.sybelor.salavat.R;
import com.sybelor.salavat.Sabitler;

public class Ayarlar extends Fragment {

    /**
     * Persistent store for all four settings; every handler reads from it and writes back to it.
     */
    Kayit kayit;

    /**
     * The four number labels show the current index or size, and the two sample views preview the
     * chosen colors and size.
     */
    TextView txtBaslikYaziRengi, txtYaziBoyutu, txtYaziRengi, txtArkaplanRengi, ornekBaslik, ornekText;
    ImageView imgBaslikYaziRengiArtir, imgBaslikYaziRengiAzalt, imgYaziBoyutuArtir, imgYaziBoyutuAzalt, imgYaziRengiArtir, imgYaziRengiAzalt, imgArkaplanArttir, imgArkaplanAzalt;
    LinearLayout layout;

    /**
     * The colors are indices into Sabitler.renkler, the background is an index into
     * Sabitler.resimler, and the size is passed to setTextSize, so it is in scaled pixels.
     */
    int baslikYaziRengi, yaziBoyutu, yaziRengi, arkaplan;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.ayarlar, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        kayit = new Kayit(getActivity());
        // The views are looked up through the activity, so they must already be attached when
        // onActivityCreated runs.
        layout = getActivity().findViewById(R.id.ayarlar);

        ornekText = getActivity().findViewById(R.id.txtOrnekText);
        ornekBaslik = getActivity().findViewById(R.id.txtOrnekBaslik);

        txtBaslikYaziRengi = getActivity().findViewById(R.id.txtBaslikYaziRenkSayisi);
        txtYaziBoyutu = getActivity().findViewById(R.id.txtYaziBoyutuSayisi);
        txtYaziRengi = getActivity().findViewById(R.id.txtTextRenkSayisi);
        txtArkaplanRengi = getActivity().findViewById(R.id.txtArkaplanRenkSayisi);

        imgBaslikYaziRengiArtir = getActivity().findViewById(R.id.btnBaslikYaziRengiArtir);
        imgBaslikYaziRengiAzalt = getActivity().findViewById(R.id.btnBaslikYaziRengiAzalt);
        imgYaziBoyutuArtir = getActivity().findViewById(R.id.btnYaziBoyutuArtir);
        imgYaziBoyutuAzalt = getActivity().findViewById(R.id.btnYaziBoyutuAzalt);
        imgYaziRengiArtir = getActivity().findViewById(R.id.btnTextRenkArttir);
        imgYaziRengiAzalt = getActivity().findViewById(R.id.btnTextRenkAzalt);
        imgArkaplanArttir = getActivity().findViewById(R.id.btnArkaplanRengiArtir);
        imgArkaplanAzalt = getActivity().findViewById(R.id.btnArkaplanRengiAzalt);

        // Each stored index must lie within its Sabitler array, or the lookups below throw
        // ArrayIndexOutOfBoundsException.
        baslikYaziRengi = kayit.baslikYaziRengiOku();
        yaziRengi = kayit.yaziRengiOku();
        yaziBoyutu = kayit.yaziBoyutuOku();
        arkaplan = kayit.resimOku();

        txtBaslikYaziRengi.setText(baslikYaziRengi + "");
        // Color.parseColor throws IllegalArgumentException if the string at that index is not a
        // color it can parse.
        ornekBaslik.setTextColor(Color.parseColor(Sabitler.renkler[baslikYaziRengi]));
        txtYaziBoyutu.setText(yaziBoyutu + "");
        ornekText.setTextSize(yaziBoyutu);
        txtYaziRengi.setText(yaziRengi + "");
        ornekText.setTextColor(Color.parseColor(Sabitler.renkler[yaziRengi]));
        layout.setBackgroundResource(Sabitler.resimler[kayit.resimOku()]);
        txtArkaplanRengi.setText(arkaplan + "");

        imgArkaplanArttir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reading from Kayit makes the stored value, not the field, the starting point
                // of each step.
                arkaplan = kayit.resimOku();

                // Wraps forward, so with five images, index 4 goes to 0 and index 2 goes to 3.
                if (arkaplan >= Sabitler.resimler.length-1) {
                    arkaplan = 0;
                } else {
                    arkaplan++;
                }
                txtArkaplanRengi.setText(arkaplan + "");
                // The new index is written before it is read back for the background, so the
                // screen shows what was saved.
                kayit.resimYaz(arkaplan);
                layout.setBackgroundResource(Sabitler.resimler[kayit.resimOku()]);
            }
        });

        imgArkaplanAzalt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arkaplan = kayit.resimOku();

                // Wraps backward, so index 0 goes to the last image and index 3 goes to 2.
                if (arkaplan <= 0) {
                    arkaplan = Sabitler.resimler.length-1;
                } else {
                    arkaplan--;
                }
                txtArkaplanRengi.setText(arkaplan + "");
                kayit.resimYaz(arkaplan);
                layout.setBackgroundResource(Sabitler.resimler[kayit.resimOku()]);
            }
        });

        imgBaslikYaziRengiArtir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baslikYaziRengi = kayit.baslikYaziRengiOku();

                // Same forward wrap over the color list: the last index returns to 0.
                if (baslikYaziRengi >= Sabitler.renkler.length-1) {
                    baslikYaziRengi = 0;
                } else {
                    baslikYaziRengi++;
                }
                txtBaslikYaziRengi.setText(baslikYaziRengi + "");
                kayit.baslikYaziRengiYaz(baslikYaziRengi);
                ornekBaslik.setTextColor(Color.parseColor(Sabitler.renkler[baslikYaziRengi]));
            }
        });

        imgBaslikYaziRengiAzalt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baslikYaziRengi = kayit.baslikYaziRengiOku();

                // Backward wrap: index 0 moves to the last color.
                if (baslikYaziRengi <= 0) {
                    baslikYaziRengi = Sabitler.renkler.length-1;
                } else {
                    baslikYaziRengi--;
                }
                txtBaslikYaziRengi.setText(baslikYaziRengi + "");
                kayit.baslikYaziRengiYaz(baslikYaziRengi);
                ornekBaslik.setTextColor(Color.parseColor(Sabitler.renkler[baslikYaziRengi]));
            }
        });

        imgYaziBoyutuArtir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaziBoyutu = kayit.yaziBoyutuOku();

                // Upper clamp, so 49 becomes 50 and 50 stays 50; a stored value above 50 is also
                // pulled down to 50.
                if (yaziBoyutu >= 50) {
                    yaziBoyutu = 50;
                } else {
                    yaziBoyutu++;
                }
                txtYaziBoyutu.setText(yaziBoyutu + "");
                kayit.yaziBoyutuYaz(yaziBoyutu);
                ornekText.setTextSize(yaziBoyutu);
            }
        });

        imgYaziBoyutuAzalt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaziBoyutu = kayit.yaziBoyutuOku();

                // Lower clamp, so 15 becomes 14 and 14 stays 14; a stored value below 14 is raised
                // to 14.
                if (yaziBoyutu <= 14) {
                    yaziBoyutu = 14;
                } else {
                    yaziBoyutu--;
                }
                txtYaziBoyutu.setText(yaziBoyutu + "");
                kayit.yaziBoyutuYaz(yaziBoyutu);
                ornekText.setTextSize(yaziBoyutu);
            }
        });

        imgYaziRengiArtir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaziRengi = kayit.yaziRengiOku();

                // Body text color uses the same forward wrap as the title color, over the same
                // array.
                if (yaziRengi >= Sabitler.renkler.length-1) {
                    yaziRengi = 0;
                } else {
                    yaziRengi++;
                }
                txtYaziRengi.setText(yaziRengi + "");
                kayit.yaziRengiYaz(yaziRengi);
                ornekText.setTextColor(Color.parseColor(Sabitler.renkler[yaziRengi]));
            }
        });


        imgYaziRengiAzalt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaziRengi = kayit.yaziRengiOku();

                // Backward wrap for the body text color: 0 moves to the last index.
                if (yaziRengi <= 0) {
                    yaziRengi = Sabitler.renkler.length-1;
                } else {
                    yaziRengi--;
                }
                txtYaziRengi.setText(yaziRengi + "");
                kayit.yaziRengiYaz(yaziRengi);
                ornekText.setTextColor(Color.parseColor(Sabitler.renkler[yaziRengi]));
            }
        });
    }
}
