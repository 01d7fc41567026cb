/*
 * Passes its bytes to zzc.zzc and answers b() by calling zzc.zza.a on a string literal.
 */
package com.google.android.gms.common;

final class ej extends zzc.zzc {
    ej(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
