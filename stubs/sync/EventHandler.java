package sync;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection: work run under the store's guard. */
public interface EventHandler {
    Object execute();
}
