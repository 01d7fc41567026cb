/*
 * Passes its byte array to the zzc.zzc base constructor; b() returns whatever zzc.zza.a yields.
 */
package com.google.android.gms.common;

final class fo extends zzc.zzc {
  fo(byte[] bArr) {
    super(bArr);
  }

  @Override // com.google.android.gms.common.zzc.zzc
  protected final byte[] b() {
    return zzc.zza.a("");
  }
}
