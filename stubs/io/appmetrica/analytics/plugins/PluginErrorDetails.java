// Stand-in for AppMetrica's PluginErrorDetails (io.appmetrica.analytics.plugins, not served): an error
// that a plugin reports, by its type and message.
package io.appmetrica.analytics.plugins;

public final class PluginErrorDetails {
    public final String exceptionClass;
    public final String message;

    public PluginErrorDetails(String exceptionClass, String message) {
        this.exceptionClass = exceptionClass;
        this.message = message;
    }
}
