/*
 * Passes its byte array to the zzc.zzc constructor and overrides b() to return zzc.zza.a's result.
 */
package com.google.android.gms.common;

final class dd extends zzc.zzc {
    dd(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
