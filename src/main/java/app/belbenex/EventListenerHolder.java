package app.belbenex;

import events.EventListener2;

public final class EventListenerHolder implements EventListener2 {
    public final MainController controller;

    public EventListenerHolder(MainController controller) {
        this.controller = controller;
    }
}
