// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, crash reporting). The service is not
// rebuilt: with() only logs the kits it is given; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    private static final String TAG = "Fabric";
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
            for (Kit kit : kits) {
                Log.i(TAG, "kit " + kit.getIdentifier() + " not started: service not rebuilt");
            }
        }
        return instance;
    }
}
