/*
 * Subclass of zzc.zzc that hands its constructor bytes to super and overrides b() with zzc.zza.a's
 * output.
 */
package com.google.android.gms.common;

final class cu extends zzc.zzc {

    cu(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
