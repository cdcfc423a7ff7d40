package app.bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding of a sticker-shop cell (R.layout.item_image_editor_text_color): its state icons and progress. */
public final class TextPanelBinding {
    public ConstraintLayout root;
    public AppCompatImageView iconDelete;
    public AppCompatImageView iconReset;
    public AppCompatImageView iconStar;
    public AppCompatImageView iconTick;
    public CircularProgressIndicator progress;
}
