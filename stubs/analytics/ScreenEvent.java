/* Stand-in for play-services-measurement's screen record (the measurement SDK is not served). */
package analytics;

public final class ScreenEvent {
    public final String screenName;
    public final String screenClass;
    public final long screenId;

    public ScreenEvent(String screenName, String screenClass, long screenId) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.screenId = screenId;
    }
}
