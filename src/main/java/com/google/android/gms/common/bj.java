/*
 * Subclass of zzc.zzc passing its constructor bytes straight to the superclass.
 */
package com.google.android.gms.common;

final class bj extends zzc.zzc {
    bj(byte[] inputBytes) {
        super(inputBytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
