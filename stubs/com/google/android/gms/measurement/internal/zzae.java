/* Stand-in for play-services-measurement's conditional user property (the measurement SDK is not served):
   the app id (a), the origin (b) and the property (c). */
package com.google.android.gms.measurement.internal;

public final class zzae {
    public final String a;
    public final String b;
    public final Property c;

    public zzae(String a, String b, Property c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A user property: its name and value (e()); a null value clears it. */
    public static final class Property {
        public final String name;
        private final Object value;

        public Property(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object e() {
            return value;
        }
    }
}
