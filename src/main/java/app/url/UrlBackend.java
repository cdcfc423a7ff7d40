package app.url;

import app.events.EventPayload;

/** A transport backend that sends events to one address. */
public final class UrlBackend {
    public final String url;

    public UrlBackend(String url) {
        this.url = url;
    }

    /** The event addressed to this backend. */
    public EventPayload encode(EventPayload event) {
        return new EventPayload(event.name, event.payload, url);
    }
}
