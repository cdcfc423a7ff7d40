package views;

import android.view.View;

import app.executor.ViewBinder;

/** The child of root with the given id, as the hand-written bindings look it up (ViewBinder). */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChild(View root, int id) {
        return ViewBinder.findChildViewById(root, id);
    }
}
