package app.ralnolin;

import androidx.recyclerview.widget.RecyclerView;

import contracts.ClickAction;
import sticker.StickerListener;

/**
 * One small holder under two roles, told apart by kind: kind 1 is BackgroundGallery's view
 * binding (the owner is its list); as PaperView's listener the owner is the MainController that
 * PaperClickListener saves through; kind 4 is the sticker picker's listener (the owner is the image
 * editor's settings panel).
 */
public final class GalleryBinding implements ClickAction, StickerListener {
    public final Object owner;
    public final int kind;

    public GalleryBinding(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The background list, kind 1. */
    public RecyclerView getRecycler() {
        return (RecyclerView) owner;
    }

    /** As the emoji font's background loader, the owner is the context it loads in. */
    public Object getContext() {
        return owner;
    }
}
