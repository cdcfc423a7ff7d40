// Stand-in for an AppMetrica internal (io.appmetrica.analytics.impl, not served; named as its caller
// names it): a queued report of the analytics service, counted as handled by a(), which sends nothing.
package io.appmetrica.analytics.impl;

public final class f2_2 {
    public int handled;

    public static void a(f2_2 report) {
        synchronized (report) {
            report.handled++;
        }
    }
}
