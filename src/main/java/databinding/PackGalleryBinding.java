package databinding;

import androidx.recyclerview.widget.RecyclerView;

/** view_pack_gallery.xml as RalnoLin binds it: the list of packs. */
public final class PackGalleryBinding {
    public final RecyclerView recycler;

    public PackGalleryBinding(RecyclerView recycler) {
        this.recycler = recycler;
    }
}
