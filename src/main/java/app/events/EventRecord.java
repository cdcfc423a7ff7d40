package app.events;

/** Where an event goes: the name of the transport that sends it. */
public final class EventRecord {
    public final String transportName;

    public EventRecord(String transportName) {
        this.transportName = transportName;
    }
}
