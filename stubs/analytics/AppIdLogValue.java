/* Stand-in for play-services-measurement's app id log wrapper (the measurement SDK is not served). */
package analytics;

public final class AppIdLogValue {
    private final String appId;

    public AppIdLogValue(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId;
    }
}
