package contracts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.List;

/** The pixel editor's view (EditorView) as its state (BelbeNexState) and tool listeners drive it. */
public interface EditorCanvas {
    Context getActivityContext();

    int getImageViewHeight();

    int getImageViewWidth();

    void setBackground(BitmapDrawable bitmapDrawable);

    void setColors(List<Integer> colors);

    void setForeground(Bitmap bitmap);

    void setImageClickListener(View.OnClickListener clickListener);

    void setImageViewColor(int color);

    void setPartsBitmaps(List<Bitmap> bitmapList);
}
