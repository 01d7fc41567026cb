/*
 * Base activity that replaces the support action bar's title with a custom title view and can fade
 * the bar's background from one color to another. onCreate reads the primary color, builds the
 * custom bar and, outside debug builds, starts Crashlytics through Fabric. changeBackgroundColor
 * remembers the last background layer so the next call can cross-fade from it, and on releases
 * before Jelly Bean MR1 a drawable callback pushes each frame back to the bar. setTitle writes to
 * the custom title view, so it needs onCreate to have run.
 */
package be.evrorio.eendagniet.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import be.evrorio.eendagniet.BuildConfig;
import be.evrorio.eendagniet.R;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Custom action bar activity, all activities in here will have a custom action bar that can be influenced by default android actionbar methods.
 */
public class CustomActionbarActivity extends AppCompatActivity {

    /**
     * Set in initActionBar; null until then.
     */
    private TextView titleView;
    /**
     * Background from the previous color change; null means the next call sets the color without a
     * transition.
     */
    private Drawable oldBackground = null;
    /**
     * Last requested color; updated even on releases where the bar itself is not recolored.
     */
    private int currentColor;
    /**
     * Runs the frames that drawables schedule through drawableCallback.
     */
    final Handler handler = new Handler();

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.layout_custom_actionbar);
        View v = actionBar.getCustomView();
        titleView = (TextView) v.findViewById(R.id.actionbar_title);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setIcon(R.drawable.actionbar_icon);
        // Disable the default and enable the custom
    }


    public void changeBackgroundColor(int color, int duration) {

        // Below Honeycomb only currentColor is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ColorDrawable colorDrawable = new ColorDrawable(color);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{colorDrawable});

            if (oldBackground == null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layerDrawable.setCallback(drawableCallback);
                }
                getSupportActionBar().setBackgroundDrawable(layerDrawable);
            } else {

                // Cross-fades from the previous layer to the new one over duration milliseconds.
                TransitionDrawable td = new TransitionDrawable(new Drawable[]{oldBackground, layerDrawable});
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // On these releases the transition is not set on the bar here; the callback's
                    // invalidateDrawable sets it each time the drawable redraws.
                    td.setCallback(drawableCallback);
                } else {
                    getSupportActionBar().setBackgroundDrawable(td);
                }
                td.startTransition(duration);
            }

            // The new layer, not the transition, becomes the start of the next fade.
            oldBackground = layerDrawable;

            // Turns the title flag off and back on, leaving it enabled after every change even
            // though initActionBar disabled it.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        currentColor = color;
    }

    /**
     * Redraws the action bar background whenever its drawable invalidates itself.
     */
    private Drawable.Callback drawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            getSupportActionBar().setBackgroundDrawable(who);
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            // The time passed by a drawable is an uptime timestamp, which is what postAtTime
            // expects.
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            handler.removeCallbacks(what);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentColor = getResources().getColor(R.color.colorPrimary);
        initActionBar();

        // Crash reporting starts only when the build type is not debug, compared
        // case-insensitively.
        if (!BuildConfig.BUILD_TYPE.equalsIgnoreCase("debug")) {
            Fabric.with(this, new Crashlytics());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button acts like back; returning true marks the item as handled.
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
