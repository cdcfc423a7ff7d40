package drawer;

import java.lang.ref.WeakReference;

import common.AppComponents;
import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem;

/** One pack-preview load of the pack gallery (kind 19): the app's executors, the row's image and the pack. */
public final class DrawerController {
    public final Object components;
    public final int kind;
    public WeakReference imageRef;
    public RalnoLinItem item;

    public DrawerController(Object components, int kind) {
        this.components = components;
        this.kind = kind;
    }

    // The name the pack-preview loader (DispatchRunnable kind 7) reads.
    public WeakReference getImageViewRef() {
        return imageRef;
    }

    /** The app's executors this load runs on and posts its result through. */
    public AppComponents getExecutors() {
        return components instanceof AppComponents ? (AppComponents) components : App.pool;
    }
    /** The row's image, as the thumbnail delivery (UiTask kinds 18 and 19) reads it. */
    public WeakReference getContent() {
        return imageRef;
    }

    /** Kind 12: the cached module-name lookup of Kotlin's debug metadata (its three reflective methods, null when absent). */
    public Object moduleMethod;
    public Object descriptorMethod;
    public Object nameMethod;

    public DrawerController(Object moduleMethod, Object descriptorMethod, Object nameMethod, int kind) {
        this(null, kind);
        this.moduleMethod = moduleMethod;
        this.descriptorMethod = descriptorMethod;
        this.nameMethod = nameMethod;
    }

    /** TransportContext.Builder role (EventRecord.builder(), ConsentUpdateListener/ConsentFailureListener): the context being built. */
    public com.google.android.datatransport.Priority priority;
    public byte[] extras;
    private String backendName;

    public DrawerController setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public transportcontext.EventRecord build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName, priority");
        }
        return new transportcontext.EventRecord(backendName, priority, extras);
    }

    /** Encoder role (service.AnimationEndListener.encoder): writes an event payload to the stream. */
    public void encode(Object value, java.io.OutputStream stream) throws java.io.IOException {
        ((payload.EventPayload) value).writeTo(stream);
    }
}
