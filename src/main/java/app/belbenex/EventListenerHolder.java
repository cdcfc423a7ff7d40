/*
 * Implements EventListener2 with no methods of its own and holds one final MainController
 * reference.
 */
package app.belbenex;

import listeners.EventListener2;

public final class EventListenerHolder implements EventListener2 {
    public final MainController controller;

    public EventListenerHolder(MainController controller) {
        this.controller = controller;
    }
}
