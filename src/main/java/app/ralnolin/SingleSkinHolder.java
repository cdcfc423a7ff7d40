/*
 * Holder for one saved-skin card that shows either an add placeholder or a front render of the
 * skin stored at a path. bindItem picks the state and wires the listeners, while loadPreview
 * decodes and draws on the calling thread.
 */
package app.ralnolin;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.image.ImageLoader;

import utils.BitmapUtils;

import app.belbenex.PackActions;

import app.recycler.RecyclerHolder;

public final class SingleSkinHolder extends RecyclerHolder {
   public final ImageLoader binding;

   public SingleSkinHolder(ImageLoader binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }

   /**
    * A failed load or a zero-sized bitmap leaves the old image in place; a 32-pixel-tall skin,
    * such as 64x32, goes through upgradeLegacySkin before renderFront.
    */
   public final void loadPreview(String path) {
      ImageLoader views = this.binding;
      Bitmap bitmap = BitmapUtils.loadSkin(((ImageView)views.preview).getContext(), path);
      if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
         Bitmap skin = bitmap;
         if (bitmap.getHeight() == 32) {
            skin = BitmapUtils.upgradeLegacySkin(bitmap);
         }

         ((ImageView)views.preview).setImageBitmap(BitmapUtils.renderFront(skin));
      }

   }

   public final void bindItem(String path, PackActions actions, List payloads) {
      ImageLoader views;
      // An "UPDATE_ITEM" payload with a non-null path only redraws the preview; listeners and
      // visibility stay as the last full bind set them.
      if (payloads != null && !payloads.isEmpty()) {
         for (Object payload : payloads) {
            if (payload.equals("UPDATE_ITEM") && path != null) {
               this.loadPreview(path);
            }
         }
      } else {
         views = this.binding;
         // A null path is the empty slot: the remove button is gone, the placeholder shows, and
         // the card opens the selection dialog. Otherwise the remove button calls removeSavedImage
         // (mode 2) and the card builds the ad-gated task (mode 3).
         if (path == null) {
            ((ImageView)views.removeButton).setVisibility(8);
            ((ImageView)views.preview).setImageResource(2131165751);
            ButtonClickListener addListener = new ButtonClickListener(actions, 1);
            ((ConstraintLayout)views.card).setOnClickListener(addListener);
         } else {
            ((ImageView)views.removeButton).setVisibility(0);
            ((ImageView)views.removeButton).setOnClickListener(new ItemClickListener(actions, path, 2));
            this.loadPreview(path);
            ItemClickListener openListener = new ItemClickListener(actions, path, 3);
            ((ConstraintLayout)views.card).setOnClickListener(openListener);
         }
      }

   }
}
