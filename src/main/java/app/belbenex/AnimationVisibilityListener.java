/*
 * Changes visibility from view Animation callbacks. Action 0 shows its own View at start and sets
 * it GONE at end. Any other action makes the main activity's tools panel visible at start and
 * leaves it visible at end. The target is typed as KeyEvent.Callback, which both View and Activity
 * implement, and is cast for each action.
 */
package app.belbenex;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class AnimationVisibilityListener implements Animation.AnimationListener {
    public final KeyEvent.Callback target;
    public final int action;

    public AnimationVisibilityListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    private void onAnimationCancelled(Animation animation) {
    }

    private void onAnimationIdle(Animation animation) {
    }

    private void onAnimationPaused(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.action) {
            case 0:
                ((View) this.target).setVisibility(View.VISIBLE);
                return;
            default:
                ((MainActivity) this.target).binding.toolsLayout.panel.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also gives up the view's layout space once the animation has
        // played.
        switch (this.action) {
            case 0:
                ((View) this.target).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int currentAction = this.action;
    }
}
