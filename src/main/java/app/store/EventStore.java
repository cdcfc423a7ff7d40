package app.store;

import java.util.ArrayList;
import java.util.List;

import app.events.EventPayload;
import app.events.EventRecord;

/** Keeps the events waiting to be sent; work on it runs one piece at a time. */
public final class EventStore {
    public final List<EventRecord> records = new ArrayList<>();
    public final List<EventPayload> events = new ArrayList<>();

    public synchronized void execute(Runnable work) {
        work.run();
    }

    public synchronized void persist(EventRecord record, EventPayload event) {
        records.add(record);
        events.add(event);
    }
}
