/*
 * Wraps a byte array via zzc.zzc, with b delegating to zzc.zza.a.
 */
package com.google.android.gms.common;

final class bx extends zzc.zzc {
  bx(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
    return zzc.zza.a("");
  }
}
