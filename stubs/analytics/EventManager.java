/* Stand-in for play-services-measurement's service-side event manager (the measurement SDK is not served):
   the apps it knows, their user properties, and tasks held until it starts. */
package analytics;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.MeasurementOwner;

public final class EventManager extends MeasurementOwner {
    public final Map<String, zzo> apps = new HashMap<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public List<Runnable> pendingTasks;

    public EventManager(MeasurementContext host) {
        super(host);
    }

    public void ensureStarted() {
        if (!initialized) {
            initialize();
        }
    }

    public zzo getAppData(String appId) {
        return apps.get(appId);
    }

    public void clearProperty(zzae property, zzo appData) {
        userProperties.remove(appData.appId + "/" + property.c.name);
    }

    public void applyProperty(zzae property, zzo appData) {
        userProperties.put(appData.appId + "/" + property.c.name, property.c.e());
    }

    public void runPendingTasks() {
        checkOnWorkerThread();
        if (pendingTasks == null) {
            return;
        }
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
