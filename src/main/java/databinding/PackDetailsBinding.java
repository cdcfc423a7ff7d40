package databinding;

import androidx.recyclerview.widget.RecyclerView;

/** view_pack_details.xml as PackDetails binds it: the list of one pack's skins. */
public final class PackDetailsBinding {
    public final RecyclerView recycler;

    public PackDetailsBinding(RecyclerView recycler) {
        this.recycler = recycler;
    }
}
