/*
 * Shows the opening page of a tips pager. newInstance stores the title, colour and picture
 * resource in the arguments, and onCreate copies them into fields. onCreateView then paints the
 * background, sets the title and shows or hides the picture.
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
 * Opening page of a tips pager: a title over an optional picture, on the pager's colour.
 */
public class SoberTipTitleFragment extends Fragment {

    public static String TAG = "SoberTipTitleFragment";

    private String title;
    private int color;
    private int picture;

    /**
     * A picture of 0 shows no picture.
     */
    public static SoberTipTitleFragment newInstance(String title, int color, int picture) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("color", color);
        b.putInt("picture", picture);
        SoberTipTitleFragment f = new SoberTipTitleFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        title = b.getString("title");
        color = b.getInt("color");
        picture = b.getInt("picture");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sober_tipfragment_title, container, false);
        // The colour is an already resolved colour value, not a resource id, because it goes
        // straight to setBackgroundColor.
        view.setBackgroundColor(color);

        ((TextView) view.findViewById(R.id.title)).setText(title);

        ImageView image = (ImageView) view.findViewById(R.id.image);
        // Unlike the plain tip page, the title is always shown here; only the picture is optional,
        // with 0 meaning none.
        if (picture != 0) {
            image.setImageResource(picture);
        } else {
            image.setVisibility(View.GONE);
        }

        return view;
    }
}
