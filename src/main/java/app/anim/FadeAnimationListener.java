/*
 * Chains the step views of the activity's progressLayout through the stored AlphaAnimation. In
 * mode 0 it shows step one when the fade starts and starts the animation on step two when it ends.
 * In any other mode it starts the animation on step one and shows step three at the start, then at
 * the end hides all three steps (4 is View.INVISIBLE) and shows finishedView (0 is View.VISIBLE).
 * Repeats do nothing.
 */
package app.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class FadeAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final MainActivity activity;
    public final AlphaAnimation animation;

    public FadeAnimationListener(MainActivity activity, AlphaAnimation animation, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.animation = animation;
    }

    private final void onFadeOut(Animation animation) {
    }

    private final void onFadeIn(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                this.activity.binding.progressLayout.stepTwoView.startAnimation(this.animation);
                break;
            default:
                MainActivity main = this.activity;
                main.binding.progressLayout.stepOneView.setVisibility(4);
                main.binding.progressLayout.stepTwoView.setVisibility(4);
                main.binding.progressLayout.stepThreeView.setVisibility(4);
                main.binding.progressLayout.finishedView.setVisibility(0);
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
                this.activity.binding.progressLayout.stepOneView.setVisibility(0);
                break;
            default:
                MainActivity main = this.activity;
                main.binding.progressLayout.stepOneView.startAnimation(this.animation);
                main.binding.progressLayout.stepThreeView.setVisibility(0);
                break;
        }
    }
}
