// Stand-in for the AppMetrica analytics service (io.appmetrica.analytics, not served here): it keeps
// the configuration it is activated with and the application whose activities it would track, and
// sends nothing anywhere.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

public final class AppMetrica {

    static AppMetricaConfig activeConfig;
    static Application trackedApplication;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        trackedApplication = application;
    }
}
