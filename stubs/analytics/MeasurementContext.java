/* Stand-in for play-services-measurement's measurement context (the measurement SDK is not served): the hub that
   makes and holds the measurement parts; analytics sends nothing here. */
package analytics;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import core.MeasurementOwner;
import device.ReceiverRegistry;

public final class MeasurementContext extends MeasurementOwner {
    public final Context appContext;
    public final String origin;
    public final String customAppId;
    public final String resourcePackageName;
    public final long creationTimestamp = System.currentTimeMillis();
    public final AtomicInteger initializedCount = new AtomicInteger();
    public int componentCount;
    public TaskQueue scheduler;
    public MeasurementLogger logger;
    public PreferenceStore prefs;
    public MeasurementUtils utils;
    public AppConfig config;
    public MeasurementController controller;
    public ComponentRegistry registry;
    public UploadScheduler uploadScheduler;
    public AppIdentity identity;
    public DataBatcher batcher;
    public ScreenServiceConnector serviceConnector;

    public MeasurementContext(Context appContext, String origin, String customAppId, String resourcePackageName) {
        super(null);
        this.host = this;
        this.appContext = appContext;
        this.origin = origin;
        this.customAppId = customAppId;
        this.resourcePackageName = resourcePackageName;
        scheduler = new TaskQueue(this);
        scheduler.initialize();
        logger = new MeasurementLogger(this);
        logger.initialize();
        config = new AppConfig(this);
        config.initialize();
        prefs = new PreferenceStore(this);
        utils = new MeasurementUtils(this);
        controller = new MeasurementController(this);
        controller.initialize();
        registry = new ComponentRegistry(this);
        registry.initialize();
    }

    public static void checkInitialized(MeasurementOwner part) {
        checkUtility(part);
        if (!part.initialized) {
            throw new IllegalStateException("Component not initialized: " + part.getClass());
        }
    }

    public static void checkComponent(MeasurementOwner part) {
        checkInitialized(part);
    }

    public static void checkUtility(MeasurementOwner part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AppIdentity getIdentity() {
        checkInitialized(identity);
        return identity;
    }

    public ScreenServiceConnector getServiceConnector() {
        checkInitialized(serviceConnector);
        return serviceConnector;
    }

    public DataBatcher getLocalStore() {
        checkInitialized(batcher);
        return batcher;
    }

    /** 0 when collection is on, else the code of the setting that turned it off. */
    public int getCollectionState() {
        Boolean deactivated = config.getMetadataBoolean("firebase_analytics_collection_deactivated");
        if (deactivated != null && deactivated) {
            return 1;
        }
        if (prefs.initialized && prefs.getPrefs().contains("measurement_enabled")
                && !prefs.getPrefs().getBoolean("measurement_enabled", true)) {
            return 3;
        }
        Boolean enabled = config.getMetadataBoolean("firebase_analytics_collection_enabled");
        if (enabled != null && !enabled) {
            return 4;
        }
        return 0;
    }

    public boolean isCollectionEnabled() {
        return getCollectionState() == 0;
    }

    /** Whether events could be uploaded: the permissions and the receiver and service are in place. */
    public boolean isReady() {
        checkReady();
        if (!utils.hasPermission("android.permission.INTERNET")
                || !utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return false;
        }
        return ReceiverRegistry.of(appContext).isRestricted() || config.skipsServiceCheck()
                || (MeasurementUtils.isReceiverEnabled(appContext) && MeasurementUtils.isServiceEnabled(appContext));
    }

    public void checkReady() {
        if (!initialized) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }
}
