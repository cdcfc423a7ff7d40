/*
 * Multi-role callback whose kind, target and payload mean different things for each interface it
 * implements. It removes consumed purchases from the billing manager and loads a batch of stored
 * events together with their metadata. It builds installation info such as SDK levels, device type
 * or installer, and wraps component creation in trace sections. It deletes events or records
 * dropped ones, launches the in-app review flow, and forwards intents. On consent success it
 * either starts ads right away or shows the consent form first. It also clears finished tasks from
 * a result cache.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;

import app.install.InstallationInfo;
import com.android.billingclient.api.BillingResult;
import app.ralnolin.FileHelper;
import billing.PurchaseManager;
import binding.TextPanelBinding;
import collections.KeyedMap;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.TraceTask;
import container.ComponentContainer;
import com.google.android.datatransport.Priority;
import drawer.DrawerController;
import metrics.PayloadCode;
import scheduling.EventStore;
import service.IntentHandler;
import service.ResultCache;
import storage.DatabaseTask;
import storage.EventConfig;
import storage.EventMetadataRow;
import storage.PersistedEvent;
import storage.SqliteEventStore;
import sync.EventHandler;
import transportcontext.EventData;
import transportcontext.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class ConsentUpdateListener implements OnConsentInfoUpdateSuccessListener, ConsumeResponseListener, OnCompleteListener, EventHandler, DatabaseTask, Continuation, ComponentFactory {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Review-flow form: kind 2, with the helper as payload and the activity as target, as
     * onComplete expects.
     */
    public ConsentUpdateListener(FileHelper fileHelper, Activity activity) {
        this.kind = 2;
        this.payload = fileHelper;
        this.target = activity;
    }

    /**
     * Note the order: the first argument becomes target and the second becomes payload.
     */
    public ConsentUpdateListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        ((PurchaseManager) this.target).consumedPurchases.remove((Purchase) this.payload);
        billingResult.getClass();
    }

    @Override // storage.DatabaseTask
    public final Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        SqliteEventStore sqliteEventStore = (SqliteEventStore) this.target;
        EventConfig eventConfig = sqliteEventStore.config;
        int limit = eventConfig.loadBatchSize;
        EventRecord eventRecord = (EventRecord) this.payload;
        ArrayList events = sqliteEventStore.loadEvents(sQLiteDatabase, eventRecord, limit);
        // Fill the remaining batch with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != eventRecord.priority) {
                int size = events.size();
                int remaining = eventConfig.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                DrawerController builder = EventRecord.builder();
                builder.setBackendName(eventRecord.backendName);
                // A null enum constant never comes from values(), so the throw only guards the
                // builder contract.
                if (priority != null) {
                    builder.priority = priority;
                    builder.extras = eventRecord.extras;
                    events.addAll(sqliteEventStore.loadEvents(sQLiteDatabase, builder.build(), remaining));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a clause such as "event_id IN (4,7,9)" from the loaded event ids, comma-separated
        // with no trailing comma.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i3 = 0; i3 < events.size(); i3++) {
            sb.append(((PersistedEvent) events.get(i3)).id);
            if (i3 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            Cursor cursor = query;
            while (cursor.moveToNext()) {
                long j = cursor.getLong(0);
                // The long key is boxed to Long for both get and put, so lookups match; each event
                // gathers a set of its name and value rows.
                Set set = (Set) hashMap.get(j);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(j, set);
                }
                set.add(new EventMetadataRow(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            query.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            // Events without metadata rows are left as loaded.
            if (hashMap.containsKey(persistedEvent.id)) {
                TextPanelBinding eventBuilder = persistedEvent.event.toBuilder();
                long j2 = persistedEvent.id;
                for (EventMetadataRow eventMetadataRow : (Set<EventMetadataRow>) hashMap.get(j2)) {
                    eventBuilder.addMetadata(eventMetadataRow.name, eventMetadataRow.value);
                }
                EventData eventData = eventBuilder.build();
                // set() replaces the element in place, so batch order stays the same while the
                // event now carries its metadata.
                listIterator.set(new PersistedEvent(j2, persistedEvent.context, eventData));
            }
        }
        return events;
    }

    @Override // components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kind 8 builds an InstallationInfo named by target, whose value the payload's kind
        // selects, and any other kind traces a wrapped factory.
        String value;
        switch (this.kind) {
            case 8:
                Context context = (Context) componentContainer.get(Context.class);
                switch (((ConsentFailureListener) this.payload).kind) {
                    case 7:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Kind 7 gives the target SDK level, or "" if the application info is
                        // null.
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 8:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is only read on API 24 and above; earlier levels give "".
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        } else {
                            value = "";
                            break;
                        }
                    case 9:
                        int i = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        } else {
                            // Checks run in order: tv, then watch, then auto, then embedded, with
                            // embedded only on API 26 or later; an ordinary device yields "".
                            value = context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
                            break;
                        }
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // Spaces and slashes in the installer package become underscores, for
                        // example "a b/c" becomes "a_b_c"; no installer yields "".
                        value = installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
                        break;
                }
                return new InstallationInfo((String) this.target, value);
            default:
                TraceTask traceTask = (TraceTask) this.payload;
                String str = (String) this.target;
                try {
                    // The section is named by target; endSection runs in finally, so the trace
                    // section closes even if create throws.
                    Trace.beginSection(str);
                    return traceTask.factory.create(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override // sync.EventHandler
    public final Object execute() {
        switch (this.kind) {
            case 3:
                // Kind 3 deletes the events whose ids are in the payload.
                SqliteEventStore sqliteEventStore2 = (SqliteEventStore) ((EventStore) this.target).store;
                sqliteEventStore2.getClass();
                Iterable iterable = (Iterable) this.payload;
                // With an empty id list no DELETE statement is built or run.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(iterable);
                    sqliteEventStore2.getDatabase().compileStatement(str).execute();
                }
                return null;
            default:
                // Other kinds walk a map from log source name to count and record each as dropped
                // events with the INVALID_PAYLOD reason.
                EventStore eventStore = (EventStore) this.target;
                eventStore.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    long intValue = ((Integer) entry.getValue()).intValue();
                    PayloadCode code = PayloadCode.INVALID_PAYLOD;
                    String str2 = (String) entry.getKey();
                    ((SqliteEventStore) eventStore.metricsStore).recordDroppedEvent(intValue, code, str2);
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            // Kind 2 receives the result of the review-info request.
            case 2:
                FileHelper helper = (FileHelper) this.payload;
                helper.getClass();
                // If the request failed, no review flow is launched and the rating flag is not
                // set.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ((ReviewManager) helper.manager).launchReviewFlow((Activity) this.target, reviewInfo)
                            .addOnCompleteListener(new ConsentFailureListener(11));
                }
                return;
            default:
                ((IntentHandler) this.target).handleIntent((Intent) this.payload);
                return;
        }
    }

    @Override // consent.ConsentUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        ConsentCallback consentCallback = new ConsentCallback((AdManager) this.payload);
        Activity activity = (Activity) this.target;
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            consentCallback.onConsentFormDismissed(null);
        } else {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentCallback);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ResultCache resultCache = (ResultCache) this.target;
        String str = (String) this.payload;
        // The cache is locked so the removal cannot interleave with other synchronized access to
        // it.
        synchronized (resultCache) {
            // The finished task is no longer pending for this key.
            ((KeyedMap) resultCache.pendingTasks).remove(str);
            // The same task is returned, so the next step in the chain sees the original result or
            // failure.
            return task;
        }
    }
}
