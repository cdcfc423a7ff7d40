/* Stand-in for RecyclerView's FastScroller (package-private in recyclerview): the track and thumb drawables it fades and the view it redraws. */
package app.scroll;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewHolderBundle {
    public final Drawable backgroundDrawable;
    public final Drawable foregroundDrawable;
    public final View container;

    public ViewHolderBundle(Drawable backgroundDrawable, Drawable foregroundDrawable, View container) {
        this.backgroundDrawable = backgroundDrawable;
        this.foregroundDrawable = foregroundDrawable;
        this.container = container;
    }
}
