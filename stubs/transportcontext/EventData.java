package transportcontext;

import binding.TextPanelBinding;
import java.util.Map;

/** Stand-in for datatransport's EventInternal: an event's payload and metadata. */
public final class EventData {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventData(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    /** A builder holding this event, for metadata to be added. */
    public TextPanelBinding toBuilder() {
        TextPanelBinding builder = new TextPanelBinding();
        builder.eventPayload = payload;
        builder.eventMetadata.putAll(metadata);
        return builder;
    }
}
