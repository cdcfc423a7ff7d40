package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.prefs.PurchaseChecker;
import app.ralnolin.ActionClickListener;
import binding.StickerItemBinding;
import imageloader.ColorPanelState;
import imageloader.ImageLoadListener;
import imageloader.ImageLoadRunnable;
import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.image_editor.model.Sticker;
import utils.BitmapUtils;

/**
 * A cell of the image editor's sticker picker: the sticker, loaded in the background, with its premium mark
 * while it is locked and its icon once it is bought or saved. [unlocked] lets a tap put it into the editor.
 */
public final class StickerHolder extends RecyclerView.ViewHolder implements ImageLoadListener {
    public final StickerItemBinding binding;
    public boolean unlocked;
    public ColorPanelState loadTask;

    public StickerHolder(StickerItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public void bind(Sticker sticker, Object listener, List payloads) {
        Context context = itemView.getContext();
        PurchaseChecker purchases = PurchaseChecker.getInstance(context);
        boolean owned = purchases.stickerIdsBilling.contains(sticker.id()) || purchases.stickerIdsDiamonds.contains(sticker.id());
        unlocked = owned || BitmapUtils.isPurchased();
        binding.premiumIcon.setVisibility(owned ? View.VISIBLE : View.GONE);
        binding.premiumMark.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        if (payloads != null && !payloads.isEmpty()) {
            return;
        }
        clearAnimations();
        ColorPanelState task = new ColorPanelState(context, App.pool);
        loadTask = task;
        task.listener = this;
        task.path = sticker.getStickerPath();
        // ImageLoadRunnable 0 samples the asset to targetHeight x scale.
        task.targetHeight = BitmapUtils.getScreenWidth() / 4;
        task.scale = BitmapUtils.getScreenHeight() / 4;
        App.pool.executor.execute(new ImageLoadRunnable(task, 0));
        itemView.setOnClickListener(new ActionClickListener(this, listener, sticker, 3));
    }

    /** Drops the cell's pending sticker load, so that a recycled cell is not given another sticker. */
    public void clearAnimations() {
        if (loadTask != null) {
            loadTask.listener = null;
            loadTask.contextRef.clear();
            loadTask = null;
        }
        binding.image.clearAnimation();
    }

    @Override
    public void onLoadStarted() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.image.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        binding.progress.setVisibility(View.GONE);
        binding.image.setImageBitmap(bitmap);
        binding.image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        binding.progress.setVisibility(View.GONE);
    }
}
