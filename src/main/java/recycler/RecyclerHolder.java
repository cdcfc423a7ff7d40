package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView holder whose item view its subclasses read as a. */
public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
    public final View a;

    public RecyclerHolder(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
