package com.google.android.gms.common;

final class fn extends zzc.zzc {
    fn(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        // Bytes derived from an empty string.
        return zzc.zza.a("");
    }
}
