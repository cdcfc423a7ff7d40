package app.actionbar;

import app.anim.AnimationListener;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * The running flag is true only between onAnimationStart and onAnimationEnd.
 */
public final class ActionModeAnimator implements AnimationListener {
    public int offset;
    public Object view;
    public boolean running;

    @Override
    public void onAnimationStart() {
        this.running = true;
    }

    @Override
    public void onAnimationEnd() {
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.view;
        androidx.appcompat.widget.ActionBarContextView.a(actionBarContextView);
        this.running = false;
    }

    @Override
    public void onAnimationCancel() {
        // A cancel that arrives while running is true does nothing here.
        if (!this.running) {
            ActionBarContextView view = (ActionBarContextView) this.view;
            view.f = null;
            androidx.appcompat.widget.ActionBarContextView.b(view, this.offset);
        }
    }
}
