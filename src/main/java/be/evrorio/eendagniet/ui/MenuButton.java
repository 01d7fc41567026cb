/*
 * A ripple button that inflates a menu item layout into itself and fills its text and icon from
 * the title and icon attributes of the splash_menu styleable.
 */
package be.evrorio.eendagniet.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.webelite.ion.Icon;
import be.webelite.ion.IconView;

public class MenuButton extends FancyButton {

    public MenuButton(Context context) {
        // This constructor inflates no layout, so the item gets no text or icon views.
        super(context);
    }

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after FancyButton has read the ripple color; this private loadAttributes is
        // separate from the parent's.
        loadAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.splash_menu);

        String iconString = ta.getString(R.styleable.splash_menu_icon);
        String title = ta.getString(R.styleable.splash_menu_title);
        ta.recycle();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_splash_menu_item, this);

        // A missing or empty title keeps whatever text the layout sets.
        if (!"".equals(title) && title != null)
            ((TextView) findViewById(R.id.menu_item_text)).setText(title);

        // The icon attribute is looked up by name through Icon.valueOf.
        if (!"".equals(iconString) && iconString != null)
            ((IconView) findViewById(R.id.icon)).setIcon(Icon.valueOf(iconString));
    }

}
