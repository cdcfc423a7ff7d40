// Stand-in for an AppMetrica internal (io.appmetrica.analytics.impl, not served; named as its caller
// names it): a deferred step of the analytics service, run once by a().
package io.appmetrica.analytics.impl;

public final class e_2 {
    private Runnable step;

    public e_2(Runnable step) {
        this.step = step;
    }

    public void a() {
        Runnable pending = step;
        step = null;
        if (pending != null) {
            pending.run();
        }
    }
}
