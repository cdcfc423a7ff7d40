package app.notification;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import app.url.UrlBackend;

/** Schedules events for sending: finds each one's transport backend and stores it through its executor. */
public final class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final Registry transportRegistry;
    public final Object executor;

    public EventScheduler(Object executor, Map<String, UrlBackend> backends) {
        this.executor = executor;
        this.transportRegistry = new Registry(backends);
    }

    /** The transport backends by name. */
    public static final class Registry {
        private final Map<String, UrlBackend> backends;

        public Registry(Map<String, UrlBackend> backends) {
            this.backends = new HashMap<>(backends);
        }

        public synchronized UrlBackend find(String name) {
            return backends.get(name);
        }
    }
}
