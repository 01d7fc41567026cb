/*
 * One onboarding information page with a title, a description and an icon on a colored circle.
 * newInstance() stores resource ids and the icon name as arguments. onCreate() resolves them into
 * strings, a color value and an Icon. onCreateView() then applies them to the views. All three
 * views are shifted up by 50 pixels.
 */
package be.evrorio.eendagniet;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.webelite.ion.Icon;
import be.webelite.ion.IconView;

import com.nineoldandroids.view.ViewHelper;

public class IntroFragmentMenuItem extends Fragment {


    public static final String TAG = "IntroFragmentMenuItem";
    private String titleText;
    private String descriptionText;
    /**
     * Holds a resolved color value, not the resource id that was passed in.
     */
    private int color;
    private Icon icon;

    /**
     * Only resource ids and the icon's enum name go into the Bundle. They are resolved in
     * onCreate(Bundle). The icon must be an Icon constant name, or valueOf throws
     * IllegalArgumentException.
     */
    public static IntroFragmentMenuItem newInstance(int title, int color, String icon, int description){
        IntroFragmentMenuItem fragment = new IntroFragmentMenuItem();
        Bundle args = new Bundle();
        args.putInt("titleID", title);
        args.putInt("colorID", color);
        args.putInt("descriptionID", description);
        args.putString("iconName", icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.intro_fragment_menu_item, container, false);

        // The oval drawable is filled with the page color and used as the icon's background.
        OvalShape shape = new OvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(shape);
        shapeDrawable.getPaint().setColor(color);

        TextView titleTextView = (TextView) inflatedView.findViewById(R.id.intro_title);
        TextView descriptionTextView = (TextView) inflatedView.findViewById(R.id.intro_description);
        IconView iconView = (IconView) inflatedView.findViewById(R.id.intro_icon);

        titleTextView.setText(titleText);
        descriptionTextView.setText(descriptionText);
        iconView.setBackgroundDrawable(shapeDrawable);
        iconView.setIcon(icon);

        // The offset is in raw pixels and is not scaled by screen density.
        ViewHelper.setTranslationY(titleTextView, -50f);
        ViewHelper.setTranslationY(iconView, -50f);
        ViewHelper.setTranslationY(descriptionTextView, -50f);

        return inflatedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // getString() and getResources() need an attached fragment, which onCreate() guarantees.
        titleText = getString(args.getInt("titleID"));
        descriptionText = getString(args.getInt("descriptionID"));
        icon = Icon.valueOf(args.getString("iconName"));
        // Converts the color resource id from the arguments into the color value used for the
        // oval.
        color = getResources().getColor(args.getInt("colorID"));

    }
}
