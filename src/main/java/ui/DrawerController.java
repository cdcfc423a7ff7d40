package ui;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * SkinViewer's binding (layout 2131492910): the previous and next buttons and the view that shows
 * the skin; kind is the layout variant the viewer passes.
 */
public final class DrawerController {
    public final AppCompatImageView firstView;
    public final AppCompatImageView secondView;
    public final AppCompatImageView thirdView;
    public final int kind;

    public DrawerController(AppCompatImageView firstView, AppCompatImageView secondView,
            AppCompatImageView thirdView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }
}
