/*
 * Hands its byte array to zzc.zzc and overrides b to return zzc.zza.a output.
 */
package com.google.android.gms.common;

final class bt extends zzc.zzc {
  bt(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
    return zzc.zza.a("");
  }
}
