/* Stand-in for the crash tracer's settings (ru.ok.tracer, not served here): the values its server sends, by key.
   No server answers here, so it holds what it was made with. */
package rest;

import java.util.HashMap;
import java.util.Map;

public final class TracerSettings {
    private final Map<String, String> values;

    public TracerSettings(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    /** Whether the timestamp (milliseconds) under the key lies in the future; false when it is absent or no number. */
    public boolean isUntilInFuture(String key) {
        String value = values.get(key);
        if (value == null) {
            return false;
        }
        try {
            return Long.parseLong(value.trim()) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
