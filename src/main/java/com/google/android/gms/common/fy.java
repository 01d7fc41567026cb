/*
 * Subclass of zzc.zzc that passes its byte array up and answers b from zzc.zza.a.
 */
package com.google.android.gms.common;

final class fy extends zzc.zzc {

    fy(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
