package app.ralnolin;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import imageloader.ImageLoadListener;

/**
 * A small relay told apart by kind: 8 is the sticker list's owner (the StickerPicker that a
 * sticker tap reaches through owner); 6 is a background cell's image-load callback (owner is the
 * cell), which shows the progress (2131297047) while the thumbnail loads and then the thumbnail
 * (2131296850).
 */
public final class PriceListener implements ImageLoadListener {
    public final Object owner;
    public final int kind;

    public PriceListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private View cellView(int id) {
        return ((RecyclerView.ViewHolder) owner).itemView.findViewById(id);
    }

    @Override
    public void onLoadStarted() {
        if (kind == 6) {
            cellView(2131297047).setVisibility(View.VISIBLE);
            cellView(2131296850).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (kind == 6) {
            cellView(2131297047).setVisibility(View.GONE);
            ImageView image = (ImageView) cellView(2131296850);
            image.setImageBitmap(bitmap);
            image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed() {
        if (kind == 6) {
            cellView(2131297047).setVisibility(View.GONE);
        }
    }
}
