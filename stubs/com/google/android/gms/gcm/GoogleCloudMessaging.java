// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (Google Play Services push
// messaging). Not rebuilt and without network: register always fails with an IOException.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public final class GoogleCloudMessaging {
    private GoogleCloudMessaging() {
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        // Unlike Play Services, not a singleton.
        return new GoogleCloudMessaging();
    }

    /** Would answer the registration token; here there is no push service to ask. */
    public String register(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE: push messaging is not rebuilt");
    }
}
