/*
 * Animator listener that hides the activity's overlay view when an animation finishes; the start,
 * repeat and cancel callbacks do nothing.
 */
package app.anim;

import android.animation.Animator;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class HideOnAnimationEnd implements Animator.AnimatorListener {

    public final MainActivity activity;

    public HideOnAnimationEnd(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Visibility 8 is View.GONE, so the overlay also stops taking layout space; a cancelled
        // Animator still reaches onAnimationEnd, so cancelling hides it as well.
        this.activity.binding.overlayView.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
