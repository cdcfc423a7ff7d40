/*
 * RecyclerView holder for one skin part whose item view is the binding's primary ImageView, which
 * is the root RalnoLinAdapter inflates for mode 2.
 */
package app.ralnolin;

import android.widget.ImageView;

import app.components.AppComponents;

import androidx.recyclerview.widget.RecyclerView;

public final class SkinPartHolder extends RecyclerView.ViewHolder {
   public final AppComponents binding;

   public SkinPartHolder(AppComponents binding) {
      super((ImageView)binding.primary);
      this.binding = binding;
   }
}
