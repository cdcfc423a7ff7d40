package tasks;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.ui.task.UiTask;
import loader.ImageLoader;

/**
 * Runs a gallery-picture load off the main thread: finds the picture in the image-editor gallery folder
 * and hands its shareable uri to the main thread, where UiTask 20 shares it unless the load was cleared.
 */
public final class ImageLoadTask implements Runnable {
    public final ImageLoader loader;
    public final int kind;

    public ImageLoadTask(ImageLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = (Activity) loader.activityReference.get();
        if (activity == null || loader.item == null) {
            return;
        }
        File file = new File(new File(activity.getFilesDir(), "Image editor gallery"), loader.item.getImage());
        if (!file.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        loader.components.mainHandler.post(new UiTask(loader, uri, 20));
    }
}
