// Stand-in for play-services-measurement's event parcel (zzbf), which no registry serves:
// an event's name, parameters, origin and time.
package com.google.android.gms.measurement.internal;

public final class zzbf {
    public final String a;
    public final zzbe b;
    public final String c;
    public final long d;

    public zzbf(String name, zzbe params, String origin, long timestamp) {
        this.a = name;
        this.b = params;
        this.c = origin;
        this.d = timestamp;
    }
}
