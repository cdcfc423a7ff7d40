package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The app's list adapters (saved skins and fonts, sticker shop, backgrounds) over its
 * RecyclerHolder cells; a bind with payloads goes to onBindViewHolderWithPayloads, which by
 * default binds in full.
 */
public abstract class AdapterHolder extends RecyclerView.Adapter<RecyclerHolder> {

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position, List<Object> payloads) {
        onBindViewHolderWithPayloads(holder, position, payloads);
    }

    public void onBindViewHolderWithPayloads(RecyclerHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }
}
