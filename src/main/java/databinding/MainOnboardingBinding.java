/*
 * Binds the first-launch screen: a ViewPager, four page indicator images and a start button inside
 * a ConstraintLayout root. bind casts the root, and the constructor resolves each id once into a
 * final field.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_onboarding.xml: the first launch's pages. */
public final class MainOnboardingBinding {
    public final ConstraintLayout root;
    public final ViewPager pager;
    /**
     * The indicators are four separate fields numbered 1 to 4, not an array, so any code that
     * steps through them by page must name each field itself.
     */
    public final AppCompatImageView indicator1;
    public final AppCompatImageView indicator2;
    public final AppCompatImageView indicator3;
    public final AppCompatImageView indicator4;
    public final View startButton;

    private MainOnboardingBinding(ConstraintLayout root) {
        this.root = root;
        pager = root.findViewById(R.id.pager);
        indicator1 = root.findViewById(R.id.indicator1);
        indicator2 = root.findViewById(R.id.indicator2);
        indicator3 = root.findViewById(R.id.indicator3);
        indicator4 = root.findViewById(R.id.indicator4);
        startButton = root.findViewById(R.id.start_button);
    }

    public static MainOnboardingBinding bind(View root) {
        return new MainOnboardingBinding((ConstraintLayout) root);
    }
}
