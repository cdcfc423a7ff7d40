package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list adapters (saved skins and fonts, sticker shop) over its RecyclerHolder cells. */
public abstract class AdapterHolder extends RecyclerView.Adapter<RecyclerHolder> {
}
