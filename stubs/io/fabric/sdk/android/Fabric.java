// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, crash reporting). The service is not
// rebuilt: with() only records and logs the kits it is given; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    private static final String TAG = "Fabric";
    private static Fabric instance;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric(new ArrayList<>(Arrays.asList(kits)));
            for (Kit kit : kits) {
                Log.i(TAG, "kit " + kit.getIdentifier() + " not started: service not rebuilt");
            }
        }
        return instance;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
