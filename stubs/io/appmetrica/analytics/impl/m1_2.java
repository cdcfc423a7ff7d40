// Stand-in for an AppMetrica internal (io.appmetrica.analytics.impl, not served; named as its callers
// name it): the activation step, run now (b, or a with its arguments) or later (e) with what it keeps.
package io.appmetrica.analytics.impl;

import android.content.Context;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

public final class m1_2 {
    public Context context;
    public AppMetricaConfig config;

    public void b(Context context, AppMetricaConfig config) {
        this.context = context;
        this.config = config;
        AppMetrica.activate(context, config);
    }

    /** Activates with the arguments {holder, context, config}. */
    public static void a(Object[] args) {
        ((m1_2) args[0]).b((Context) args[1], (AppMetricaConfig) args[2]);
    }

    public void e() {
        if (config != null) {
            AppMetrica.activate(context, config);
        }
    }
}
