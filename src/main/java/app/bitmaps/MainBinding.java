package app.bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.io.IOException;
import java.io.InputStream;

/** Bitmap helpers of the image editor (sticker icons, picture loading) and the dialogs' soft-input setup. */
public final class MainBinding {
    private MainBinding() {
    }

    /** The drawable drawn into a square bitmap of the given size. */
    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The image at uri, sampled down by powers of two to fit within reqWidth x reqHeight; null if unreadable. */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** API 30 and later: the dialog window lays out edge to edge so the keyboard insets reach its content. */
    public static void setupSoftInput(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
