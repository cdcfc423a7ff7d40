/* Stand-in for play-services-measurement's trigger (the measurement SDK is not served): its URI (a), time (b)
   and source (c). */
package com.google.android.gms.measurement.internal;

public final class zzno {
    public final String a;
    public final long b;
    public final int c;

    public zzno(String a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
