package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder base of the app's lists (fonts, stickers, skins). */
public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
