// Stand-in for the Android support library class android.support.v7.app.AppCompatActivity,
// written for this app: a FragmentActivity whose support action bar is the host's own action bar
// (the app's theme, Theme.Material.Light.DarkActionBar, gives it one).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private ActionBar mSupportActionBar;

    /** Null when the window has no action bar. */
    public ActionBar getSupportActionBar() {
        if (mSupportActionBar == null) {
            android.app.ActionBar bar = getActionBar();
            if (bar != null) {
                mSupportActionBar = new ActionBar(bar);
            }
        }
        return mSupportActionBar;
    }
}
