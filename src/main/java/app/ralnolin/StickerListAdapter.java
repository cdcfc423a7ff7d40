/*
 * Adapter for a fixed list of fifty stickers whose names the constructor adds in order, so
 * position n shows image_editor_sticker_(n+1). Each row is a StickerViewHolder built from the
 * text-colour item layout and bound with the owning ActivityResultHandler, which its click handler
 * uses to reach the presenter. notifyBought sends an UPDATE_BOUGHT payload that makes the holder
 * refresh only its purchase icons, and onViewRecycled detaches a holder from its pending image
 * load.
 */
package app.ralnolin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import app.anim.ActivityResultHandler;
import app.bindings.TextPanelBinding;
import app.executor.ViewBinder;
import app.recycler.AdapterHolder;
import app.recycler.RecyclerHolder;
import ru.quavilio.skin_master_for_mcpe.R;

public final class StickerListAdapter extends AdapterHolder {
    /**
     * These names are also the keys StickerRepository.getSticker resolves; their order defines
     * list positions.
     */
    public final ArrayList stickerNames = new ArrayList<>();

    /**
     * The owner is kept for every bind and reaches ActionClickListener kind 0, which reads its
     * activity's presenter.
     */
    public StickerListAdapter(ActivityResultHandler activityResultHandler) {
        this.owner = activityResultHandler;
        this.stickerNames.add("image_editor_sticker_1");
        this.stickerNames.add("image_editor_sticker_2");
        this.stickerNames.add("image_editor_sticker_3");
        this.stickerNames.add("image_editor_sticker_4");
        this.stickerNames.add("image_editor_sticker_5");
        this.stickerNames.add("image_editor_sticker_6");
        this.stickerNames.add("image_editor_sticker_7");
        this.stickerNames.add("image_editor_sticker_8");
        this.stickerNames.add("image_editor_sticker_9");
        this.stickerNames.add("image_editor_sticker_10");
        this.stickerNames.add("image_editor_sticker_11");
        this.stickerNames.add("image_editor_sticker_12");
        this.stickerNames.add("image_editor_sticker_13");
        this.stickerNames.add("image_editor_sticker_14");
        this.stickerNames.add("image_editor_sticker_15");
        this.stickerNames.add("image_editor_sticker_16");
        this.stickerNames.add("image_editor_sticker_17");
        this.stickerNames.add("image_editor_sticker_18");
        this.stickerNames.add("image_editor_sticker_19");
        this.stickerNames.add("image_editor_sticker_20");
        this.stickerNames.add("image_editor_sticker_21");
        this.stickerNames.add("image_editor_sticker_22");
        this.stickerNames.add("image_editor_sticker_23");
        this.stickerNames.add("image_editor_sticker_24");
        this.stickerNames.add("image_editor_sticker_25");
        this.stickerNames.add("image_editor_sticker_26");
        this.stickerNames.add("image_editor_sticker_27");
        this.stickerNames.add("image_editor_sticker_28");
        this.stickerNames.add("image_editor_sticker_29");
        this.stickerNames.add("image_editor_sticker_30");
        this.stickerNames.add("image_editor_sticker_31");
        this.stickerNames.add("image_editor_sticker_32");
        this.stickerNames.add("image_editor_sticker_33");
        this.stickerNames.add("image_editor_sticker_34");
        this.stickerNames.add("image_editor_sticker_35");
        this.stickerNames.add("image_editor_sticker_36");
        this.stickerNames.add("image_editor_sticker_37");
        this.stickerNames.add("image_editor_sticker_38");
        this.stickerNames.add("image_editor_sticker_39");
        this.stickerNames.add("image_editor_sticker_40");
        this.stickerNames.add("image_editor_sticker_41");
        this.stickerNames.add("image_editor_sticker_42");
        this.stickerNames.add("image_editor_sticker_43");
        this.stickerNames.add("image_editor_sticker_44");
        this.stickerNames.add("image_editor_sticker_45");
        this.stickerNames.add("image_editor_sticker_46");
        this.stickerNames.add("image_editor_sticker_47");
        this.stickerNames.add("image_editor_sticker_48");
        this.stickerNames.add("image_editor_sticker_49");
        this.stickerNames.add("image_editor_sticker_50");
    }

    @Override
    public final int getItemCount() {
        // Fixed at 50; a name with no sticker in the repository still takes a row, which
        // bindSticker leaves unbound.
        return stickerNames.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerHolder recyclerHolder, final int n) {

        ((StickerViewHolder) recyclerHolder).bindSticker((String) stickerNames.get(n), owner, null);

    }

    @Override
    public final void onBindViewHolderWithPayloads(final RecyclerHolder recyclerHolder, final int n, final List<Object> list) {
        ((StickerViewHolder) recyclerHolder).bindSticker((String) stickerNames.get(n), owner, list);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The layout must contain iconDelete, iconReset, iconStar, iconTick and progress_large; i
        // holds the id being looked up so the exception names the first one missing.
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_editor_text_color, viewGroup, false);
        int i = R.id.iconDelete;
        final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(itemView, R.id.iconDelete);
        if (appCompatImageView != null) {
            i = R.id.iconReset;
            final AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinder.findChildViewById(itemView, R.id.iconReset);
            if (appCompatImageView2 != null) {
                i = R.id.iconStar;
                final AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBinder.findChildViewById(itemView, R.id.iconStar);
                if (appCompatImageView3 != null) {
                    i = R.id.iconTick;
                    final AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBinder.findChildViewById(itemView, R.id.iconTick);
                    if (appCompatImageView4 != null) {
                        i = R.id.progress_large;
                        final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBinder.findChildViewById(itemView, R.id.progress_large);
                        if (circularProgressIndicator != null) {
                            final ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                            // The binding is filled field by field; StickerViewHolder later
                            // toggles iconStar, iconReset and iconDelete through it.
                            final TextPanelBinding textPanelBinding = new TextPanelBinding();
                            textPanelBinding.root = constraintLayout;
                            textPanelBinding.iconDelete = appCompatImageView;
                            textPanelBinding.iconReset = appCompatImageView2;
                            textPanelBinding.iconStar = appCompatImageView3;
                            textPanelBinding.iconTick = appCompatImageView4;
                            textPanelBinding.progress = circularProgressIndicator;
                            return new StickerViewHolder(textPanelBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewRecycled(final RecyclerHolder recyclerHolder) {
        final StickerViewHolder stickerViewHolder = (StickerViewHolder) recyclerHolder;
        if (stickerViewHolder.loadTask != null) {
            stickerViewHolder.loadTask.listener = null;
            stickerViewHolder.loadTask = null;
        }
    }

    /**
     * Notifies the first row whose name matches with the UPDATE_BOUGHT payload; an unknown name
     * notifies nothing.
     */
    public final void notifyBought(final String s) {
        for (int i = 0; i < this.stickerNames.size(); ++i) {
            if (((String) stickerNames.get(i)).equals(s)) {
                notifyItemChanged(i, "UPDATE_BOUGHT");
                break;
            }
        }
    }
    /**
     * Passed to every bindSticker call.
     */
    public final ActivityResultHandler owner;
}
