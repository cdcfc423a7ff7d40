package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding of an image-editor sticker-picker cell (layout 2131492995): the sticker, its premium icon and mark, and its progress. */
public final class StickerItemBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final ImageView premiumIcon;
    public final ImageView premiumMark;
    public final CircularProgressIndicator progress;

    public StickerItemBinding(ConstraintLayout root, ImageView image, ImageView premiumIcon, ImageView premiumMark,
                              CircularProgressIndicator progress) {
        this.root = root;
        this.image = image;
        this.premiumIcon = premiumIcon;
        this.premiumMark = premiumMark;
        this.progress = progress;
    }
}
