/* Stand-in for play-services-measurement's app identity (the measurement SDK is not served): the package,
   installer, version and app ids that the startup task fills in. */
package analytics;

import java.util.List;

import core.MeasurementOwner;

public final class AppIdentity extends MeasurementOwner {
    public String packageName;
    public String installerPackage;
    public String versionName;
    public int versionCode;
    public long version;
    public long timestamp;
    public long idTimestamp;
    public String externalId;
    public String googleAppId;
    public String admobAppId;
    public List safelistedEvents;
    public int deviceFlag;

    public AppIdentity(MeasurementContext host) {
        super(host);
    }

    /** The identity is filled in, and marked initialized, by the startup task itself. */
    @Override
    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
    }

    public String getDebugAppId() {
        ensureInitialized();
        return packageName;
    }

    public String getGmpAppId() {
        ensureInitialized();
        return googleAppId;
    }

    /** A new external id starts a new app instance id. */
    public void reset() {
        idTimestamp = 0L;
        host.prefs.instanceIdPref.set(null);
        zzj().verbose.logWithArg("Identity reset, external id", externalId);
    }
}
