/* Stand-in for play-services-measurement's long preference (the measurement SDK is not served). */
package analytics;

public final class LongPreference {
    private final PreferenceStore store;
    private final String key;
    private final long defaultValue;

    public LongPreference(PreferenceStore store, String key, long defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return store.getPrefs().getLong(key, defaultValue);
    }

    public void set(long value) {
        store.getPrefs().edit().putLong(key, value).apply();
    }
}
