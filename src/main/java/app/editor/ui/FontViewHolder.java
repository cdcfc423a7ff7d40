/*
 * Binds one font row of a RecyclerView list. A full bind marks the row selected when its adapter
 * position matches the selected position, applies the cached typeface for its font index and
 * installs a font click listener. A payload bind only flips the selected state.
 */
package app.editor.ui;

import app.components.AppComponents;

import app.ads.DispatchingCallback;

import app.fonts.FontCache;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.recycler.RecyclerHolder;

public final class FontViewHolder extends RecyclerHolder {
    public final AppComponents binding;

    public FontViewHolder(AppComponents appComponents) {
        super((AppCompatTextView) appComponents.root);
        this.binding = appComponents;
    }

    public final void bind(int fontIndex, List list, int selectedPosition, DispatchingCallback callback) {
        AppComponents components = this.binding;
        int position;
        // A null or empty payload list means a full bind.
        if (list == null || list.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) this.itemView.getParent();
            if (recyclerView == null) {
                // A detached row gets position -1, so it shows as selected only if
                // selectedPosition is also -1.
                position = -1;
            } else {
                position = recyclerView.getChildAdapterPosition(this.itemView);
            }
            ((AppCompatTextView) components.fontName).setSelected(position == selectedPosition);
            Typeface typeface = (Typeface) FontCache.getInstance().typefaces.get(fontIndex);
            // Without a cached typeface the row keeps its current font.
            if (typeface != null) {
                ((AppCompatTextView) components.fontName).setTypeface(typeface);
            }
            // Kind 0 makes the ToggleClickListener apply this font and move the list highlight to
            // this row.
            this.itemView.setOnClickListener(new ToggleClickListener(callback, fontIndex, 0));
            return;
        }
        // Payload-only updates just toggle the selection state.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            switch (str) {
                // These strings match the payloads ToggleClickListener sends through
                // notifyItemChanged; any other string is ignored.
                case "ITEM_UNSELECT":
                    ((AppCompatTextView) components.fontName).setSelected(false);
                    break;
                case "ITEM_SELECT":
                    ((AppCompatTextView) components.fontName).setSelected(true);
                    break;
                default:
                    break;
            }
        }
    }
}
