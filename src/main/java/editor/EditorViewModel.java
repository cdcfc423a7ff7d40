package editor;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the image editor's main image across recreation; the editor observes it and shows each new
 * bitmap. The save thread reads the same value as bitmap.
 */
public class EditorViewModel extends ViewModel {
    /** The longest side a bitmap may have to be drawn on a canvas. */
    public static final int MAX_SIDE = 4096;

    public final MutableLiveData<Bitmap> image = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> bitmap = image;

    /**
     * Posts the bitmap from any thread: 0 when it is taken, 1 when there is none, 2 when it is too
     * big to show.
     */
    public int setBitmap(Bitmap value) {
        if (value == null || value.isRecycled()) {
            return 1;
        }
        if (value.getWidth() > MAX_SIDE || value.getHeight() > MAX_SIDE) {
            return 2;
        }
        image.postValue(value);
        return 0;
    }
}
