/* Stand-in for play-services-measurement's service-side task (the measurement SDK is not served). */
package analytics;

public final class EventTask {
    public final EventManager manager;

    public EventTask(EventManager manager) {
        this.manager = manager;
    }
}
