package stickers;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of a one-image cell: a pack skin (layout 2131493066) or an image path (layout 2131493072). */
public final class StickerItemBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public StickerItemBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }
}
