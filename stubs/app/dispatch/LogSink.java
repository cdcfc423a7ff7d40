/* Stand-in for play-services-measurement's log listener holder (the measurement SDK is not served). */
package app.dispatch;

public final class LogSink {
    public final EventSink.Listener listener;

    public LogSink(EventSink.Listener listener) {
        this.listener = listener;
    }
}
