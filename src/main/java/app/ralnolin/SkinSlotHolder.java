/*
 * Holder for a skin slot card with front and back previews that switches between an empty layout
 * and a filled one. bindItem sets the state and listeners on a full bind and only redraws the
 * previews on an "UPDATE_ITEM" payload. loadPreview decodes and renders on the calling thread.
 */
package app.ralnolin;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.toolbar.ToolbarTabsBinding;

import utils.BitmapUtils;

import app.belbenex.PackActions;

import app.recycler.RecyclerHolder;

public final class SkinSlotHolder extends RecyclerHolder {
   public final ToolbarTabsBinding binding;

   public SkinSlotHolder(ToolbarTabsBinding binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }

   /**
    * Draws nothing when the skin fails to load or has a zero dimension; a 32-pixel-tall image goes
    * through upgradeLegacySkin before both the front and the back render.
    */
   public final void loadPreview(String path) {
      ToolbarTabsBinding views = this.binding;
      Bitmap bitmap = BitmapUtils.loadSkin(((AppCompatImageView)views.frontPreview).getContext(), path);
      if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
         Bitmap skin = bitmap;
         if (bitmap.getHeight() == 32) {
            skin = BitmapUtils.upgradeLegacySkin(bitmap);
         }

         ((AppCompatImageView)views.frontPreview).setImageBitmap(BitmapUtils.renderFront(skin));
         ((AppCompatImageView)views.backPreview).setImageBitmap(BitmapUtils.renderBack(skin));
      }

   }

   public final void bindItem(String path, PackActions actions, List payloads) {
      ToolbarTabsBinding views;
      if (payloads != null && !payloads.isEmpty()) {
         for (Object payload : payloads) {
            if (payload.equals("UPDATE_ITEM") && path != null) {
               this.loadPreview(path);
            }
         }
      } else {
         views = this.binding;
         // Each branch sets the selected state and the visibility of both layouts explicitly,
         // because a recycled holder may still show the other state. Empty slot: the root is
         // selected, the empty layout is shown, and the card opens the selection dialog.
         if (path == null) {
            ((ConstraintLayout)views.root).setSelected(true);
            ((ImageView)views.removeButton).setVisibility(8);
            ((LinearLayout)views.contentLayout).setVisibility(8);
            ((LinearLayout)views.emptyLayout).setVisibility(0);
            ButtonClickListener addListener = new ButtonClickListener(actions, 0);
            ((ConstraintLayout)views.card).setOnClickListener(addListener);
         } else {
            ((ImageView)views.removeButton).setVisibility(0);
            ((ConstraintLayout)views.root).setSelected(false);
            ((LinearLayout)views.contentLayout).setVisibility(0);
            ((LinearLayout)views.emptyLayout).setVisibility(8);
            // In the filled state the previews load now, the card builds the ad-gated task for
            // this path (mode 0), and the remove button calls removeSavedImage (mode 1).
            this.loadPreview(path);
            ItemClickListener openListener = new ItemClickListener(actions, path, 0);
            ((ConstraintLayout)views.card).setOnClickListener(openListener);
            ((ImageView)views.removeButton).setOnClickListener(new ItemClickListener(actions, path, 1));
         }
      }

   }
}
