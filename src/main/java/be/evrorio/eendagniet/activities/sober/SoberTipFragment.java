/*
 * Shows a single tip page. newInstance puts the title, tip text, colour and picture resource into
 * the arguments, onCreate copies them into fields, and onCreateView applies them to the inflated
 * layout.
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
 * One tip page: picture, title and text on the pager's colour.
 */
public class SoberTipFragment extends Fragment {

    public static String TAG = "SoberTipFragment";

    private String title;
    private String tip;
    private int color;
    private int picture;

    /**
     * An empty title hides the title row; a picture of 0 shows no picture.
     */
    public static SoberTipFragment newInstance(String title, String tip, int color, int picture) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("tip", tip);
        b.putInt("color", color);
        b.putInt("picture", picture);
        SoberTipFragment f = new SoberTipFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys must match the ones written in newInstance. getInt yields 0 when a colour or
        // picture is missing.
        Bundle b = getArguments();
        title = b.getString("title");
        tip = b.getString("tip");
        color = b.getInt("color");
        picture = b.getInt("picture");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sober_tipfragment, container, false);
        view.setBackgroundColor(color);

        TextView titleView = (TextView) view.findViewById(R.id.title);
        // equals is called on the stored title, so newInstance must be given a non-null title; an
        // empty one hides the title row.
        if (title.equals("")) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        ((TextView) view.findViewById(R.id.text)).setText(tip);

        ImageView image = (ImageView) view.findViewById(R.id.image);
        // 0 is never a valid resource id, so it marks "no picture", and the image view is removed
        // from the layout with GONE.
        if (picture != 0) {
            image.setImageResource(picture);
        } else {
            image.setVisibility(View.GONE);
        }

        return view;
    }
}
