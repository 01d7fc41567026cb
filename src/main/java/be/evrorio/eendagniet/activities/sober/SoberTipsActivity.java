/*
 * Opens a pager of sober tips. The "position" intent extra picks the screen title, the background
 * colour, and which content SoberTipsAdapter builds.
 */
package be.evrorio.eendagniet.activities.sober;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.adapters.SoberTipsAdapter;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

/**
 * Pager of tips (position 0) or facts (position 1), chosen by the "position" extra that the sober
 * menu passes on.
 */
public class SoberTipsActivity extends CustomActionbarActivity {

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sober_tipsactivity);

        // A missing extra falls back to 0. The value indexes both resource arrays below, so it
        // must stay within their length.
        int position = getIntent().getIntExtra("position", 0);

        setTitle(getResources().getStringArray(R.array.sober_menu_items)[position]);

        TypedArray colors = getResources().obtainTypedArray(R.array.sober_colors);
        // If the colours array has no colour at this index, the default sober colour is used.
        // recycle then releases the TypedArray once it has been read.
        changeBackgroundColor(colors.getColor(position, getResources().getColor(R.color.color_sober)), 0);
        colors.recycle();

        pager = (ViewPager) findViewById(R.id.sober_tips_pager);
        pager.setAdapter(new SoberTipsAdapter(this, getSupportFragmentManager(), position));
    }
}
