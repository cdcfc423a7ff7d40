/*
 * Routes ValueAnimator updates to one of four targets, chosen by type. The targets are a bottom
 * sheet's shape interpolation, a tab strip's horizontal scroll, a text input's collapsing-label
 * fraction, or the alpha of two drawables in a view holder. Library members not visible from here
 * are reached by name through reflection. The animated value must be a Float for every type except
 * 1, which expects an Integer.
 */
package ui.callback;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

import app.scroll.ViewHolderBundle;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Picks the branch in onAnimationUpdate; target must be of the matching class or its cast
     * throws ClassCastException.
     */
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
                MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) member((BottomSheetBehavior) this.target, "getMaterialShapeDrawable");
                // An equal value is skipped, so the same interpolation is not set again.
                if (shapeDrawable != null && shapeDrawable.getInterpolation() != animatedValue) {
                    shapeDrawable.setInterpolation(animatedValue);
                    break;
                }
                break;
            case 1:
                int scrollX = (Integer) animator.getAnimatedValue();
                ((TabLayout) this.target).scrollTo(scrollX, 0);
                break;
            case 2:
                animatedValue = (Float) animator.getAnimatedValue();
                ((CollapsingTextHelper) member((TextInputLayout) this.target, "collapsingTextHelper")).setExpansionFraction(animatedValue);
                break;
            default:
                // Maps the fraction to an 8-bit alpha: 0.5f gives (int) 127.5 = 127, and 1.0f
                // gives 255.
                int animatedValue2 = (int) ((Float) animator.getAnimatedValue() * 255.0f);
                ViewHolderBundle holder = (ViewHolderBundle) this.target;
                holder.backgroundDrawable.setAlpha(animatedValue2);
                holder.foregroundDrawable.setAlpha(animatedValue2);
                // Invalidates the container so the new alpha values are drawn.
                holder.container.invalidate();
                break;
        }
    }

    // The library's own method or field of that name (package-private there), read on the owner.
    static Object member(Object owner, String name) {
        // Walks from the owner's class up through its superclasses. In each class a zero-argument
        // method with the name is tried before a field, and the first class that has either ends
        // the search.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(name) && method.getParameterCount() == 0) {
                        method.setAccessible(true);
                        return method.invoke(owner);
                    }
                }
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        field.setAccessible(true);
                        return field.get(owner);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked; a name found in no class ends with
                // IllegalArgumentException below.
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
