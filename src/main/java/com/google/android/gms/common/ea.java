/*
 * Passes its byte array unchanged to zzc.zzc and overrides b() to return zzc.zza.a's result.
 */
package com.google.android.gms.common;

final class ea extends zzc.zzc {
  ea(byte[] array) { super(array); }

  @Override
  protected byte[] b() { return zzc.zza.a(""); }
}
