package storage;

/** Stand-in for datatransport's EventStoreConfig, as the store reads it. */
public final class EventConfig {
    public final int loadBatchSize;

    public EventConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
