/* Stand-in for play-services-measurement's event record (the measurement SDK is not served). */
package app.dispatch;

public final class EventPayload {
    public final String name;
    public final long timestamp;
    public final String origin;

    public EventPayload(String name, long timestamp, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
    }
}
