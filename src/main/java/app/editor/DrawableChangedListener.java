package app.editor;

import android.graphics.drawable.Drawable;

/** Told when ImageViewTouch gets a new drawable. */
public interface DrawableChangedListener {
    void onDrawableChanged(Drawable drawable);
}
