package app.ralnolin;

import androidx.constraintlayout.widget.ConstraintLayout;

import loader.ImageLoader;

import common.ComponentContainer;

import u0.V_2;

public final class SkinPreviewHolder extends V_2 {
   public static final int DEFAULT_FLAG = 0;
   public ImageLoader loadTask;
   public final ComponentContainer binding;

   public SkinPreviewHolder(ComponentContainer binding) {
      super((ConstraintLayout)binding.host);
      this.binding = binding;
   }
}
