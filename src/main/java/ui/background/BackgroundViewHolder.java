/*
 * Row view holder for one background tile. A full bind (no payloads) sets the premium marks and
 * then does one of two things: for EMPTY_BACKGROUND it shows a static delete icon, and otherwise
 * it cancels any previous load and starts an asynchronous asset load sized to a quarter of the
 * display. A bind with payloads only refreshes the premium marks for each UPDATE_BOUGHT entry.
 * Every bind installs a new BackgroundClickListener, and the current loader is kept in imageLoader
 * so cancelLoading can detach it when the tile is rebound or recycled.
 */
package ui.background;

import app.ralnolin.PriceListener;

import databinding.SkinItemBinding;

import android.view.View;

import app.install.MultiHandler;

import imageloader.ColorPanelState;
import imageloader.ImageLoadRunnable;

import java.util.List;
import java.util.concurrent.ExecutorService;

import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.R;

import utils.BitmapUtils;

import app.recycler.RecyclerHolder;

public final class BackgroundViewHolder extends RecyclerHolder {
    public static final int VIEW_TYPE_ITEM = 0;
    public final SkinItemBinding binding;
    /**
     * Null when no load is pending; set by each non-empty full bind and cleared by cancelLoading.
     */
    public ColorPanelState imageLoader;

    public BackgroundViewHolder(SkinItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public void bind(String backgroundName, MultiHandler settings, List<Object> payloads, boolean isBought) {
        boolean isEmpty = backgroundName.equals("EMPTY_BACKGROUND");
        View itemView = this.a;

        if (payloads == null || payloads.isEmpty()) {
            updateButtonVisibility(isBought, isEmpty);

            if (backgroundName.equals("EMPTY_BACKGROUND")) {
                // The premium marks are hidden again even though updateButtonVisibility already
                // hid them; the icon gets 8dp padding, while pictures get 2dp.
                binding.progress.setVisibility(View.GONE);
                binding.image.setVisibility(View.VISIBLE);
                binding.premiumIcon.setVisibility(View.GONE);
                binding.premiumMark.setVisibility(View.GONE);
                binding.image.setImageResource(R.drawable.ic_background_delete);
                binding.image.setPadding(BitmapUtils.dpToPx(8), BitmapUtils.dpToPx(8), BitmapUtils.dpToPx(8), BitmapUtils.dpToPx(8));
            } else {
                // The previous load is cancelled before a new one starts, and the bitmap is
                // cleared so the old picture does not show while loading.
                cancelLoading();
                binding.progress.setVisibility(View.GONE);
                binding.image.setImageBitmap(null);
                String imagePath = "image_editor_backgrounds/".concat(backgroundName);
                ColorPanelState loader = new ColorPanelState(itemView.getContext(), App.pool);
                imageLoader = loader;
                // Integer division: on a 1080x2400 display the load is requested with 270 and 600.
                int width = BitmapUtils.displayWidth() / 4;
                int height = BitmapUtils.displayHeight() / 4;
                loader.listener = new PriceListener(this, 6);
                // ImageLoadRunnable 0 samples the asset to targetHeight x scale.
                loader.targetHeight = width;
                loader.scale = height;
                loader.path = imagePath;
                ImageLoadRunnable task = new ImageLoadRunnable(loader, 0);
                // the loader's executor sits inside the shared services holder
                loader.registry.executor.execute(task);
                binding.image.setPadding(BitmapUtils.dpToPx(2), BitmapUtils.dpToPx(2), BitmapUtils.dpToPx(2), BitmapUtils.dpToPx(2));
            }
        } else {
            for (Object payload : payloads) {
                // Payloads other than UPDATE_BOUGHT are ignored; duplicates just repeat the same
                // visibility update.
                if (payload.equals("UPDATE_BOUGHT")) {
                    updateButtonVisibility(isBought, isEmpty);
                }
            }
        }

        // The listener is replaced on every bind, payload binds included, so a click uses the
        // latest isBought value.
        itemView.setOnClickListener(new BackgroundClickListener(isEmpty, settings, isBought, backgroundName));
    }

    public void cancelLoading() {
        ColorPanelState loader = imageLoader;
        if (loader == null) return;
        loader.listener = null;
        // The listener and the context reference are both dropped before the loader is forgotten;
        // a second call does nothing because imageLoader is then null.
        loader.contextRef.clear();
        imageLoader = null;
    }

    public void updateButtonVisibility(boolean isBought, boolean isEmpty) {
        // Marks show only for a non-empty, unbought background; for example, isBought false and
        // isEmpty false makes both VISIBLE.
        if (isBought || isEmpty) {
            binding.premiumMark.setVisibility(View.GONE);
            binding.premiumIcon.setVisibility(View.GONE);
        } else {
            binding.premiumMark.setVisibility(View.VISIBLE);
            binding.premiumIcon.setVisibility(View.VISIBLE);
        }
    }
}
