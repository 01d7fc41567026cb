/*
 * Stores its bytes through the zzc.zzc constructor, while b() returns whatever zzc.zza.a produces.
 */
package com.google.android.gms.common;

final class ct extends zzc.zzc {
    ct(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
