/* Stand-in for play-services-measurement's log record (the measurement SDK is not served). */
package app.dispatch;

public final class LogPayload {
    public final String name;
    public final long timestamp;
    public final String origin;

    public LogPayload(String name, long timestamp, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
    }
}
