/*
 * Picks one of two start screens in onCreate, depending on whether preferences already hold a
 * postal code. With a postal code, it shows the main menu fragment plus a navigation drawer and
 * registers for push messages. Without one, it starts loading advisors and shows the intro
 * fragment. It lazily creates one AdvisorHelper and shares it with its fragments through
 * AdvisorHelperProvider. isIntro, set in onCreate, guards every later drawer-toggle call, because
 * mDrawerToggle is only built on the postal-code path. A notification bundle in the launch intent
 * is shown as a dialog from onStart until the user closes it.
 */
package be.evrorio.eendagniet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import be.evrorio.eendagniet.gcm.GCMHelper;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

import com.hiddenstage.easysharedpreferences.library.EasySharedPreferences;

public class SplashActivity extends CustomActionbarActivity implements View.OnClickListener, AdvisorHelperProvider {

    public static final String TAG = "SplashActivity";
    public DrawerFragment drawerFragment;
    FragmentManager fragmentManager;
    AlertDialog notificationDialog;
    public AdvisorLoader mAdvisorLoader;
    public DrawerLayout mDrawerLayout;
    public ActionBarDrawerToggle mDrawerToggle;

    private Fragment fragment;
    private EasySharedPreferences prefs;
    /**
     * True when onCreate took the intro branch, where mDrawerLayout, mDrawerToggle and
     * drawerFragment stay null.
     */
    private boolean isIntro = false;
    private boolean hasNotification = false;
    /**
     * Set only by the dialog's close button; stops onStart from showing the same notification
     * again after the user closed it.
     */
    boolean notificationDialogDissmissed = false;
    private boolean loadingAdvisors = true;
    private AdvisorHelper advisorHelper;
    private AdvisorsLoadingListener advisorsLoadingListener;

    /**
     * Registers only when checkPlayServices reports Play Services usable. onCreate calls this only
     * on the postal-code path, so the intro screen never registers.
     */
    private void registerForPushMessages() {
        GCMHelper gcmHelper = GCMHelper.getInstance(this);
        if (GCMHelper.checkPlayServices(this))
            gcmHelper.register();
    }

    @Override
    public AdvisorHelper getAdvisorHelper() {
        // Lazy creation keeps a single instance for the activity's lifetime. The intro branch
        // calls loadAdvisors on it, and ZipCodeEntryFragment later sets its loading listener
        // through this same getter, so both act on the same helper.
        if (advisorHelper == null) {
            advisorHelper = new AdvisorHelper(this);
        }
        return advisorHelper;
    }


    @Override
    public void onClick(View v) {
    }

    public void showNotificationDialog(Context context) {
        // Prevents stacking a second dialog when onStart runs again while one is still showing.
        // Assumes the intent has extras, which holds because onStart only calls this when
        // hasNotification was set from the intent.
        if (notificationDialog == null || !notificationDialog.isShowing()) {
            if (getIntent().getExtras().containsKey("notification")) {
                final Bundle notification_content = getIntent().getExtras().getBundle(
                        "notification");
                // A missing title or message key leaves an empty string, so the views are always
                // set to some text.
                String notification_title = "";
                if (notification_content.containsKey("title")) {
                    notification_title = notification_content.getString("title");
                }
                String notification_message = "";
                if (notification_content.containsKey("message")) {
                    notification_message = notification_content.getString("message");
                }

                final LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                View notificationview = inflater.inflate(R.layout.notification_popup, null, false);
                TextView notification_title_view = (TextView) notificationview
                        .findViewById(R.id.notification_title);
                TextView notification_message_view = (TextView) notificationview
                        .findViewById(R.id.notification_message);
                notification_title_view.setText(notification_title);
                notification_message_view.setText(notification_message);

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only while the dialog is actually showing, and only for the
                        // popup_close view; other ids fall through the switch untouched.
                        if (notificationDialog != null && notificationDialog.isShowing()) {
                            switch (v.getId()) {
                                case R.id.popup_close:
                                    notificationDialog.dismiss();
                                    notificationDialogDissmissed = true;
                                    break;
                            }
                        }
                    }
                };
                notificationview.findViewById(R.id.popup_close).setOnClickListener(listener);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // With cancelling off, back or an outside tap cannot close the dialog, so the
                // close button is the only way to set notificationDialogDissmissed.
                builder.setCancelable(false);
                notificationDialog = builder.create();
                // Zero spacing lets the custom popup layout fill the dialog with no padding.
                notificationDialog.setView(notificationview, 0, 0, 0, 0);
                // The window animation must be set before show() for it to apply to the opening.
                notificationDialog.getWindow().getAttributes().windowAnimations = R.style.notification_dialog_animation;
                notificationDialog.show();
            }

        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Re-posted on every onStart, so a notification that was not closed reappears after
        // returning from another activity. Posting with a 200 ms delay runs it after onStart has
        // returned rather than inside it.
        if (hasNotification && !notificationDialogDissmissed)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNotificationDialog(SplashActivity.this);
                }
            }, 200);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new EasySharedPreferences(this);
        // Only records that a notification arrived; showing it waits for onStart.
        if (getIntent().hasExtra("notification")) {
            hasNotification = true;
            Log.i(TAG, "got notification");
        }

        // The stored postal code decides the layout, whether a drawer exists, and whether push
        // registration happens.
        if (prefs.contains(AdvisorHelper.KEY_POSTAL_CODE)) {
            setContentView(R.layout.activity_splash);
            registerForPushMessages();

            fragment = SplashFragment.newInstance();
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.splash_container, fragment, SplashFragment.TAG).commit();
            // Set up the drawer.
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_group);
            // The same string is used for both the open and the close accessibility description.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name);
            mDrawerLayout.setDrawerListener(mDrawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_toggle));
            drawerFragment = DrawerFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.drawer_container, drawerFragment,
                    DrawerFragment.TAG).commit();

        } else {
            // The intro branch starts advisor loading before the intro fragment exists, so a
            // fragment created later must check whether loading already finished.
            setContentView(R.layout.activity_splash_noabandonment);
            getAdvisorHelper().loadAdvisors();
            fragment = IntroFragment.newInstance();
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.splash_container, fragment, IntroFragment.TAG).commit();
            isIntro = true;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // On the intro path mDrawerToggle is null, so these calls would throw without the isIntro
        // guard.
        if (!isIntro)
            mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isIntro)
            mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Outside the intro, the toggle handles the home button first (opening or closing the
        // drawer). Any item it does not consume goes to the superclass.
        if (isIntro)
            return super.onOptionsItemSelected(item);
        else if (mDrawerToggle.onOptionsItemSelected(item))
            return true;
        else {
            return super.onOptionsItemSelected(item);
        }
    }
}
