package scheduling;

/** Stand-in for datatransport's Uploader as its store tasks read it: the event store and the metrics store. */
public final class EventStore {
    public final Object store;
    public final Object metricsStore;

    public EventStore(Object store, Object metricsStore) {
        this.store = store;
        this.metricsStore = metricsStore;
    }
}
