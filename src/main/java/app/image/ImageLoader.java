package app.image;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of a saved-skin list cell (R.layout.item_skin_list): its front render, delete icon and clickable card. */
public final class ImageLoader {
    public final ConstraintLayout root;
    public final ImageView preview;
    public final ImageView removeButton;
    public final ConstraintLayout card;

    public ImageLoader(ConstraintLayout root, ImageView preview, ImageView removeButton, ConstraintLayout card) {
        this.root = root;
        this.preview = preview;
        this.removeButton = removeButton;
        this.card = card;
    }
}
