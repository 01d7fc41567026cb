/*
 * Passes its byte array to the zzc.zzc constructor and overrides b() to return what zzc.zza.a
 * gives back.
 */
package com.google.android.gms.common;

final class cg extends zzc.zzc {
    cg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
