/* Stand-in for play-services-measurement's measurement controller (the measurement SDK is not served): consent,
   user properties, TCF data and triggers, kept on the device; nothing is sent. */
package analytics;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzno;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.MeasurementOwner;

public final class MeasurementController extends MeasurementOwner {
    public final ConsentState consentState;
    public final Map<String, Object> userProperties = new HashMap<>();
    private final List<zzno> pendingTriggers = new ArrayList<>();
    public ConsentPolicy consent;
    public String instanceId;
    public boolean collectionEnabled;
    public EventInterceptor eventInterceptor;
    public TcfPrefListener tcfListener;
    public TcfChangeCallback tcfCallback;

    public MeasurementController(MeasurementContext host) {
        super(host);
        consentState = new ConsentState(host);
    }

    /** Applies the consent; with persist, keeps it when its source may replace the stored one. */
    public void setConsent(ConsentPolicy policy, long timestamp, boolean persist) {
        if (persist) {
            SharedPreferences prefs = getPreferenceStore().getPrefs();
            if (!ConsentPolicy.canOverride(policy.source, prefs.getInt("consent_source", 100))) {
                zzj().info.logWithArg("Lower precedence consent source ignored, proposed source", policy.source);
                return;
            }
            prefs.edit().putString("consent_settings", policy.serialize()).putInt("consent_source", policy.source).apply();
        }
        zzj().verbose.logWithArgs(policy.serialize(), "Setting consent, timestamp", timestamp);
        applyConsent(policy);
    }

    public void applyConsent(ConsentPolicy policy) {
        consent = policy;
        if (!policy.isGranted(ConsentType.ANALYTICS_STORAGE)) {
            instanceId = null;
        }
    }

    public void setDmaConsent(ConsentSettings settings, boolean persist) {
        if (persist) {
            getPreferenceStore().getPrefs().edit().putString("dma_consent_settings", settings.serialized).apply();
        }
        zzj().verbose.logWithArg("Setting DMA consent", settings);
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp, long timestamp) {
        userProperties.put(name, value);
        zzj().verbose.logWithArgs(name, "Setting user property, origin " + origin, value);
    }

    /** Keeps the TCF string the consent platform stored, when it changed. */
    public void updateTcfData() {
        String tcString = getPreferenceStore().getDefaultSharedPrefs().getString("IABTCF_TCString", null);
        SharedPreferences prefs = getPreferenceStore().getPrefs();
        if (tcString != null && !tcString.equals(prefs.getString("stored_tcf_param", null))) {
            prefs.edit().putString("stored_tcf_param", tcString).apply();
            zzj().debug.log("TCF data updated");
        }
    }

    public void setInstanceId(String id) {
        instanceId = id;
    }

    public void onCollectionEnabled() {
        collectionEnabled = true;
        host.registry.tracker.start();
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        if (persist) {
            SharedPreferences.Editor editor = getPreferenceStore().getPrefs().edit();
            if (enabled == null) {
                editor.remove("measurement_enabled");
            } else {
                editor.putBoolean("measurement_enabled", enabled);
            }
            editor.apply();
        }
        collectionEnabled = host.isCollectionEnabled();
    }

    public List<zzno> getPendingTriggers() {
        return pendingTriggers;
    }

    /** Records each pending trigger's time under its source, then drops them. */
    public void processTriggers() {
        SparseArray<Long> times = getPreferenceStore().getTriggerTimestamps();
        for (zzno trigger : pendingTriggers) {
            times.put(trigger.c, trigger.b);
        }
        pendingTriggers.clear();
        StringBuilder stored = new StringBuilder();
        for (int i = 0; i < times.size(); i++) {
            stored.append(i == 0 ? "" : ",").append(times.keyAt(i)).append('=').append(times.valueAt(i));
        }
        getPreferenceStore().getPrefs().edit().putString("trigger_uri_timestamps", stored.toString()).apply();
    }
}
