/*
 * Carries the views of one picker cell, handed in by whoever creates it. Unlike the bind-based
 * classes, it does no lookups or casts of its own.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** One cell of the background picker (layout skin_item): the thumbnail, its premium marks and the load progress. */
public final class SkinItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;
    public final AppCompatImageView premiumIcon;
    public final AppCompatImageView premiumMark;
    public final CircularProgressIndicator progress;

    /**
     * The constructor only stores its arguments, so any null passed in stays null in the field.
     */
    public SkinItemBinding(ConstraintLayout root, AppCompatImageView image, AppCompatImageView premiumIcon,
            AppCompatImageView premiumMark, CircularProgressIndicator progress) {
        this.root = root;
        this.image = image;
        this.premiumIcon = premiumIcon;
        this.premiumMark = premiumMark;
        this.progress = progress;
    }
}
