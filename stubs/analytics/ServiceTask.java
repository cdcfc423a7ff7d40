/* Stand-in for play-services-measurement's service task (the measurement SDK is not served); kind 1 sends the consent. */
package analytics;

public final class ServiceTask implements Runnable {
    public final int kind;
    public ScreenServiceConnector connector;

    public ServiceTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            connector.refreshConsent(true);
        }
    }
}
