/*
 * Extends zzc.zzc, handing its byte array to the parent and returning zzc.zza.a output from b.
 */
package com.google.android.gms.common;

final class dw extends zzc.zzc {
    dw(byte[] bArr) {
        super(bArr);
    }

    @Override // com.google.android.gms.common.zzc.zzc
    protected byte[] b() {
        return zzc.zza.a("");
    }
}
