/*
 * Drives the scale and overlay views of MainActivity from one animation's start and end events.
 * The types of animator and view depend on the mode. In mode 0 the start runs a ValueAnimator and
 * a ScaleAnimation on scaleView and shows the overlay, and the end swaps the overlay for doneView.
 * Both steps are skipped while the binding is null or the activity is finishing. In any other mode
 * both objects are ViewGroups: one is shown at the start, and the other is hidden at the end.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * Listens for animation events in MainActivity.
 */
public final class ScaleAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final MainActivity activity;
    /**
     * A ValueAnimator in mode 0; in other modes, the ViewGroup made visible when the animation
     * starts.
     */
    public final Object animator;
    /**
     * A ScaleAnimation in mode 0; in other modes, the ViewGroup set to GONE when the animation
     * ends.
     */
    public final Object view;

    public ScaleAnimationListener(MainActivity activity, Object animator, Object view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.animator = animator;
        this.view = view;
    }

    private final void onScaleIn(Animation animation) {
    }

    private final void onScaleOut(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                MainActivity main = this.activity;

                // skip when the views are gone or the activity is closing
                if (main.binding == null || main.isFinishing()) {
                    break;
                }

                main.binding.overlayView.setVisibility(View.INVISIBLE);
                main.binding.doneView.setVisibility(View.VISIBLE);
                break;
            default:
                ((ViewGroup) this.view).setVisibility(View.GONE);
                Activity host = this.activity;
                // Clears bit 16 of the host window's flags once the view is gone.
                host.getWindow().clearFlags(16);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                MainActivity main = this.activity;

                // skip when the views are gone or the activity is closing
                if (main.binding == null || main.isFinishing()) {
                    break;
                }

                ((ValueAnimator) this.animator).start();
                main.binding.scaleView.startAnimation((ScaleAnimation) this.view);
                main.binding.overlayView.setVisibility(View.VISIBLE);

                break;
            default:
                ((ViewGroup) this.animator).setVisibility(View.VISIBLE);

                break;
        }
    }
}
