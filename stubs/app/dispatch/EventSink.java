/* Stand-in for play-services-measurement's event listener holder (the measurement SDK is not served). */
package app.dispatch;

public final class EventSink {
    public final Listener listener;

    public EventSink(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onEvent(String name, long timestamp, String origin);
    }
}
