/*
 * Forwards constructor bytes to zzc.zzc; b returns whatever zzc.zza.a produces for its argument.
 */
package com.google.android.gms.common;

final class bu extends zzc.zzc {
  bu(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
    return zzc.zza.a("");
  }
}
