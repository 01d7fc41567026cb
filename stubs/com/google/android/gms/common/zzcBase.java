// Part of the stand-in for Play Services' com.google.android.gms.common.zzc (see zzc.java).
// Java source cannot declare a class zzc inside a class zzc, so the nested zzc is declared
// here and reaches the callers' name zzc.zzc as a member type that class zzc inherits.
package com.google.android.gms.common;

import java.util.Arrays;

abstract class zzcBase {
    zzcBase() {
    }

    /** Holds the bytes of a certificate; a subclass gives its own bytes through b(). */
    abstract static class zzc {
        private final byte[] bytes;

        zzc(byte[] bytes) {
            this.bytes = bytes == null ? new byte[0] : bytes.clone();
        }

        protected abstract byte[] b();

        byte[] getBytes() {
            return bytes.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof zzc && Arrays.equals(bytes, ((zzc) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }
}
