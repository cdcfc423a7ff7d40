/* Stand-in for play-services-measurement's health monitor setting (the measurement SDK is not served): a sample
   window of at most maxAge milliseconds, kept in the measurement preferences. */
package settings;

import analytics.PreferenceStore;

public final class BoundedSetting {
    public final PreferenceStore store;
    public final long maxAge;

    public BoundedSetting(PreferenceStore store, long maxAge) {
        this.store = store;
        this.maxAge = maxAge;
    }
}
