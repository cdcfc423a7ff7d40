package loader;

import android.app.Activity;

import java.lang.ref.WeakReference;

import common.AppComponents;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;

/**
 * One background load of an image-editor gallery picture (kind 11): the activity it is for, the app's
 * executors, the picture and the callback that gets the result; the presenter keeps the latest one and
 * clears it when another starts.
 */
public final class ImageLoader {
    public final WeakReference activityReference;
    public final AppComponents components;
    public final int kind;
    public ImageEditorGalleryItem item;
    public Object callback;

    public ImageLoader(Activity activity, AppComponents components, int kind) {
        this.activityReference = new WeakReference(activity);
        this.components = components;
        this.kind = kind;
    }

    /** The activity reference, as the presenter's holder callers name it. */
    public WeakReference getReference() {
        return activityReference;
    }
}
