package sheets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Carries a side sheet to its target state: while its drag helper is still settling, the next step is
 * posted on the next animation frame.
 */
public final class SheetHolder {
    public final View view;
    public final Object behavior;
    public final ViewDragHelper dragHelper;
    public int targetState;
    public boolean posted;
    /** The settling step that its creator hands it (posted once a frame while settling). */
    public Runnable continueSettling;

    public SheetHolder(View view, Object behavior, ViewDragHelper dragHelper) {
        this.view = view;
        this.behavior = behavior;
        this.dragHelper = dragHelper;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            ViewCompat.postOnAnimation(view, continueSettling);
            posted = true;
        }
    }
}
