package app.events;

/** An event to send: its name, its bytes and, once a backend has encoded it, the address it goes to. */
public final class EventPayload {
    public final String name;
    public final byte[] payload;
    public final String destination;

    public EventPayload(String name, byte[] payload, String destination) {
        this.name = name;
        this.payload = payload;
        this.destination = destination;
    }
}
