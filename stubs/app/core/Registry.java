// Stand-in for the crash tracer's plugin registry (ru.ok.tracer, not served): the registered contexts by key.
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    private static final Map<String, Object> entries = new ConcurrentHashMap<>();

    private Registry() {
    }

    public static Map<String, Object> all() {
        return entries;
    }
}
