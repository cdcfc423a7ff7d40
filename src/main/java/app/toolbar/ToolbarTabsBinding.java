package app.toolbar;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a saved-skin grid cell (R.layout.item_skin_list_grid): front and back renders, the mark that
 * removes it, the two halves shown for a skin or for the "add" cell, and the clickable card.
 */
public final class ToolbarTabsBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView frontPreview;
    public final ImageView backPreview;
    public final AppCompatImageView removeButton;
    public final LinearLayout contentLayout;
    public final ConstraintLayout card;
    public final LinearLayout emptyLayout;

    public ToolbarTabsBinding(ConstraintLayout root, AppCompatImageView frontPreview, ImageView backPreview,
                              AppCompatImageView removeButton, LinearLayout contentLayout, ConstraintLayout card,
                              LinearLayout emptyLayout) {
        this.root = root;
        this.frontPreview = frontPreview;
        this.backPreview = backPreview;
        this.removeButton = removeButton;
        this.contentLayout = contentLayout;
        this.card = card;
        this.emptyLayout = emptyLayout;
    }
}
