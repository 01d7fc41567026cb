/*
 * Passes its byte array unchanged to zzc.zzc and overrides b() to return zzc.zza.a's result.
 */
package com.google.android.gms.common;

final class ec extends zzc.zzc {
  ec(byte[] array) { super(array); }

  @Override
  protected byte[] b() { return zzc.zza.a(""); }
}
