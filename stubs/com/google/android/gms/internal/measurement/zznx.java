/* Stand-in for a measurement SDK flag holder (play-services-measurement is not served): analytics is off here, so each flag is off. */
package com.google.android.gms.internal.measurement;

public final class zznx {
    public static boolean zzb() {
        return false;
    }

    public static boolean zzc() {
        return false;
    }
}
