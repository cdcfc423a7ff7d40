/*
 * RecyclerView holder that keeps a StickerItemBinding and uses the binding's root view as its item
 * view.
 */
package app.ralnolin;

import stickers.StickerItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewHolder extends RecyclerView.ViewHolder {
   public final StickerItemBinding binding;

   public PreviewHolder(StickerItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
