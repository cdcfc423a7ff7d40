package app.executor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Child-view lookup for the hand-bound dialogs, and the skin gallery's PNG writer. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The view with that id among the root's children and their descendants (not the root itself), or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View rootView, int id) {
        return (T) findChildViewById(rootView, id);
    }

    /** Writes the skin as "<id>.png" in the app's Pictures/"Skin gallery" folder; false when it cannot. */
    public static boolean saveSkinBitmap(Context context, long id, Bitmap skin) {
        if (skin == null) {
            return false;
        }
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery");
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, id + ".png"))) {
            return skin.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the saved skin "<id>.png" from the app's Pictures/"Skin gallery" folder; true when it is gone. */
    public static boolean deleteSkinFile(Context context, long id) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery");
        return new File(folder, id + ".png").delete();
    }
}
