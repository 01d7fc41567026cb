/*
 * Subclass of zzc.zzc that hands its constructor bytes to the superclass unchanged.
 */
package com.google.android.gms.common;

final class b extends zzc.zzc {
    b(byte[] inputBytes) {
        super(inputBytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
