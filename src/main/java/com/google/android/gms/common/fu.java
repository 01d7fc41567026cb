/*
 * Forwards its byte array to the zzc.zzc base constructor; b() delegates to zzc.zza.a.
 */
package com.google.android.gms.common;

final class fu extends zzc.zzc {
  fu(byte[] bArr) {
    super(bArr);
  }

  @Override // com.google.android.gms.common.zzc.zzc
  protected final byte[] b() {
    return zzc.zza.a("");
  }
}
