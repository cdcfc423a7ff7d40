/* Stand-in for play-services-measurement's preference store (the measurement SDK is not served): the file
   com.google.android.gms.measurement.prefs and the values kept in it. */
package analytics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import core.MeasurementOwner;
import preference.StringPreference;
import settings.BoundedSetting;

public final class PreferenceStore extends MeasurementOwner {
    private static final long SESSION_TIMEOUT_MILLIS = 1800000L;

    public SharedPreferences sharedPrefs;
    public boolean hasBeenOpened;
    public BoundedSetting monitoringSetting;
    public final LongPreference firstOpenTime = new LongPreference(this, "first_open_time", 0L);
    public final LongPreference sessionIdPref = new LongPreference(this, "session_id", 0L);
    public final LongPreference lastActivity = new LongPreference(this, "last_pause_time", 0L);
    public final StringPreference instanceIdPref = new StringPreference(this, "app_instance_id");
    public final StringPreference featureRollouts = new StringPreference(this, "feature_rollouts");
    public final StringPreference personalizedAdsPref = new StringPreference(this, "allow_personalized_ads");
    public final StringPreference referrerData = new StringPreference(this, "deferred_attribution_cache");
    public final BooleanPreference setupDone = new BooleanPreference("setup_done");
    public final BundlePreference defaultEventParams = new BundlePreference("default_event_parameters");

    public PreferenceStore(MeasurementContext host) {
        super(host);
    }

    public SharedPreferences getPrefs() {
        ensureInitialized();
        return sharedPrefs;
    }

    public SharedPreferences getDefaultSharedPrefs() {
        return host.appContext.getSharedPreferences(host.appContext.getPackageName() + "_preferences", 0);
    }

    public ConsentPolicy getConsent() {
        return ConsentPolicy.parse(getPrefs().getString("consent_settings", null), getPrefs().getInt("consent_source", 100));
    }

    /**
     * The timeout is fixed at 30 minutes here, whereas Firebase Analytics uses the duration an app
     * sets through setSessionTimeoutDuration, with 30 minutes only as its default.
     */
    public boolean isSessionExpired(long now) {
        return now - lastActivity.get() > SESSION_TIMEOUT_MILLIS;
    }

    public void setDeferredCollection(boolean deferred) {
        getPrefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The last trigger time per source, kept as "source=time" pairs. */
    public SparseArray<Long> getTriggerTimestamps() {
        SparseArray<Long> out = new SparseArray<>();
        String stored = getPrefs().getString("trigger_uri_timestamps", "");
        for (String pair : stored.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    out.put(Integer.parseInt(pair.substring(0, eq)), Long.parseLong(pair.substring(eq + 1)));
                } catch (NumberFormatException e) {
                    zzj().warning.logWithArg("Bad trigger timestamp", pair);
                }
            }
        }
        return out;
    }

    public final class BooleanPreference {
        private final String key;

        BooleanPreference(String key) {
            this.key = key;
        }

        public boolean get() {
            return getPrefs().getBoolean(key, false);
        }

        public void set(boolean value) {
            getPrefs().edit().putBoolean(key, value).apply();
        }
    }

    /** String values kept as one JSON object. */
    public final class BundlePreference {
        private final String key;

        BundlePreference(String key) {
            this.key = key;
        }

        public Bundle getBundle() {
            Bundle bundle = new Bundle();
            String stored = getPrefs().getString(key, null);
            if (stored == null) {
                return bundle;
            }
            try {
                JSONObject json = new JSONObject(stored);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    bundle.putString(name, json.getString(name));
                }
            } catch (JSONException e) {
                zzj().error.log("Error loading bundle from SharedPreferences. Values will be lost");
            }
            return bundle;
        }
    }
}
