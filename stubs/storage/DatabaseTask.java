package storage;

/** Stand-in for datatransport's SQLiteEventStore.Function: work done on the open database. */
public interface DatabaseTask {
    Object apply(Object database);
}
