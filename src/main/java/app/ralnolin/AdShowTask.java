package app.ralnolin;

import android.graphics.Bitmap;
import android.view.View;

import imageloader.ImageLoadListener;

/**
 * Hands a background image load to its [target] by [kind]: 0 a sticker-shop cell (StickerViewHolder), whose
 * progress shows while its sticker loads into the cell's image (iconTick).
 */
public final class AdShowTask implements ImageLoadListener {
    public final Object target;
    public final int kind;

    public AdShowTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLoadStarted() {
        StickerViewHolder holder = (StickerViewHolder) target;
        holder.binding.progress.setVisibility(View.VISIBLE);
        holder.binding.iconTick.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        StickerViewHolder holder = (StickerViewHolder) target;
        holder.binding.progress.setVisibility(View.GONE);
        holder.binding.iconTick.setImageBitmap(bitmap);
        holder.binding.iconTick.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        StickerViewHolder holder = (StickerViewHolder) target;
        holder.binding.progress.setVisibility(View.GONE);
    }
}
