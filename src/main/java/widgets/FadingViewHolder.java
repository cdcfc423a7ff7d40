package widgets;

import android.view.View;

/** The icon that fades in and out (a clear-text end icon), driven by AnimationUpdater kind 1. */
public final class FadingViewHolder extends FadingView {
    public FadingViewHolder(View iconView) {
        super(iconView);
    }
}
