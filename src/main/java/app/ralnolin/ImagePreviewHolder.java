package app.ralnolin;

import stickers.StickerItemBinding;

import u0.V_2;

public final class ImagePreviewHolder extends V_2 {
   public final StickerItemBinding binding;

   public ImagePreviewHolder(StickerItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
