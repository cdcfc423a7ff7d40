package storage;

import transportcontext.EventData;
import transportcontext.EventRecord;

/** Stand-in for datatransport's PersistedEvent: a stored event's row id, its transport context and the event. */
public final class PersistedEvent {
    public final long id;
    public final EventRecord context;
    public final EventData event;

    public PersistedEvent(long id, EventRecord context, EventData event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
