package app.executor;

import android.view.View;
import android.view.ViewGroup;

/**
 * The lookup that hand-written view bindings use: the first view with the given id among the
 * children of root (not root itself), or null.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
