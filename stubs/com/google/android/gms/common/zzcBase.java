// Part of the stand-in for Play Services' com.google.android.gms.common.zzc (see zzc.java).
// Java source cannot declare a class zzc inside a class zzc, so the nested zzc is declared
// here and reaches the callers' name zzc.zzc as a member type that class zzc inherits.
package com.google.android.gms.common;

abstract class zzcBase {
    zzcBase() {
    }

    /** A subclass gives its own bytes through b(). */
    abstract static class zzc {
        zzc(byte[] bytes) {
        }

        protected abstract byte[] b();
    }
}
