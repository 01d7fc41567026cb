/*
 * Wraps a byte array in zzc.zzc and overrides b() to return zzc.zza.a's result for a string
 * literal.
 */
package com.google.android.gms.common;

final class eh extends zzc.zzc {
    eh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
