/* Stand-in for a measurement SDK flag holder (play-services-measurement is not served): analytics is off here, so each flag is off. */
package com.google.android.gms.internal.measurement;

public final class zzpn {
    public static boolean zzi() {
        return false;
    }

    public static boolean zzk() {
        return false;
    }

    public static boolean zzf() {
        return false;
    }

    public static boolean zzb() {
        return false;
    }

    public static boolean zzl() {
        return false;
    }

    public static boolean zza() {
        return false;
    }
}
