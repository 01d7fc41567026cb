/*
 * Subclass of zzc.zzc whose constructor forwards the given bytes to the superclass.
 */
package com.google.android.gms.common;

final class bk extends zzc.zzc {
    bk(byte[] inputBytes) {
        super(inputBytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
