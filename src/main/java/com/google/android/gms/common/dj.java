/*
 * Subclass of zzc.zzc that hands its byte array to the superclass and overrides b with zzc.zza.a's
 * result.
 */
package com.google.android.gms.common;

final class dj extends zzc.zzc
{
  dj(byte[] bytes)
  {
    super(bytes);
  }

  @Override
  protected byte[] b()
  {
    return zzc.zza.a("");
  }
}
