/*
 * Runs one deferred unit of measurement work through Runnable.run. The integer kind picks a
 * branch, and the two untyped slots, first and second, carry that branch's inputs, cast to the
 * types that branch expects. A caller must pair kind with objects of the matching types, or run
 * fails with a ClassCastException. Most branches reach a controller, context, connector or
 * preference store through the slots and check they are on the task queue's worker thread before
 * touching shared state. Kind 6 is the startup path: it builds and initializes the measurement
 * components, then reconciles consent, stored app ids and the service connection. Any kind outside
 * 0 to 15 queues the second slot as a Runnable on an event manager.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AppConfig;
import analytics.AppIdLogValue;
import analytics.AppIdentity;
import analytics.ComponentRegistry;
import analytics.ConsentPolicy;
import analytics.ConsentSettings;
import analytics.ConsentState;
import analytics.ConsentStatus;
import analytics.ConsentType;
import analytics.DataBatcher;
import analytics.EventInterceptor;
import analytics.EventManager;
import analytics.EventTask;
import analytics.FlagConfig;
import analytics.InstallParams;
import analytics.LogWriter;
import analytics.LongPreference;
import analytics.MeasurementContext;
import analytics.MeasurementController;
import analytics.MeasurementHost;
import analytics.MeasurementLogger;
import analytics.MeasurementUtils;
import analytics.PreferenceStore;
import analytics.ReferrerRequest;
import analytics.ResourceNameResolver;
import analytics.ScreenEvent;
import analytics.ScreenService;
import analytics.ScreenServiceConnector;
import analytics.ServiceConnectionHolder;
import analytics.ServiceTask;
import analytics.SessionTimer;
import analytics.TaskQueue;
import analytics.TcfChangeCallback;
import analytics.TcfPrefListener;
import analytics.ThreadedTask;
import analytics.UploadScheduler;
import compat.ReceiverCompat;
import core.MeasurementOwner;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import device.DeviceFlags;
import device.ReceiverRegistry;
import locator.ServiceLocator;
import plugin.Interceptor;
import kotlin.coroutines.Continuation;
import preference.StringPreference;
import receiver.ReceiverImpl;
import settings.BoundedSetting;
import tasks.ServiceRunnable;
import ui.UiFlags;

/**
 * Runs one of several measurement tasks; {@code kind} selects which one.
 */
public final class TaskRunner implements Runnable {
    /**
     * Picks the branch of run. It is final, so a runner never changes its task after construction.
     * Values 0 to 15 have their own cases. Every other value, negatives included, takes the
     * default branch, which reads first as an EventManager and second as a Runnable.
     */
    public final int kind;
    /**
     * Branch inputs whose types depend on kind. Both slots are public and mutable, so whoever
     * holds the runner can replace them before run executes.
     */
    public Object first;
    public Object second;

    /**
     * Leaves both slots null. Every branch of run reads at least one slot, so a runner built this
     * way needs first and second filled in directly before it runs.
     */
    public TaskRunner(int kind) {
        this.kind = kind;
    }

