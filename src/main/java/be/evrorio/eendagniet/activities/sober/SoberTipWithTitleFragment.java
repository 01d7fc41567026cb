/*
 * Shows one fact page. newInstance stores the text, title, picture resource and colour in the
 * arguments, onCreate copies them into fields, and onCreateView fills the layout's title, text and
 * image on the given background colour.
 */
package be.evrorio.eendagniet.activities.sober;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.evrorio.eendagniet.R;

/**
 * One fact page: title, picture and the fact itself on the pager's colour.
 */
public class SoberTipWithTitleFragment extends Fragment {

    public static String TAG = "SoberTipWithTitleFragment";

    private String text;
    private String title;
    private int picture;
    private int color;

    /**
     * The fact's text comes first, then its title.
     */
    public static SoberTipWithTitleFragment newInstance(String text, String title, int picture, int color) {
        // The parameter order differs from SoberTipFragment: text comes before title, and picture
        // before colour. Callers must follow this signature rather than the other page's.
        Bundle b = new Bundle();
        b.putString("text", text);
        b.putString("title", title);
        b.putInt("picture", picture);
        b.putInt("color", color);
        SoberTipWithTitleFragment f = new SoberTipWithTitleFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        text = b.getString("text");
        title = b.getString("title");
        picture = b.getInt("picture");
        color = b.getInt("color");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sober_tipfragment_tip_with_title, container, false);
        // Unlike the other tip pages, nothing here checks for an empty title or a picture of 0:
        // every view is filled exactly as given.
        view.setBackgroundColor(color);

        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.text)).setText(text);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(picture);

        return view;
    }
}
