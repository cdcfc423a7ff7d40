// Stand-in for AppMetrica's plugin error reporter (io.appmetrica.analytics.impl, not served; named as
// its caller names it): it keeps the last error reported and sends nothing.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class E0_2 {
    public PluginErrorDetails lastError;
    public String lastMessage;

    public static void a(E0_2 reporter, PluginErrorDetails details, String message) {
        synchronized (reporter) {
            reporter.lastError = details;
            reporter.lastMessage = message;
        }
    }
}
