/*
 * Loads a picked picture on its own thread and hands each stage back through
 * ImageEditor.runIfAlive as an ImageEditorActionRunnable with a step code. The loading dialog is
 * made in the constructor, before the thread starts, and the decoded bitmap is left in image for
 * step 4 to read.
 */
package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import app.bitmaps.MainBinding;
import app.progress.SkinSaveListener;
import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import utils.BitmapUtils;

/**
 * Imports a picked picture into the image editor off the UI thread; ImageEditorActionRunnable
 * reports on the UI thread: 0 loading shown, 1 loading hidden, 2 out of memory, 3 unreadable,
 * 4 the picture opens in the editor.
 */
public final class BackPressHandler extends Thread {
    public final ImageEditor editor;
    public final Uri uri;
    public final SkinSaveListener progressDialog;
    public Bitmap image;

    public BackPressHandler(ImageEditor editor, Uri uri) {
        this.editor = editor;
        this.uri = uri;
        this.progressDialog = SkinSaveListener.make(editor, editor.getContext().getString(R.string.loading));
    }

    @Override
    public void run() {
        ImageEditor.runIfAlive(editor, new ImageEditorActionRunnable(this, 0));
        Bitmap bitmap;
        try {
            // Targets half the screen size: a 4000x3000 picture on a 1080x2400 screen gets sample
            // 2 (2000x1500), since halving again leaves 750 rows, under the 1200 asked for.
            bitmap = MainBinding.decodeSampledBitmap(editor.getContext(), uri,
                    BitmapUtils.getScreenWidth() / 2, BitmapUtils.getScreenHeight() / 2);
        } catch (OutOfMemoryError e) {
            // Loading is hidden before each outcome, here and below, so the dialog is gone when
            // the result shows.
            ImageEditor.runIfAlive(editor, new ImageEditorActionRunnable(this, 1));
            ImageEditor.runIfAlive(editor, new ImageEditorActionRunnable(this, 2));
            return;
        }
        ImageEditor.runIfAlive(editor, new ImageEditorActionRunnable(this, 1));
        if (bitmap == null) {
            ImageEditor.runIfAlive(editor, new ImageEditorActionRunnable(this, 3));
            return;
        }
        image = bitmap;
        ImageEditor.runIfAlive(editor, new ImageEditorActionRunnable(this, 4));
    }
}
