/*
 * Subclass of zzc.zzc that forwards its bytes and overrides b using zzc.zza.a.
 */
package com.google.android.gms.common;

final class g extends zzc.zzc {

    g(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
