/*
 * One listener class that serves many callback interfaces, and the kind given at construction
 * picks what each method does. For status events, kinds 2 to 5 map to started, ended, cancelled
 * and paused, and any other kind maps to resumed. As a database task, kind 20 lists the transport
 * contexts that have stored events, and other kinds encode an event payload to bytes. As a
 * component factory it hands out executors or registrar-built components. The task callbacks
 * record that the rating flow ran, or return fixed codes.
 */
package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.prefs.AppPreferences;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import components.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentFactory;
import components.LazyComponent;
import concurrency.MainThreadExecutor;
import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import container.ComponentContainer;
import delivery.EventSink;
import drawer.DrawerController;
import mapping.PriorityMapper;
import payload.EventPayload;
import service.AnimationEndListener;
import status.ResultData;
import status.ResultListener;
import status.StatusListener;
import storage.DatabaseTask;
import transport.DataTransportHandler;
import transportcontext.EventRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class ConsentFailureListener implements OnConsentInfoUpdateFailureListener, AcknowledgePurchaseResponseListener, StatusListener, OnCompleteListener, ComponentFactory, DatabaseTask, OnSuccessListener, Continuation, DataTransportHandler, EventSink {
    /**
     * Set once, so each instance fills a single role; callers must pass the kind that matches the
     * interface they use it through.
     */
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override // status.StatusListener
    public final void dispatch(ResultListener resultListener, ResultData resultData, boolean flag) {
        switch (this.kind) {
            case 2:
                resultListener.onStarted(resultData);
                return;
            case 3:
                resultListener.onEnded(resultData);
                return;
            case 4:
                resultListener.onCancelled(resultData);
                return;
            case 5:
                resultListener.onPaused();
                return;
            default:
                resultListener.onResumed();
                return;
        }
    }

    @Override // storage.DatabaseTask
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 20:
                // The join keeps only contexts that have at least one event, and DISTINCT returns
                // each such context once, however many events it has.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        DrawerController builder = EventRecord.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        // The stored integer priority is turned back into a Priority through
                        // PriorityMapper.
                        builder.priority = PriorityMapper.fromValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // Extras are kept as Base64 text with flag 0, Base64.DEFAULT; a NULL
                        // column stays null rather than an empty array.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if building a record throws.
                    rawQuery.close();
                }
            default:
                EventPayload eventPayload = (EventPayload) obj;
                eventPayload.getClass();
                // The encoder is a shared static field of AnimationEndListener.
                DrawerController encoder = AnimationEndListener.encoder;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(eventPayload, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override // components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 17: {
                LazyComponent lazyComponent = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            }
            case 21:
                return TransportRegistrar.c(componentContainer);
            case 22:
                return TransportRegistrar.b(componentContainer);
            case 23:
                return TransportRegistrar.a(componentContainer);
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }

    @Override // consent.ConsentListener
    public final void onConsentInfoUpdateFailure(FormError consentError) {
    }

    /** Kind 1 (PurchaseManager): the acknowledge response is ignored. */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        AppPreferences.getInstance().putBoolean2("PREF_RATE_SHOWED", true);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((Integer) obj).intValue();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            case 26:
                return 403;
            default:
                return -1;
        }
    }
}
