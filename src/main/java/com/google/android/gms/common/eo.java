/*
 * Passes the given bytes to zzc.zzc and supplies b() from zzc.zza.a.
 */
package com.google.android.gms.common;

final class eo extends zzc.zzc
{
  eo(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected final byte[] b()
  {
    return zzc.zza.a("");
  }
}
