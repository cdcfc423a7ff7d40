/*
 * Applies a ValueAnimator's Float value on each frame in one of three ways, chosen by the action
 * code fixed at construction: rotating a View, setting the alpha of a FadingViewHolder's icon, or
 * setting the saturation of the main activity's paper image. The target is stored as Object and
 * cast on every frame, so each action code must be paired with the matching target type.
 */
package app.belbenex;

import android.animation.ValueAnimator;
import android.view.View;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import widgets.FadingView;
import widgets.FadingViewHolder;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public AnimationUpdater(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Every action other than 0 and 1 falls to the default branch, so 2 and higher all treat
        // the target as MainActivity.
        switch (this.action) {
            case 0:
                ((View) this.target).setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                FadingView fadingView = (FadingViewHolder) this.target;
                fadingView.iconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // Frames can still arrive while the activity is finishing or before its binding is
                // set, and those frames are skipped.
                if (mainActivity.binding == null || mainActivity.isFinishing()) {
                    return;
                }
                // A saturation of 0 gives greyscale and 1 leaves the colours unchanged, so
                // animating from 0 to 1 fades the colour in.
                android.graphics.ColorMatrix saturation = new android.graphics.ColorMatrix();
                saturation.setSaturation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                mainActivity.binding.animatePaperImage.setColorFilter(new android.graphics.ColorMatrixColorFilter(saturation));
                return;
        }
    }
}
