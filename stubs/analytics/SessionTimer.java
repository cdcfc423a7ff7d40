/* Stand-in for play-services-measurement's session timer (the measurement SDK is not served): start opens a
   session, the timeout closes it. */
package analytics;

public final class SessionTimer {
    private final MeasurementContext host;
    public long scheduledTime;

    public SessionTimer(MeasurementContext host) {
        this.host = host;
    }

    public void start() {
        scheduledTime = System.currentTimeMillis();
        host.prefs.sessionIdPref.set(scheduledTime / 1000L);
        host.prefs.lastActivity.set(scheduledTime);
    }

    public void onTimeout() {
        host.prefs.sessionIdPref.set(0L);
        host.logger.verbose.log("Session timed out");
    }
}
