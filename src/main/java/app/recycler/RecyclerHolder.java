package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder base of the app's lists (fonts, stickers, skins, backgrounds); subclasses read the item view as a. */
public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
    public final View a;

    public RecyclerHolder(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
