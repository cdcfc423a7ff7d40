package app.executor;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** View-binding lookup and the saved-skin file helpers of the skin gallery. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The view with this id among rootView's children and their descendants (not rootView itself); null if none. */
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

    /** Writes the skin as "<id>.png" into the skin gallery folder; true when it is written. */
    public static boolean saveSkinBitmap(Context context, long id, Bitmap skin) {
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

    /** Deletes the saved skin "<id>.png" from the skin gallery folder; true when it is gone. */
    public static boolean deleteSkinFile(Context context, long id) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery");
        File file = new File(folder, id + ".png");
        return file.delete();
    }
}
