/*
 * Hands its constructor bytes to zzc.zzc and overrides b() to return zzc.zza.a's result.
 */
package com.google.android.gms.common;

final class ek extends zzc.zzc
{
    ek(byte[] pBytes)
    {
        super(pBytes);
    }

    @Override
    protected final byte[] b()
    {
        return zzc.zza.a("");
    }
}
