package app.tasks;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

import bitmaps.BitmapCache;
import common.AppComponents;
import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.model.SkinPart;

/**
 * One skin-part thumbnail load of the skin-parts list: the app's executors it runs on, the cell's image,
 * the cache of part bitmaps, the part, and the list's owner that a tap on the thumbnail hands the part to.
 */
public final class WeakHolder {
    public final Object components;
    public WeakReference imageRef;
    public BitmapCache cache;
    public SkinPart part;
    public WeakReference ownerRef;

    public WeakHolder(Object components) {
        this.components = components;
    }

    // The names the part loader (DispatchRunnable kind 1) reads.
    public SkinPart getItem() {
        return part;
    }

    @SuppressWarnings("unchecked")
    public WeakReference<ImageView> getImageViewRef() {
        return (WeakReference<ImageView>) imageRef;
    }

    /** The app's executors this load runs on and posts its result through. */
    public AppComponents getExecutors() {
        return components instanceof AppComponents ? (AppComponents) components : App.pool;
    }
}
