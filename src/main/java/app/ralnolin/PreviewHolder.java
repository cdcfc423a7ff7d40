package app.ralnolin;

import stickers.StickerItemBinding;

import u0.V_2;

public final class PreviewHolder extends V_2 {
   public final StickerItemBinding binding;

   public PreviewHolder(StickerItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
