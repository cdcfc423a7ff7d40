/* Stand-in for play-services-measurement's app configuration (the measurement SDK is not served): the manifest
   meta-data and the flags. */
package analytics;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import core.MeasurementOwner;

public final class AppConfig extends MeasurementOwner {
    public final String debugApp = System.getProperty("debug.firebase.analytics.app");

    public AppConfig(MeasurementContext host) {
        super(host);
    }

    public Bundle getMetadata() {
        try {
            PackageManager pm = host.appContext.getPackageManager();
            if (pm == null) {
                zzj().error.log("Failed to load metadata: PackageManager is null");
                return null;
            }
            ApplicationInfo info = pm.getApplicationInfo(host.appContext.getPackageName(), PackageManager.GET_META_DATA);
            return info == null ? null : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            zzj().error.logWithArg("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public Boolean getMetadataBoolean(String key) {
        Bundle metadata = getMetadata();
        if (metadata == null || !metadata.containsKey(key)) {
            return null;
        }
        return metadata.getBoolean(key);
    }

    /** The manifest's default for a consent: unset, granted or denied; {@code fallback} when the value is no boolean. */
    public ConsentStatus getConsentDefault(String key, boolean fallback) {
        Bundle metadata = getMetadata();
        if (metadata == null || !metadata.containsKey(key)) {
            return ConsentStatus.UNINITIALIZED;
        }
        return metadata.getBoolean(key, fallback) ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public boolean isEnabled(String appId, FlagConfig.Flag flag) {
        return (Boolean) flag.get(null);
    }

    /** The lite setup runs without the measurement receiver and service. */
    public boolean skipsServiceCheck() {
        Boolean lite = getMetadataBoolean("app_measurement_lite");
        return lite != null && lite;
    }
}
