/*
 * Subclass of zzc.zzc; bytes go to the parent, and b delegates to zzc.zza.a.
 */
package com.google.android.gms.common;

final class fz extends zzc.zzc {

    fz(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
