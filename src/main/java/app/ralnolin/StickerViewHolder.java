/*
 * Binds one sticker row: resolves the name through StickerRepository, derives bought and saved
 * flags from PurchaseChecker, shows icons matching those flags and loads a thumbnail in the
 * background with a ColorPanelState task run on its registry's executor. The flags are read by
 * ActionClickListener kind 0 when the row is clicked, and a payload bind with UPDATE_BOUGHT
 * refreshes only the flags and icons.
 */
package app.ralnolin;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.anim.ActivityResultHandler;
import app.bindings.TextPanelBinding;
import app.install.MultiHandler;
import imageloader.ColorPanelState;
import imageloader.ImageLoadRunnable;
import app.prefs.PurchaseChecker;
import app.recycler.RecyclerHolder;
import app.repository.StickerRepository;
import utils.BitmapUtils;
import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.image_editor.model.Sticker;

public final class StickerViewHolder extends RecyclerHolder {
    public final TextPanelBinding binding;
    /**
     * Set by updateState; both stay false until the first bind.
     */
    public boolean bought = false;
    public boolean saved = false;
    /**
     * Pending image load, replaced on each full bind and cleared on recycle.
     */
    public ColorPanelState loadTask;


    public StickerViewHolder(final TextPanelBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

    public final void bindSticker(String sticker, final ActivityResultHandler listener, final List payloads) {

        final Sticker s = StickerRepository.getInstance().getSticker(sticker);
        // An unknown name returns before the click listener is set, so the row keeps whatever
        // listener it had.
        if (s == null) {
            return;
        }

        final View itemView = this.itemView;

        // A payload bind touches only state and icons, ignoring other payload values, and the
        // image stays as loaded.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload.equals("UPDATE_BOUGHT")) {
                    updateState(sticker);
                    updateIcons();
                }
            }
        } else {
            final String id = sticker;

            updateState(id);
            updateIcons();
            final String stickerPath = s.getStickerPath();
            // Any earlier load loses its listener before the new one starts.
            if (loadTask != null) {
                loadTask.listener = null;
                loadTask = null;
            }

            ColorPanelState task = new ColorPanelState(itemView.getContext(), App.container);
            this.loadTask = task;
            // The bound is a quarter of the screen: targetHeight gets width/4 and scale height/4,
            // e.g. 270 and 480 on a 1080 x 1920 screen.
            final int n = BitmapUtils.getScreenWidth() / 4;
            final int n2 = BitmapUtils.getScreenHeight() / 4;
            task.listener = new AdShowTask(this, 0);
            task.targetHeight = n;
            task.scale = n2;
            task.path = stickerPath;
            ImageLoadRunnable runnable = new ImageLoadRunnable(task, 0);
            task.registry.executor.execute(runnable);
        }
        // Set on both bind paths with kind 0; the click handler reads bought and saved at click
        // time.
        itemView.setOnClickListener(new ActionClickListener(this, listener, sticker, 0));
    }

    /**
     * Two linear scans, one of the bought list and one of the saved list; a sticker can be in
     * both.
     */
    public final void updateState(final String s) {
        final Context context = itemView.getContext();
        Iterator<String> iterator = PurchaseChecker.getInstance(context).boughtStickers.iterator();
        boolean bought = false;
        while (iterator.hasNext()) {
            if (s.equals(iterator.next())) {
                bought = true;
                break;
            }
        }
        this.bought = bought;
        boolean saved = false;
        for (String saved1 : (ArrayList<String>) PurchaseChecker.getInstance(context).savedStickers) {
            if (s.equals(saved1)) {
                saved = true;
                break;
            }
        }
        this.saved = saved;
    }

    public final void updateIcons() {
        // Neither flag: star and reset shown, delete hidden. Otherwise delete is shown with the
        // pro icon when bought, or the add variant when only saved.
        if (!this.bought && !this.saved) {
            ((AppCompatImageView) this.binding.iconStar).setVisibility(View.VISIBLE);
            ((AppCompatImageView) this.binding.iconReset).setVisibility(View.VISIBLE);
            ((AppCompatImageView) this.binding.iconDelete).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) this.binding.iconStar).setVisibility(View.GONE);
            ((AppCompatImageView) this.binding.iconReset).setVisibility(View.GONE);
            ((AppCompatImageView) this.binding.iconDelete).setVisibility(View.VISIBLE);
            if (this.bought) {
                ((AppCompatImageView) this.binding.iconDelete).setImageResource(R.drawable.ic_sticker_pro);
            } else {
                ((AppCompatImageView) this.binding.iconDelete).setImageResource(R.drawable.ic_sticker_pro_add);
            }
        }
    }


}
