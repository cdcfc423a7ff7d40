package widgets;

import android.view.View;

/** An icon shown beside a field (a text field's end icon): the view whose alpha AnimationUpdater kind 1 sets. */
public abstract class FadingView {
    public final View iconView;

    protected FadingView(View iconView) {
        this.iconView = iconView;
    }
}
