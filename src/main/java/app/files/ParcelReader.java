package app.files;

import android.content.Context;

import java.io.File;

/** Files of the image-editor gallery (filesDir/"Image editor gallery"). */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** The gallery file of that name, or null without a name. */
    public static File getImageFile(Context context, String name) {
        if (name == null) {
            return null;
        }
        return new File(new File(context.getFilesDir(), "Image editor gallery"), name);
    }
}
