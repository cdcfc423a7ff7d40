/* Stand-in for play-services-measurement's string preference (the measurement SDK is not served). */
package preference;

import analytics.PreferenceStore;

public final class StringPreference {
    private final PreferenceStore store;
    private final String key;

    public StringPreference(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public String get() {
        return store.getPrefs().getString(key, null);
    }

    public void set(String value) {
        store.getPrefs().edit().putString(key, value).apply();
    }
}
