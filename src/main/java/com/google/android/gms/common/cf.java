/*
 * Hands its byte array to zzc.zzc and overrides b() with zzc.zza.a's result.
 */
package com.google.android.gms.common;

final class cf extends zzc.zzc {

	cf(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] b() {
		return zzc.zza.a("");
	}
}
