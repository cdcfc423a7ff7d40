/*
 * Binds four ImageViews from a LinearLayout root: three numbered steps and a finish mark. The root
 * itself is not kept.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_progress_layout.xml: the steps of the reward animation. */
public final class MainProgressLayoutBinding {
    public final ImageView stepOneView;
    public final ImageView stepTwoView;
    public final ImageView stepThreeView;
    public final ImageView finishedView;

    private MainProgressLayoutBinding(LinearLayout root) {
        // The steps are separate fields named One to Three rather than an array, so code that
        // advances through them must name each field.
        stepOneView = root.findViewById(R.id.step_one_view);
        stepTwoView = root.findViewById(R.id.step_two_view);
        stepThreeView = root.findViewById(R.id.step_three_view);
        finishedView = root.findViewById(R.id.finished_view);
    }

    public static MainProgressLayoutBinding bind(View root) {
        return new MainProgressLayoutBinding((LinearLayout) root);
    }
}
