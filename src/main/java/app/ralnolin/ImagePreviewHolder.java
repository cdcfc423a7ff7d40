/*
 * RecyclerView holder that keeps a StickerItemBinding and uses its root view as the item view for
 * RalnoLinAdapter's mode 0 rows.
 */
package app.ralnolin;

import stickers.StickerItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ImagePreviewHolder extends RecyclerView.ViewHolder {
   public final StickerItemBinding binding;

   public ImagePreviewHolder(StickerItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
