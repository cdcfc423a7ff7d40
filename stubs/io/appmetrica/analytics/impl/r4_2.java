/* Stand-in for an AppMetrica event record (an internal of AppMetrica, not served): its name. */
package io.appmetrica.analytics.impl;

public final class r4_2 {
    public final String name;

    public r4_2(String name) {
        this.name = name;
    }
}
