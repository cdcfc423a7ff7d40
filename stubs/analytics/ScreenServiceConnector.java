/* Stand-in for play-services-measurement's service connector (the measurement SDK is not served): there is no
   measurement service here, so tasks wait for a connection that never comes. */
package analytics;

import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import core.MeasurementOwner;

public final class ScreenServiceConnector extends MeasurementOwner {
    public ScreenService service;
    public long lastUsed;
    private final List<Runnable> pending = new ArrayList<>();

    public ScreenServiceConnector(MeasurementContext host) {
        super(host);
    }

    public void onServiceUsed() {
        lastUsed = System.currentTimeMillis();
    }

    public boolean usesRemoteService() {
        return !host.config.skipsServiceCheck();
    }

    /** Runs the task now when connected, else keeps it for the connection. */
    public void enqueue(Runnable task) {
        if (service != null) {
            task.run();
            return;
        }
        pending.add(task);
        connectIfNeeded();
    }

    public void connectIfNeeded() {
        if (service == null) {
            zzj().verbose.logWithArg("No measurement service to connect to; tasks waiting", pending.size());
            return;
        }
        List<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void disconnect() {
        service = null;
    }

    public void refreshConsent(boolean dmaOnly) {
        zzj().verbose.logWithArg("Consent to be sent to the service, DMA only", dmaOnly);
        connectIfNeeded();
    }

    /** The instance id kept on the device (the service would make one). */
    public void fetchAppInstanceId(AtomicReference<String> result) {
        result.set(host.prefs.instanceIdPref.get());
    }

    public zzo buildAppData(boolean withInstanceId) {
        AppIdentity identity = host.getIdentity();
        return new zzo(identity.packageName, identity.getGmpAppId(), identity.admobAppId, identity.versionName,
                withInstanceId ? host.prefs.instanceIdPref.get() : null);
    }
}
