/*
 * RecyclerView holder whose item view is the binding's host ConstraintLayout; it also carries a
 * mutable loadTask field for an ImageLoader, which starts out null.
 */
package app.ralnolin;

import androidx.constraintlayout.widget.ConstraintLayout;

import loader.ImageLoader;

import common.ComponentContainer;

import androidx.recyclerview.widget.RecyclerView;

public final class SkinPreviewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_FLAG = 0;
   public ImageLoader loadTask;
   public final ComponentContainer binding;

   public SkinPreviewHolder(ComponentContainer binding) {
      super((ConstraintLayout)binding.host);
      this.binding = binding;
   }
}
