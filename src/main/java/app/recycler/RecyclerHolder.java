package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the app's AdapterHolder lists. */
public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
