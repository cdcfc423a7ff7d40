/*
 * Animation callbacks for the ActionBarContextView held in view. A start marks the animation
 * running, and an end makes the view visible and clears the flag. A cancel that arrives while not
 * running removes the view's animator listener and applies offset as its visibility.
 */
package app.actionbar;

import app.anim.AnimationListener;

import androidx.appcompat.widget.ActionBarContextView;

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
        actionBarContextView.setVisibility(android.view.View.VISIBLE);
        this.running = false;
    }

    @Override
    public void onAnimationCancel() {
        if (!this.running) {
            ActionBarContextView view = (ActionBarContextView) this.view;
            view.animate().setListener(null);
            view.setVisibility(this.offset);
        }
    }
}
