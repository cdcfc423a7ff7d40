package contracts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.List;

/**
 * The pixel editor's view as its state (BelbeNexState) and its click and touch listeners
 * drive it: the face being drawn, its part and side buttons, and the four colour slots.
 * EditorView implements it.
 */
public interface EditorCanvas {

    Context getActivityContext();

    int getImageViewHeight();

    int getImageViewWidth();

    /** The face's base layer, drawn under the overlay. */
    void setBackground(BitmapDrawable drawable);

    /** The first four colours of the palette, one per colour slot. */
    void setColors(List<Integer> colors);

    /** The face as drawn so far. */
    void setForeground(Bitmap bitmap);

    void setImageClickListener(View.OnClickListener listener);

    void setImageTouchListener(View.OnTouchListener listener);

    /** The grid colour over the face. */
    void setImageViewColor(int color);

    /** The thumbnails of the six parts. */
    void setPartsBitmaps(List<Bitmap> bitmaps);
}
