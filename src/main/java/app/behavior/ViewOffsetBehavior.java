/*
 * CoordinatorLayout behavior that lays a child out with the parent's default layout. It then
 * records the child's top and left in an InsetsPaddingListener, used here only as a holder.
 * Finally it shifts the view by the gap between those stored values and its current position, and
 * returns true so the parent treats the child as laid out.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {

    public InsetsPaddingListener helper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        // The holder is created once, bound to the child from the first layout pass, and reused by
        // later passes.
        if (helper == null) {
            helper = new InsetsPaddingListener(child);
        }

        // Here the helper's fields hold the laid-out top and left of the child.
        InsetsPaddingListener current = helper;
        View currentView = current.view;
        current.baseHeight = currentView.getTop();
        current.basePaddingTop = currentView.getLeft();
        InsetsPaddingListener target = helper;
        View targetView = target.view;
        // Right after storing, top equals baseHeight and left equals basePaddingTop, so this
        // offset and the horizontal one both come out 0.
        int offset = 0 - (targetView.getTop() - target.baseHeight);
        targetView.offsetTopAndBottom(offset);
        targetView.offsetLeftAndRight(0 - (targetView.getLeft() - target.basePaddingTop));
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
