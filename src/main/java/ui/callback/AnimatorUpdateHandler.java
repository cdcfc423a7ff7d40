package ui.callback;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.shape.ShapeDrawable;

import app.scroll.ViewHolderBundle;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedValue;
        switch (this.type) {
            case 0:
                animatedValue = (Float) animator.getAnimatedValue();
                ShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).i;
                if (shapeDrawable != null && shapeDrawable.state.interpolation != animatedValue) {
                    shapeDrawable.state.interpolation = animatedValue;
                    shapeDrawable.dirty = true;
                    shapeDrawable.invalidateSelf();
                    break;
                }
                break;
            case 1:
                int scrollX = (Integer) animator.getAnimatedValue();
                ((TabLayout) this.target).scrollTo(scrollX, 0);
                break;
            case 2:
                animatedValue = (Float) animator.getAnimatedValue();
                ((TextInputLayout) this.target).G0.k(animatedValue);
                break;
            default:
                int animatedValue2 = (int) ((Float) animator.getAnimatedValue() * 255.0f);
                ViewHolderBundle holder = (ViewHolderBundle) this.target;
                holder.backgroundDrawable.setAlpha(animatedValue2);
                holder.foregroundDrawable.setAlpha(animatedValue2);
                holder.container.invalidate();
                break;
        }
    }

}