    // Arguments are stored in the reverse order of the parameters.
    public TaskRunner(Object second, Object first, int kind, boolean flag) {
        // The boolean is never read. Its presence gives this overload a signature distinct from
        // the (first, second, kind) constructor, so which constructor is called decides the slot
        // order.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 5. The service goes into first and the request into second, matching the casts in
     * the kind-5 branch. The third argument is not stored.
     */
    public TaskRunner(ReferrerRequest request, zzbz service, ReferrerRequest extra) {
        this.kind = 5;
        this.first = service;
        this.second = request;
    }

    /**
     * Stores the slots in parameter order, unlike the four-argument constructor.
     */
    public TaskRunner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Backs kind 14. Here second must be a ScreenServiceConnector and first a ScreenEvent or null.
     * If the connector has no bound service, it logs an error and returns without retrying or
     * queueing.
     */
    private final void sendCurrentScreen() {
        ScreenServiceConnector connector = (ScreenServiceConnector) this.second;
        ScreenService service = connector.service;
        if (service == null) {
            connector.zzj().error.log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenEvent screen = (ScreenEvent) this.first;
            // A null event is still sent, as a null name and class with screen id 0, together with
            // the app's package name.
            if (screen == null) {
                MeasurementContext context = (MeasurementContext) connector.host;
                service.setCurrentScreen(null, null, context.appContext.getPackageName(), 0L);
            } else {
                MeasurementContext context = (MeasurementContext) connector.host;
                service.setCurrentScreen(screen.screenName, screen.screenClass, context.appContext.getPackageName(), screen.screenId);
            }
            // Reached only after setCurrentScreen returns normally. If the call throws a
            // RemoteException, the catch below logs it and onServiceUsed is skipped.
            connector.onServiceUsed();
        } catch (RemoteException e) {
            connector.zzj().error.logWithArg("Failed to send current screen to the service", e);
        }
    }

    /**
     * Each case ends in a return or a throw, so no case falls through into the next. Kind 4 can
     * post this same instance again, so a runner must stay usable across repeated runs.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Hands the Intent held in second to the handler of the IntentRelay in first, on
                // whatever thread run is called.
                IntentRelay relay = (IntentRelay) this.first;
                relay.handler.handle((Intent) this.second);
                return;
            }
            case 1: {
                // Passes the payload's name, timestamp and origin to the sink's listener, in that
                // argument order.
                EventSink sink = (EventSink) this.first;
                EventPayload payload = (EventPayload) this.second;
                String origin = payload.origin;
                long timestamp = payload.timestamp;
                sink.listener.onEvent(payload.name, timestamp, origin);
                return;
            }
            case 2: {
                // Does the same as kind 1, but for LogSink and LogPayload types.
                LogSink sink = (LogSink) this.first;
                LogPayload payload = (LogPayload) this.second;
                String origin = payload.origin;
                long timestamp = payload.timestamp;
                sink.listener.onEvent(payload.name, timestamp, origin);
                return;
            }
            case 3:
                // Resumes the continuation in first with a failed Result wrapping the exception in
                // second. Going through intercepted means the resumption passes through the
                // continuation's interceptor, such as a dispatcher, when one is installed.
                IntrinsicsKt.intercepted((Continuation) this.first)
                        .resumeWith(kotlin.ResultKt.createFailure((Exception) this.second));
                return;
            case 4: {
                // Calls owner.zzd() on every run. If UiFlags.shouldDefer() is true, this same
                // runner is posted again through owner.zzl() and nothing else happens this time,
                // so it keeps re-posting until the flag clears.
                MeasurementHost owner = (MeasurementHost) this.first;
                owner.zzd();
                if (UiFlags.shouldDefer()) {
                    owner.zzl().post(this);
                } else {
                    SessionTimer timer = (SessionTimer) this.second;
                    // The timer's scheduledTime is read and zeroed before onTimeout runs. A timer
                    // whose scheduledTime is already 0 does not fire. Any value that onTimeout
                    // itself sets survives, because zeroing happened first.
                    boolean wasRunning = timer.scheduledTime != 0L;
                    timer.scheduledTime = 0L;
                    if (wasRunning) {
                        timer.onTimeout();
                    }
                }
                return;
            }
            case 5: {
                // Must run on the worker thread of the request state's scheduler. It calls the
                // service's zza with a bundle holding only package_name, taken from the request.
                ReferrerRequest request = (ReferrerRequest) this.second;
                ConsentState state = request.state;
                MeasurementContext context = state.host;
                TaskQueue queue2 = context.scheduler;
                MeasurementContext.checkInitialized(queue2);
                queue2.checkOnWorkerThread();
                zzbz installReferrerService = (zzbz) this.first;
                MeasurementLogger logger = context.logger;
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                try {
                    // A null reply and any exception are both only logged. Neither stops the
                    // branch from going on to the thread check below.
                    if (installReferrerService.zza(bundle) == null) {
                        MeasurementContext.checkInitialized(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementContext.checkInitialized(logger);
                    String message = e.getMessage();
                    logger.error.logWithArg("Exception occurred while retrieving the Install Referrer", message);
                }
                // After the thread check, every path through this branch ends by throwing
                // IllegalStateException, so run never returns normally for kind 5.
                TaskQueue queue = state.host.scheduler;
                MeasurementContext.checkInitialized(queue);
                queue.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 6: {
                // Creates and initializes the measurement components, then applies the startup configuration.
                MeasurementContext context = (MeasurementContext) this.second;
                // The rest of startup assumes the scheduler's worker thread. checkInitialized runs
                // before checkOnWorkerThread so the queue is ready when it is asked.
                TaskQueue queue21 = context.scheduler;
                MeasurementContext.checkInitialized(queue21);
                queue21.checkOnWorkerThread();
                // The upload scheduler is started before it is stored on the context, so any later
                // code that finds it on the context finds it already running.
                UploadScheduler scheduler = new UploadScheduler(context);
                scheduler.start();
                context.uploadScheduler = scheduler;
                InstallParams params = (InstallParams) this.first;
                // The identity takes its version from the install params. idTimestamp and
                // externalId are cleared before initialize, so the new identity starts from those
                // values.
                long version = params.version;
                AppIdentity identity = new AppIdentity(context);
                identity.idTimestamp = 0L;
                identity.externalId = null;
                identity.version = version;
                identity.initialize();
                context.identity = identity;
                DataBatcher batcher = new DataBatcher(context);
                batcher.initialize();
                context.batcher = batcher;
                ScreenServiceConnector connector1 = new ScreenServiceConnector(context);
                connector1.initialize();
                context.serviceConnector = connector1;
                MeasurementUtils utils = context.utils;
                // Each component guards itself with its own initialized flag. Running kind 6 a
                // second time on the same context therefore throws here, before any component
                // state is touched again.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkOnWorkerThread();
                // A zero draw from SecureRandom is retried once, and a second zero is logged as a
                // notice. Whatever the final draw is goes into randomId.
                Random random = new SecureRandom();
                long randomValue = random.nextLong();
                if (randomValue == 0L) {
                    randomValue = random.nextLong();
                    if (randomValue == 0L) {
                        utils.zzj().notice.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomId.set(randomValue);
                ((MeasurementContext) utils.host).initializedCount.incrementAndGet();
                // Each component bumps the shared initializedCount when it finishes. Later in this
                // branch the total is compared with componentCount to report any component left
                // uninitialized.
                utils.initialized = true;
                PreferenceStore prefs = context.prefs;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                Context appContext = ((MeasurementContext) prefs.host).appContext;
                String filename = "com.google.android.gms.measurement.prefs";
                // Opens the named preferences file with mode 0, which is Context.MODE_PRIVATE.
                prefs.sharedPrefs = appContext.getSharedPreferences(filename, 0);
                // hasBeenOpened records the value from before this run. On the first launch it is
                // false and the file is then marked true, so later launches read true.
                boolean hasBeenOpened = prefs.sharedPrefs.getBoolean("has_been_opened", false);
                prefs.hasBeenOpened = hasBeenOpened;
                if (!hasBeenOpened) {
                    SharedPreferences.Editor editor = prefs.sharedPrefs.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // A negative flag value is clamped to zero. For example, -5 gives a maxAge of 0
                // for the bounded monitoring setting.
                long maxAge = Math.max(0L, ((Long) FlagConfig.maxAge.get(null)).longValue());
                prefs.monitoringSetting = new BoundedSetting(prefs, maxAge);
                ((MeasurementContext) prefs.host).initializedCount.incrementAndGet();
                prefs.initialized = true;
                AppIdentity identity2 = context.identity;
                if (identity2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // identity2 is the same object that was created and stored above. This block fills
                // in its package, installer and version details and marks it initialized.
                MeasurementContext context1 = (MeasurementContext) identity2.host;
                Context context2 = context1.appContext;
                String resourcePackage = context1.resourcePackageName;
                String packageName1 = context2.getPackageName();
                PackageManager pm = context2.getPackageManager();
                // These defaults remain when the PackageManager is null or a lookup fails. The
                // installer stays "unknown", versionName "Unknown", and versionCode
                // Integer.MIN_VALUE.
                String installer = "unknown";
                String versionName = "Unknown";
                int versionMajor = Integer.MIN_VALUE;
                if (pm == null) {
                    MeasurementLogger logger3 = identity2.zzj();
                    AppIdLogValue appIdValue = MeasurementLogger.wrapAppId(packageName1);
                    logger3.error.logWithArg("PackageManager is null, app identity information might be inaccurate. appId", appIdValue);
                } else {
                    try {
                        // If this throws IllegalArgumentException, installer keeps the "unknown"
                        // default and only an error is logged.
                        installer = pm.getInstallerPackageName(packageName1);
                    } catch (IllegalArgumentException e) {
                        MeasurementLogger logger4 = identity2.zzj();
                        AppIdLogValue appIdValue = MeasurementLogger.wrapAppId(packageName1);
                        logger4.error.logWithArg("Error retrieving app installer package name. appId", appIdValue);
                    }
                    // Normalizes the installer. Null becomes "manual_install". An exact match with
                    // the one package name compared here becomes an empty string. Any other name
                    // is kept unchanged.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    String appName = "Unknown";
                    try {
                        // Flags 0 asks for basic package info. The label replaces "Unknown" only
                        // when it is non-empty. NameNotFoundException leaves the version defaults
                        // in place and logs the appName value held at that point.
                        PackageInfo pkgInfo = pm.getPackageInfo(context2.getPackageName(), 0);
                        if (pkgInfo != null) {
                            CharSequence label = pm.getApplicationLabel(pkgInfo.applicationInfo);
                            if (!TextUtils.isEmpty(label)) {
                                appName = label.toString();
                            }
                            versionName = pkgInfo.versionName;
                            versionMajor = pkgInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        MeasurementLogger logger5 = identity2.zzj();
                        AppIdLogValue appIdValue = MeasurementLogger.wrapAppId(packageName1);
                        logger5.error.logWithArgs(appIdValue, "Error retrieving package info. appId, appName", appName);
                    }
                }
                identity2.packageName = packageName1;
                identity2.installerPackage = installer;
                identity2.versionName = versionName;
                identity2.versionCode = versionMajor;
                // The timestamp is reset to 0 every time startup runs.
                identity2.timestamp = 0L;
                String appId = context1.customAppId;
                // The flag is 1 only when customAppId is non-empty and origin equals "am". For
                // example, id "x" with origin "am" gives 1, id "x" with any other origin gives 0,
                // and an empty id gives 0 whatever the origin.
                int adMobAppId = TextUtils.isEmpty(appId) ? 0 : "am".equals(context1.origin) ? 1 : 0;
                // Each state code from 0 to 8 maps to its own log message at a chosen level. Any
                // other code logs a generic message and an internal error. Only 0 counts as
                // enabled, as the line after the switch shows.
                int statusCode = context1.getCollectionState();
                switch (statusCode) {
                    case 0:
                        identity2.zzj().verbose.log("App measurement collection enabled");
                        break;
                    case 1:
                        identity2.zzj().info.log("App measurement deactivated via the manifest");
                        break;
                    case 2:
                        identity2.zzj().verbose.log("App measurement deactivated via the init parameters");
                        break;
                    case 3:
                        identity2.zzj().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    case 4:
                        identity2.zzj().info.log("App measurement disabled via the manifest");
                        break;
                    case 5:
                        identity2.zzj().verbose.log("App measurement disabled via the init parameters");
                        break;
                    case 6:
                        identity2.zzj().warning
                                .log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    case 7:
                        identity2.zzj().info.log("App measurement disabled via the global data collection setting");
                        break;
                    case 8:
                        identity2.zzj().info.log("App measurement disabled due to denied storage consent");
                        break;
                    default:
                        identity2.zzj().info.log("App measurement disabled");
                        identity2.zzj().internalError.log("Invalid scion state in identity");
                        break;
                }
                boolean enabled = statusCode == 0;
                // Both ids start empty on every run. admobAppId takes customAppId only when the
                // flag computed above is 1.
                identity2.googleAppId = "";
                identity2.admobAppId = "";
                if (adMobAppId != 0) {
                    identity2.admobAppId = appId;
                }
                try {
                    Resources res = context2.getResources();
                    // Looks resources up in the configured resourcePackageName when it is
                    // non-empty, and otherwise in the package that ResourceNameResolver returns.
                    String packageFromArg = !TextUtils.isEmpty(resourcePackage) ? resourcePackage : ResourceNameResolver.resolvePackage(context2);
                    // getIdentifier returns 0 when no such string resource exists. In that case
                    // retrievedAppId stays null and googleAppId becomes the empty string.
                    int resId = res.getIdentifier("google_app_id", "string", packageFromArg);
                    String retrievedAppId = null;
                    if (resId != 0) {
                        try {
                            retrievedAppId = res.getString(resId);
                        } catch (Resources.NotFoundException e) {
                            retrievedAppId = null;
                        }
                    }
                    identity2.googleAppId = !TextUtils.isEmpty(retrievedAppId) ? retrievedAppId : "";
                    // Only when a google_app_id resource was found is admobAppId overwritten from
                    // the admob_app_id resource. If that resource is missing, admobAppId becomes
                    // null, replacing any value taken from customAppId.
                    if (!TextUtils.isEmpty(retrievedAppId)) {
                        Resources res2 = context2.getResources();
                        String packageNameFromArgs = TextUtils.isEmpty(resourcePackage) ? ResourceNameResolver.resolvePackage(context2) : resourcePackage;
                        int admobAppResId = res2.getIdentifier("admob_app_id", "string", packageNameFromArgs);
                        String admobAppId = null;
                        if (admobAppResId != 0) {
                            try {
                                admobAppId = res2.getString(admobAppResId);
                            } catch (Resources.NotFoundException e) {
                                admobAppId = null;
                            }
                        }
                        identity2.admobAppId = admobAppId;
                    }
                    // The enabled log shows googleAppId, or admobAppId when googleAppId is empty.
                    if (enabled) {
                        identity2.zzj().verbose.logWithArgs(identity2.packageName, "App measurement enabled for app package, google app id",
                                TextUtils.isEmpty(identity2.googleAppId) ? identity2.admobAppId : identity2.googleAppId);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from resource access only logs. Whatever ids were
                    // assigned before the throw stay as they are.
                    MeasurementLogger logger6 = identity2.zzj();
                    AppIdLogValue appIdValue = MeasurementLogger.wrapAppId(packageName1);
                    logger6.error.logWithArgs(appIdValue, "Fetching Google App Id failed with exception. appId", e);
                }
                identity2.safelistedEvents = null;
                AppConfig appConfig = context1.config;
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty("analytics.safelisted_events");
                // The metadata entry holds an int resource id that points at a string array of
                // event names. A missing bundle logs an error, and a missing key leaves resourceId
                // null.
                BaseBundle metadata = appConfig.getMetadata();
                Integer resourceId = null;
                if (metadata == null) {
                    appConfig.zzj().error.log("Failed to load metadata: Metadata bundle is null");
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = Integer.valueOf(metadata.getInt("analytics.safelisted_events"));
                }
                List safelistedEvents = null;
                if (resourceId != null) {
                    try {
                        // A resource id that does not resolve is logged, and safelistedEvents
                        // stays null.
                        String[] array = ((MeasurementContext) appConfig.host).appContext.getResources().getStringArray(resourceId.intValue());
                        if (array != null) {
                            safelistedEvents = Arrays.asList(array);
                        }
                    } catch (Resources.NotFoundException e) {
                        appConfig.zzj().error.logWithArg("Failed to load string array from metadata: resource not found", e);
                    }
                }
                // The list is used only when it is missing or every entry is a valid event name.
                boolean useSafelist = true;
                if (safelistedEvents != null) {
                    // An empty array is ignored with a warning, so the field stays null rather
                    // than holding an empty list.
                    if (safelistedEvents.isEmpty()) {
                        identity2.zzj().warning.log("Safelisted event list is empty. Ignoring");
                        useSafelist = false;
                    } else {
                        // Stops at the first name that isValidName rejects. For a list of three
                        // names with the second invalid, the third is never checked and the whole
                        // list is dropped.
                        for (Object eventName : safelistedEvents) {
                            if (!identity2.getUtils().isValidName("safelisted event", (String) eventName)) {
                                useSafelist = false;
                                break;
                            }
                        }
                    }
                }
                // When no list was configured, useSafelist stays true but the list is null, so the
                // field ends up null either way.
                if (useSafelist) {
                    identity2.safelistedEvents = safelistedEvents;
                }
                // deviceFlag is 1 only when a PackageManager was available and DeviceFlags.isSet
                // reports true. Otherwise it is 0.
                if (pm != null) {
                    identity2.deviceFlag = DeviceFlags.isSet(context2) ? 1 : 0;
                } else {
                    identity2.deviceFlag = 0;
                }
                context1.initializedCount.incrementAndGet();
                identity2.initialized = true;
                MeasurementLogger logger20 = context.logger;
                MeasurementContext.checkInitialized(logger20);
                // This constant is only passed to the log line that follows.
                Long versionValue = 106000L;
                LogWriter writer9 = logger20.info;
                writer9.logWithArg("App measurement initialized, version", versionValue);
                MeasurementContext.checkInitialized(logger20);
                writer9.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                // The debug-mode hints are logged only when customAppId is empty. Which hint
                // appears depends on whether isDebugApp matches this identity's debug app id
                // against the config's debugApp.
                String appId2 = identity.getDebugAppId();
                boolean empty = TextUtils.isEmpty(context.customAppId);
                AppConfig config = context.config;
                if (empty) {
                    if (utils.isDebugApp(appId2, config.debugApp)) {
                        MeasurementContext.checkInitialized(logger20);
                        writer9.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementContext.checkInitialized(logger20);
                        writer9.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + appId2);
                    }
                }
                MeasurementContext.checkInitialized(logger20);
                logger20.debug.log("Debug-level message logging enabled");
                // A mismatch between componentCount and initializedCount is only logged. The
                // context is still marked initialized on the next line, and startup continues.
                int initCount = context.componentCount;
                AtomicInteger countRef = context.initializedCount;
                if (initCount != countRef.get()) {
                    MeasurementContext.checkInitialized(logger20);
                    Integer initVal = context.componentCount;
                    Integer curVal = countRef.get();
                    logger20.error.logWithArgs(initVal, "Not all components initialized", curVal);
                }
                context.initialized = true;
                // The init params' remote configuration may be null. Every later use checks it,
                // and its zzg bundle, for null first.
                zzdw remoteConfig = params.initParams;
                TaskQueue queue22 = context.scheduler;
                MeasurementContext.checkInitialized(queue22);
                queue22.checkOnWorkerThread();
                // The trigger receiver is registered only when zzpn.zza() is true, the triggers
                // flag is enabled, and getTriggerSupport() returns exactly 1.
                if (zzpn.zza() && config.isEnabled(null, FlagConfig.triggersEnabled)) {
                    MeasurementContext.checkUtility(utils);
                    utils.checkOnWorkerThread();
                    if (utils.getTriggerSupport() == 1L) {
                        utils.checkOnWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementContext ctx = (MeasurementContext) utils.host;
                        ReceiverImpl receiver = new ReceiverImpl(ctx);
                        ReceiverCompat.registerReceiver(ctx.appContext, receiver, filter, 2);
                        utils.zzj().debug.log("Registered app receiver");
                    }
                }
                MeasurementContext.checkUtility(prefs);
                // Consent reconciliation starts from the stored policy. mergedPolicy stays null
                // unless the manifest defaults or the remote bundle supply a policy that replaces
                // it.
                ConsentPolicy currentPolicy = prefs.getConsent();
                ConsentStatus defaultAdStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentStatus defaultAnalyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                long timestamp = context.creationTimestamp;
                MeasurementController controller = context.controller;
                ConsentPolicy mergedPolicy;
                // Manifest defaults win when at least one of the two is set and canOverride
                // accepts source -10 over the stored consent_source, which reads as 100 when
                // nothing is stored. The resulting policy carries both values and source -10.
                if ((defaultAdStorage != uninitialized || defaultAnalyticsStorage != uninitialized)
                        && ConsentPolicy.canOverride(-10, prefs.getPrefs().getInt("consent_source", 100))) {
                    EnumMap values = new EnumMap<>(ConsentType.class);
                    values.put(ConsentType.AD_STORAGE, defaultAdStorage);
                    values.put(analyticsType, defaultAnalyticsStorage);
                    mergedPolicy = new ConsentPolicy(values, -10);
                } else {
                    mergedPolicy = null;
                    int storedSource;
                    // With a GMP app id present and a stored source of 0, 10, 30 or 40, an empty
                    // -10 policy is set with false as the last argument. mergedPolicy stays null,
                    // so currentPolicy keeps the stored one.
                    if (!TextUtils.isEmpty(context.getIdentity().getGmpAppId())
                            && ((storedSource = currentPolicy.source) == 0 || storedSource == 30 || storedSource == 10
                                    || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        MeasurementContext.checkComponent(controller);
                        controller.setConsent(new ConsentPolicy(-10), timestamp, false);
                    } else if (TextUtils.isEmpty(context.getIdentity().getGmpAppId())
                            && remoteConfig != null
                            && remoteConfig.zzg != null
                            && ConsentPolicy.canOverride(30, prefs.getPrefs().getInt("consent_source", 100))) {
                        // The remote path needs an empty GMP app id, a non-null remote bundle, and
                        // canOverride accepting source 30 over the stored source.
                        ConsentPolicy remotePolicy = ConsentPolicy.fromBundle(30, remoteConfig.zzg);
                        // The remote policy applies only if it sets at least one value.
                        for (Object status : remotePolicy.values.values()) {
                            if ((ConsentStatus) status != uninitialized) {
                                mergedPolicy = remotePolicy;
                                break;
                            }
                        }
                    }
                }
                // A merged policy is set with true as the last argument and becomes currentPolicy,
                // the value handed to applyConsent below.
                if (mergedPolicy != null) {
                    MeasurementContext.checkComponent(controller);
                    controller.setConsent(mergedPolicy, timestamp, true);
                    currentPolicy = mergedPolicy;
                }
                MeasurementContext.checkComponent(controller);
                // applyConsent runs on every path, with either the stored policy or the merged
                // one.
                controller.applyConsent(currentPolicy);
                prefs.checkOnWorkerThread();
                // The DMA source comes from the stored dma_consent_settings string, which is
                // parsed even when it is absent (null).
                int dmaSource = ConsentSettings.parse(prefs.getPrefs().getString("dma_consent_settings", null)).source;
                // The ad-personalization default is only logged here. It is never applied.
                ConsentStatus adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                if (adPersonalization != uninitialized) {
                    MeasurementContext.checkInitialized(logger20);
                    logger20.verbose.logWithArg("Default ad personalization consent from Manifest", adPersonalization);
                }
                ConsentStatus userDataDma = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                MeasurementContext ctx3 = (MeasurementContext) controller.host;
                // The DMA ad-user-data setting follows the same precedence as storage consent. A
                // manifest value wins when source -10 can override the stored one. Next, when a
                // GMP app id is present and the stored source is 0 or 30, an empty -10 setting is
                // applied. Otherwise the remote bundle is tried.
                if (userDataDma != uninitialized && ConsentPolicy.canOverride(-10, dmaSource)) {
                    MeasurementContext.checkComponent(controller);
                    EnumMap values = new EnumMap<>(ConsentType.class);
                    values.put(ConsentType.AD_USER_DATA, userDataDma);
                    controller.setDmaConsent(new ConsentSettings(values, -10, null, null), true);
                } else if (!TextUtils.isEmpty(context.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    MeasurementContext.checkComponent(controller);
                    controller.setDmaConsent(new ConsentSettings(-10, null, null, null), true);
                } else {
                    if (TextUtils.isEmpty(context.getIdentity().getGmpAppId())
                            && remoteConfig != null
                            && remoteConfig.zzg != null
                            && ConsentPolicy.canOverride(30, dmaSource)) {
                        // The remote DMA settings are applied only if at least one of their values
                        // is not UNINITIALIZED. The loop stops after the first such value, so they
                        // are applied once.
                        ConsentSettings remoteDmaSettings = ConsentSettings.fromBundle(30, remoteConfig.zzg);
                        for (Object status : remoteDmaSettings.values.values()) {
                            if ((ConsentStatus) status != uninitialized) {
                                MeasurementContext.checkComponent(controller);
                                controller.setDmaConsent(remoteDmaSettings, true);
                                break;
                            }
                        }
                    }
                    // The allow_personalized_ads user property is set from the remote bundle only
                    // when no personalizedAdsPref is stored yet and the bundle yields a non-null
                    // Boolean. remoteConfig.zze is passed as the property's origin argument.
                    if (TextUtils.isEmpty(context.getIdentity().getGmpAppId()) && remoteConfig != null && remoteConfig.zzg != null
                            && prefs.personalizedAdsPref.get() == null) {
                        Boolean allowPersonalizedAds = ConsentSettings.readAllowPersonalizedAds(remoteConfig.zzg);
                        if (allowPersonalizedAds != null) {
                            MeasurementContext.checkComponent(controller);
                            String name = remoteConfig.zze;
                            String value = allowPersonalizedAds.toString();
                            controller.setUserProperty(name, "allow_personalized_ads", value, false, System.currentTimeMillis());
                        }
                    }
                }
                Boolean tcfEnabled = config.getMetadataBoolean("google_analytics_tcf_data_enabled");
                // TCF handling is on when the metadata flag is missing or true, and off only when
                // it is explicitly false.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    MeasurementContext.checkInitialized(logger20);
                    logger20.debug.log("TCF client enabled.");
                    MeasurementContext.checkComponent(controller);
                    controller.checkOnWorkerThread();
                    controller.zzj().debug.log("Register tcfPrefChangeListener.");
                    // The callback and listener are created once and reused on later runs. Holding
                    // the listener in a controller field keeps it reachable, which matters because
                    // SharedPreferences holds registered listeners only weakly.
                    if (controller.tcfListener == null) {
                        controller.tcfCallback = new TcfChangeCallback(controller, ctx3, 1);
                        TcfPrefListener listener = new TcfPrefListener();
                        listener.controller = controller;
                        controller.tcfListener = listener;
                    }
                    controller.getPreferenceStore().getDefaultSharedPrefs().registerOnSharedPreferenceChangeListener(controller.tcfListener);
                    MeasurementContext.checkComponent(controller);
                    controller.updateTcfData();
                }
                LongPreference firstOpenSetting = prefs.firstOpenTime;
                // First open is persisted only while the stored value is 0, using the context's
                // creation timestamp. For example, a stored value of 0 with a creation time of
                // 1000 stores 1000, and any nonzero stored value is kept.
                if (firstOpenSetting.get() == 0L) {
                    MeasurementContext.checkInitialized(logger20);
                    Long firstOpen = timestamp;
                    logger20.verbose.logWithArg("Persisting first open", firstOpen);
                    firstOpenSetting.set(timestamp);
                }
                MeasurementContext.checkComponent(controller);
                ConsentState currentState = controller.consentState;
                // The stored referrer data is cleared only when the consent state both supports
                // this and reports that a reset is needed.
                if (currentState.isSupported() && currentState.needsReset()) {
                    PreferenceStore statePrefs = currentState.host.prefs;
                    MeasurementContext.checkUtility(statePrefs);
                    statePrefs.referrerData.set(null);
                }
                // When the context is not ready and collection is enabled, this only logs: missing
                // permissions, then a missing receiver and service unless the registry is
                // restricted or the config skips that check, and finally that uploading is
                // impossible.
                if (!context.isReady()) {
                    if (context.isCollectionEnabled()) {
                        MeasurementContext.checkUtility(utils);
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementContext.checkInitialized(logger20);
                            logger20.error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementContext.checkInitialized(logger20);
                            logger20.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext3 = context.appContext;
                        if (!ReceiverRegistry.of(appContext3).isRestricted() && !config.skipsServiceCheck()) {
                            if (!MeasurementUtils.isReceiverEnabled(appContext3)) {
                                MeasurementContext.checkInitialized(logger20);
                                logger20.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(appContext3)) {
                                MeasurementContext.checkInitialized(logger20);
                                logger20.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementContext.checkInitialized(logger20);
                        logger20.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // Stored app ids are compared and saved only when the GMP app id or the admob
                    // app id is non-empty.
                    boolean emptyId = TextUtils.isEmpty(context.getIdentity().getGmpAppId());
                    StringPreference instanceIdPref = prefs.instanceIdPref;
                    boolean storeAppIds = !emptyId;
                    if (emptyId) {
                        AppIdentity identity4 = context.getIdentity();
                        identity4.ensureInitialized();
                        storeAppIds = !TextUtils.isEmpty(identity4.admobAppId);
                    }
                    if (storeAppIds) {
                        context.checkReady();
                        String gmpAppId = context.getIdentity().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        String prevAppId = prefs.getPrefs().getString("gmp_app_id", null);
                        AppIdentity identity5 = context.getIdentity();
                        identity5.ensureInitialized();
                        String admobAppId = identity5.admobAppId;
                        prefs.checkOnWorkerThread();
                        // When the ids change, the whole preferences file is cleared but
                        // measurement_enabled is kept. It is read before the clear and written
                        // back after. The local store is reset, the service reconnects, first open
                        // is restamped, and the instance id is dropped.
                        if (MeasurementUtils.appIdsChanged(gmpAppId, prevAppId, admobAppId, prefs.getPrefs().getString("admob_app_id", null))) {
                            MeasurementContext.checkInitialized(logger20);
                            logger20.info.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkOnWorkerThread();
                            prefs.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            if (prefs.getPrefs().contains("measurement_enabled")) {
                                measurementEnabled = prefs.getPrefs().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor clearEditor = prefs.getPrefs().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                prefs.checkOnWorkerThread();
                                SharedPreferences.Editor prefsEditor = prefs.getPrefs().edit();
                                prefsEditor.putBoolean("measurement_enabled", measurementEnabled);
                                prefsEditor.apply();
                            }
                            context.getLocalStore().reset();
                            context.serviceConnector.disconnect();
                            context.serviceConnector.connectIfNeeded();
                            firstOpenSetting.set(timestamp);
                            instanceIdPref.set(null);
                        }
                        // The current ids are always written after the comparison, so the next
                        // startup compares against them.
                        String newGmpAppId = context.getIdentity().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor prevEditor = prefs.getPrefs().edit();
                        prevEditor.putString("gmp_app_id", newGmpAppId);
                        prevEditor.apply();
                        AppIdentity gmpIdentity = context.getIdentity();
                        gmpIdentity.ensureInitialized();
                        String newAdmobAppId = gmpIdentity.admobAppId;
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor gmpEditor = prefs.getPrefs().edit();
                        gmpEditor.putString("admob_app_id", newAdmobAppId);
                        gmpEditor.apply();
                    }
                    // Without analytics-storage consent the stored instance id is cleared before
                    // the controller receives it, so setInstanceId gets null.
                    if (!prefs.getConsent().isGranted(analyticsType)) {
                        instanceIdPref.set(null);
                    }
                    MeasurementContext.checkComponent(controller);
                    controller.setInstanceId(instanceIdPref.get());
                    MeasurementContext.checkUtility(utils);
                    boolean hasRemoteConfig = false;
                    // Tests whether the named remote-config class can be loaded. When it cannot,
                    // any stored feature rollouts are cleared with a notice.
                    try {
                        ((MeasurementContext) utils.host).appContext.getClassLoader()
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        hasRemoteConfig = true;
                    } catch (ClassNotFoundException e) {
                        hasRemoteConfig = false;
                    }
                    if (!hasRemoteConfig) {
                        StringPreference featureRollouts = prefs.featureRollouts;
                        if (!TextUtils.isEmpty(featureRollouts.get())) {
                            MeasurementContext.checkInitialized(logger20);
                            logger20.notice.log("Remote config removed with active feature rollouts");
                            featureRollouts.set(null);
                        }
                    }
                    // The app-id test is computed again here, after the preferences may have been
                    // cleared above.
                    boolean hasAppId = !TextUtils.isEmpty(context.getIdentity().getGmpAppId());
                    if (!hasAppId) {
                        AppIdentity identity6 = context.getIdentity();
                        identity6.ensureInitialized();
                        hasAppId = !TextUtils.isEmpty(identity6.admobAppId);
                    }
                    if (hasAppId) {
                        boolean collectionEnabled = context.isCollectionEnabled();
                        SharedPreferences sharedPrefs = prefs.sharedPrefs;
                        // deferred_analytics_collection is written only when it is not stored yet
                        // and the manifest does not mark collection deactivated. It is stored as
                        // the inverse of collection enabled, so enabled collection stores false.
                        if (sharedPrefs == null || !sharedPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getMetadataBoolean("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                prefs.setDeferredCollection(!collectionEnabled);
                            }
                        }
                        if (collectionEnabled) {
                            MeasurementContext.checkComponent(controller);
                            controller.onCollectionEnabled();
                        }
                        ComponentRegistry registry = context.registry;
                        MeasurementContext.checkComponent(registry);
                        // Starts the tracker, asks for the app instance id into a fresh
                        // AtomicReference that nothing here reads back, and then queues a
                        // ServiceRunnable carrying the app data and the stored default event
                        // parameters.
                        registry.tracker.start();
                        context.getServiceConnector().fetchAppInstanceId(new AtomicReference<>());
                        ScreenServiceConnector mcEntry = context.getServiceConnector();
                        Bundle bundle = prefs.defaultEventParams.getBundle();
                        mcEntry.checkOnWorkerThread();
                        mcEntry.ensureInitialized();
                        zzo payload = mcEntry.buildAppData(false);
                        mcEntry.enqueue(new ServiceRunnable(mcEntry, payload, bundle, 20));
                    }
                }
                // Checks the same three conditions as the receiver registration, then runs a
                // kind-0 ThreadedTask against the controller on a new thread instead of the worker
                // thread.
                if (zzpn.zza() && config.isEnabled(null, FlagConfig.triggersEnabled)) {
                    MeasurementContext.checkUtility(utils);
                    utils.checkOnWorkerThread();
                    if (utils.getTriggerSupport() == 1L) {
                        MeasurementContext.checkComponent(controller);
                        ThreadedTask task = new ThreadedTask(0);
                        task.target = controller;
                        new Thread(task).start();
                    }
                }
                // setupDone is set last, so it is true only when every step above finished without
                // throwing.
                prefs.setupDone.set(true);
                return;
            }
            case 7: {
                // Ensures the manager has started. The result of reference.c.e() then chooses
                // between clearProperty, when it is null, and applyProperty. checkNotEmpty throws
                // when reference.a is empty, and nothing happens when getAppData finds no app
                // data.
                EventTask task = (EventTask) this.second;
                task.manager.ensureStarted();
                zzae reference = (zzae) this.first;
                Object result = reference.c.e();
                EventManager manager = task.manager;
                if (result == null) {
                    String appId = reference.a;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                    zzo appData = manager.getAppData(appId);
                    if (appData != null) {
                        manager.clearProperty(reference, appData);
                    }
                } else {
                    String appId = reference.a;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                    zzo appData = manager.getAppData(appId);
                    if (appData != null) {
                        manager.applyProperty(reference, appData);
                    }
                }
                return;
            }
            case 8: {
                // Does nothing below API level 30. For each trigger it checks the sparse array
                // entry at trigger.c. The trigger is skipped when that value is at least
                // trigger.b: a stored 500 skips a b of 400 but queues a b of 600. processTriggers
                // runs even when nothing was queued.
                MeasurementController controller = (MeasurementController) this.first;
                controller.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray sparseArray = controller.getPreferenceStore().getTriggerTimestamps();
                    for (zzno trigger : (List<zzno>) this.second) {
                        if (sparseArray.contains(trigger.c) && (Long) sparseArray.get(trigger.c) >= trigger.b) {
                            continue;
                        }
                        controller.getPendingTriggers().add(trigger);
                    }
                    controller.processTriggers();
                }
                return;
            }
            case 9: {
                MeasurementContext context4 = (MeasurementContext) ((MeasurementController) this.first).host;
                AppIdentity identity7 = context4.getIdentity();
                String oldAppId = identity7.externalId;
                // The new id is stored in every case. The identity is reset only when a non-null
                // old id differs from the new one, so null to "x" does not reset, while "x" to "y"
                // and "x" to null do.
                String newAppId = (String) this.second;
                boolean changed = oldAppId != null && !oldAppId.equals(newAppId);
                identity7.externalId = newAppId;
                if (changed) {
                    context4.getIdentity().reset();
                }
                return;
            }
            case 10: {
                MeasurementController controller = (MeasurementController) this.second;
                MeasurementOwner owner = controller.getOwner();
                Long sessionId;
                // The session id is null when analytics-storage consent is denied, when the
                // session has expired, or when the stored id is 0. Otherwise it is the stored id.
                if (!owner.getPreferenceStore().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    owner.zzj().warning.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PreferenceStore polConfig = owner.getPreferenceStore();
                    if (!polConfig.isSessionExpired(System.currentTimeMillis()) && owner.getPreferenceStore().sessionIdPref.get() != 0L) {
                        sessionId = owner.getPreferenceStore().sessionIdPref.get();
                    } else {
                        sessionId = null;
                    }
                }
                MeasurementContext ctx2 = (MeasurementContext) controller.host;
                zzdo callback = (zzdo) this.first;
                // A known id is delivered through the utils' sendLong. A null id goes straight to
                // the callback's zza, where a RemoteException is only logged.
                if (sessionId != null) {
                    MeasurementUtils sessionUtils = ctx2.utils;
                    MeasurementContext.checkUtility(sessionUtils);
                    sessionUtils.sendLong(callback, sessionId);
                } else {
                    try {
                        callback.zza(null);
                    } catch (RemoteException e) {
                        MeasurementLogger logger30 = ctx2.logger;
                        MeasurementContext.checkInitialized(logger30);
                        logger30.error.logWithArg("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            case 11:
                ((MeasurementController) this.second).setMeasurementEnabled((Boolean) this.first, true);
                return;
            case 12: {
                MeasurementOwner controller = (MeasurementController) this.second;
                PreferenceStore polConfig = controller.getPreferenceStore();
                // Reads the stored DMA settings and writes the new ones only when canOverride
                // accepts the new source over the stored source. A rejected source is logged at
                // info level and nothing else changes.
                polConfig.checkOnWorkerThread();
                polConfig.checkOnWorkerThread();
                ConsentSettings consentSettingsParsed = ConsentSettings.parse(polConfig.getPrefs().getString("dma_consent_settings", null));
                ConsentSettings newSettings = (ConsentSettings) this.first;
                int existingSource = consentSettingsParsed.source;
                int newSource = newSettings.source;
                if (ConsentPolicy.canOverride(newSource, existingSource)) {
                    SharedPreferences.Editor editor = polConfig.getPrefs().edit();
                    editor.putString("dma_consent_settings", newSettings.serialized);
                    editor.apply();
                    controller.zzj().verbose.logWithArg("Setting DMA consent(FE)", newSettings);
                    MeasurementContext ctx3 = (MeasurementContext) controller.host;
                    ScreenServiceConnector snapshot = ServiceLocator.getConnector(ctx3);
                    // Queues a kind-1 ServiceTask when the connector does not use the remote
                    // service or reports a version of at least 241200. Otherwise it asks the
                    // connector to refresh consent with false.
                    if (!snapshot.usesRemoteService() || snapshot.getUtils().getGmsVersion() >= 241200) {
                        ScreenServiceConnector snapshot2 = ServiceLocator.getConnector(ctx3);
                        ServiceTask task = new ServiceTask(1);
                        task.connector = snapshot2;
                        snapshot2.enqueue(task);
                    } else {
                        ctx3.getServiceConnector().refreshConsent(false);
                    }
                } else {
                    Integer proposedSource = newSource;
                    controller.zzj().info.logWithArg("Lower precedence consent source ignored, proposed source", proposedSource);
                }
                return;
            }
            case 13: {
                MeasurementController controller = ((AppMeasurementDynamiteService) this.second).a.controller;
                MeasurementContext.checkComponent(controller);
                Interceptor newInterceptor = (Interceptor) this.first;
                controller.checkOnWorkerThread();
                controller.ensureInitialized();
                EventInterceptor eventInterceptor = controller.eventInterceptor;
                // Setting the same interceptor again passes, and so does setting one when none is
                // held. Replacing a held interceptor with a different one, null included, fails
                // checkState, and the interceptor is not changed.
                if (newInterceptor != eventInterceptor) {
                    com.google.android.gms.common.internal.Preconditions.checkState(eventInterceptor == null, "EventInterceptor already set.");
                }
                controller.eventInterceptor = newInterceptor;
                return;
            }
            case 14:
                sendCurrentScreen();
                return;
            case 15: {
                // Acts only while a service is bound: it drops the service and reconnects. The
                // ComponentName in first is used only for the log message.
                ScreenServiceConnector connector = ((ServiceConnectionHolder) this.second).connector;
                connector.checkOnWorkerThread();
                if (connector.service != null) {
                    connector.service = null;
                    connector.zzj().verbose.logWithArg("Disconnected from device MeasurementService", (ComponentName) this.first);
                    connector.checkOnWorkerThread();
                    connector.connectIfNeeded();
                }
                return;
            }
            default: {
                // The pending list is created lazily. The Runnable in second is appended, and
                // runPendingTasks is called right away on the manager's worker thread.
                EventManager manager = (EventManager) this.first;
                manager.ensureStarted();
                manager.zzl().checkOnWorkerThread();
                if (manager.pendingTasks == null) {
                    manager.pendingTasks = new ArrayList<>();
                }
                manager.pendingTasks.add((Runnable) this.second);
                manager.runPendingTasks();
                return;
            }
        }
    }
}
