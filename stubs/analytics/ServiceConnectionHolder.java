/* Stand-in for play-services-measurement's service connection (the measurement SDK is not served). */
package analytics;

public final class ServiceConnectionHolder {
    public final ScreenServiceConnector connector;

    public ServiceConnectionHolder(ScreenServiceConnector connector) {
        this.connector = connector;
    }
}
