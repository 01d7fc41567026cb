package com.google.android.gms.common;

final class ev extends zzc.zzc {
    ev(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        // Bytes derived from an empty string.
        return zzc.zza.a("");
    }
}
