/* Stand-in for AppMetrica's plugin error reporter (an internal of AppMetrica, not served): it keeps the last error it is given and sends nothing. */
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class E0_2 {
    public PluginErrorDetails lastError;
    public String lastMessage;

    public static void a(E0_2 reporter, PluginErrorDetails details) {
        reporter.lastError = details;
        reporter.lastMessage = null;
    }

    public static void a(E0_2 reporter, PluginErrorDetails details, String message) {
        reporter.lastError = details;
        reporter.lastMessage = message;
    }
}
