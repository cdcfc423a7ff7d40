/* Stand-in for an AppMetrica event sink (an internal of AppMetrica, not served): it keeps the events it is given and sends nothing. */
package io.appmetrica.analytics.impl;

import java.util.ArrayList;
import java.util.List;

public final class q0_2 {
    public final List<r4_2> events = new ArrayList<>();

    public void a(r4_2 event) {
        events.add(event);
    }
}
