package app.ralnolin;

import android.widget.ImageView;

import app.components.AppComponents;

import u0.V_2;

public final class SkinPartHolder extends V_2 {
   public final AppComponents binding;

   public SkinPartHolder(AppComponents binding) {
      super((ImageView)binding.primary);
      this.binding = binding;
   }
}
