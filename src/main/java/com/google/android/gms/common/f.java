package com.google.android.gms.common;

final class f extends zzc.zzc {
    f(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        // Bytes derived from an empty string.
        return zzc.zza.a("");
    }
}
