package editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.editor.BankTouchView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * Commits the open overlay into the main image when its mode is finished: kind 0 the stickers,
 * kind 1 the texts. The overlay is drawn on the UI thread, laid onto a copy of the image here, and
 * the result goes to the view model; then the mode closes and runnable (or the switch to the
 * default mode) runs.
 */
public final class ModeCloseThread extends Thread {
    public final ImageEditor editor;
    public final Runnable runnable;
    public final int kind;

    public ModeCloseThread(ImageEditor editor, Runnable runnable, int kind) {
        this.editor = editor;
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        BankTouchView layer = kind == 0 ? editor.stickerView : editor.textView;
        Bitmap image = editor.viewModel.image.getValue();
        Bitmap result = null;
        if (image != null && !layer.getBank().isEmpty() && layer.getWidth() > 0 && layer.getHeight() > 0) {
            FutureTask<Bitmap> capture = new FutureTask<>(() -> {
                ImageEditor.blockTouches(editor);
                // No selection frame or handles in the committed picture.
                if (layer.selected != null) {
                    layer.selected.focused = false;
                    layer.selected = null;
                }
                Bitmap overlay = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
                layer.draw(new Canvas(overlay));
                return overlay;
            });
            editor.post(capture);
            Bitmap overlay;
            try {
                overlay = capture.get();
            } catch (InterruptedException | ExecutionException e) {
                ImageEditor.runIfAlive(editor, () -> ImageEditor.unblockTouches(editor));
                return;
            }
            // The overlay lies over the image view, so the inverse of its image matrix takes view
            // coordinates to the bitmap's.
            Matrix toBitmap = new Matrix();
            editor.imageView.getImageViewMatrix().invert(toBitmap);
            result = image.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            canvas.concat(toBitmap);
            canvas.drawBitmap(overlay, 0.0F, 0.0F, new Paint(Paint.FILTER_BITMAP_FLAG));
            overlay.recycle();
        }
        Bitmap committed = result;
        ImageEditor.runIfAlive(editor, () -> {
            if (committed != null) {
                editor.viewModel.image.setValue(committed);
                editor.modified = true;
            }
            Runnable next = runnable != null ? runnable : () -> editor.setMode(ImageEditor.INITIAL_MODE);
            if (kind == 0) {
                editor.closeStickerMode(next);
            } else {
                editor.closeTextMode(next);
            }
            ImageEditor.unblockTouches(editor);
        });
    }
}
