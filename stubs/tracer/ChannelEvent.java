/* Stand-in for the crash tracer's traffic source (ru.ok.tracer, not served here): the channel name its settings keys use. */
package tracer;

public final class ChannelEvent {
    public final String channel;

    public ChannelEvent(String channel) {
        this.channel = channel;
    }
}
