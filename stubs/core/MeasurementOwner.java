/* Stand-in for play-services-measurement's component base (the measurement SDK is not served): one part of the
   measurement context, with the accessors every part reads through the context. */
package core;

import analytics.MeasurementContext;
import analytics.MeasurementHost;
import analytics.MeasurementLogger;
import analytics.MeasurementUtils;
import analytics.PreferenceStore;
import analytics.TaskQueue;

public abstract class MeasurementOwner implements MeasurementHost {
    public MeasurementContext host;
    public boolean initialized;

    protected MeasurementOwner(MeasurementContext host) {
        this.host = host;
        if (host != null) {
            host.componentCount++;
        }
    }

    /** Marks the part initialized once and counts it in its context. */
    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        host.initializedCount.incrementAndGet();
        initialized = true;
    }

    public void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    @Override
    public void zzd() {
        if (host == null) {
            throw new IllegalStateException("Component has no measurement context");
        }
    }

    @Override
    public TaskQueue zzl() {
        return host.scheduler;
    }

    public MeasurementLogger zzj() {
        return host.logger;
    }

    public MeasurementOwner getOwner() {
        return host;
    }

    public PreferenceStore getPreferenceStore() {
        return host.prefs;
    }

    public MeasurementUtils getUtils() {
        return host.utils;
    }

    public void checkOnWorkerThread() {
        host.scheduler.checkOnWorkerThread();
    }
}
