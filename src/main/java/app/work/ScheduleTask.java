package app.work;

import app.events.EventPayload;
import app.events.EventRecord;
import app.notification.EventScheduler;
import app.store.EventStore;

/** Stores an encoded event in its scheduler's store (kind 1), where it waits to be sent. */
public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final EventRecord record;
    public final EventPayload event;
    public final int kind;

    public ScheduleTask(EventScheduler scheduler, EventRecord record, EventPayload event, int kind) {
        this.scheduler = scheduler;
        this.record = record;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((EventStore) scheduler.executor).persist(record, event);
    }
}
