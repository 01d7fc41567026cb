/*
 * Hands its bytes to the zzc.zzc constructor, and its b() override returns the result of
 * zzc.zza.a.
 */
package com.google.android.gms.common;

final class cs extends zzc.zzc {
    cs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
