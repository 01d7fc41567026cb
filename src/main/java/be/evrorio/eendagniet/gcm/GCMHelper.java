package be.evrorio.eendagniet.gcm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.hiddenstage.easysharedpreferences.library.EasySharedPreferences;

import java.io.IOException;

/**
 * Push registration: checks for Play Services and registers with Google Cloud Messaging in the
 * background, keeping the token in the preferences under KEY_TOKEN.
 */
public class GCMHelper {

    public static final String TAG = "GCMHelper";
    public static final String KEY_TOKEN = "GCM_REGISTRATION_ID";
    /** The GCM project number; a placeholder, like the maps key in DrawerFragment. */
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    private static GCMHelper instance;

    private final Context context;

    private GCMHelper(Context context) {
        // Keeping only the application context lets the singleton outlive the activity that
        // created it without holding on to that activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized GCMHelper getInstance(Context context) {
        // A new helper is made only when the application context differs from the stored one.
        // Synchronized so that two callers cannot each create one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GCMHelper(context);
        }
        return instance;
    }

    /** True when Play Services can be used; otherwise logs why push stays off. */
    public static boolean checkPlayServices(Activity activity) {
        // Any result other than SUCCESS counts as unavailable, including results the user could
        // resolve; no dialog is shown.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            Log.i(TAG, "Google Play Services unavailable (" + resultCode + "), no push registration");
            return false;
        }
        return true;
    }

    /** Registers once in the background; a token already stored is kept. */
    public void register() {
        final EasySharedPreferences prefs = new EasySharedPreferences(context);
        // Once a token is stored, later calls return straight away and the token is never
        // refreshed here.
        if (prefs.contains(KEY_TOKEN)) {
            return;
        }
        // The GCM register call blocks on the network, so it runs on its own thread named after
        // TAG and never on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = GoogleCloudMessaging.getInstance(context).register(SENDER_ID);
                    prefs.putString(KEY_TOKEN, token);
                    Log.i(TAG, "registered for push messages");
                } catch (IOException e) {
                    Log.i(TAG, "push registration failed: " + e.getMessage());
                }
            }
        }, TAG).start();
    }
}
