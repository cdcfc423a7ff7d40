/* Stand-in for AppMetrica's plugin error details (AppMetrica is not served): the error's class and message. */
package io.appmetrica.analytics.plugins;

public final class PluginErrorDetails {
    public final String exceptionClass;
    public final String message;

    public PluginErrorDetails(String exceptionClass, String message) {
        this.exceptionClass = exceptionClass;
        this.message = message;
    }
}
