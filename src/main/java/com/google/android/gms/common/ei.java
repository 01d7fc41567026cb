/*
 * Wraps a byte array in zzc.zzc, and b() returns what zzc.zza.a gives for a literal.
 */
package com.google.android.gms.common;

final class ei extends zzc.zzc {
    ei(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
