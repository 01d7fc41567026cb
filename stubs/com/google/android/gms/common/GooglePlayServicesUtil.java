// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (Google Play Services).
// Play Services are not rebuilt, so this host has none: the check answers SERVICE_MISSING.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
