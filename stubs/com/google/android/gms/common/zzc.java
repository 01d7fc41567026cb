// Stand-in for Play Services' com.google.android.gms.common.zzc, the base of the app's
// gms/common files: zzc.zzc (base of the byte givers, inherited from zzcBase) and zzc.zza.
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

final class zzc extends zzcBase {
    private zzc() {
    }

    static class zza {
        private zza() {
        }

        /** The string's ISO-8859-1 bytes. */
        static byte[] a(String s) {
            return s.getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
