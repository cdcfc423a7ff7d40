package app.history;

import java.util.ArrayList;

/**
 * The skin parameters' undo history: undoList ends with the current parameters, redoList holds
 * what undo took back. After an undo or redo, update() runs the callback that applies the
 * current entry.
 */
public final class DrawerController {
    public final Runnable callback;
    public final ArrayList<Object> undoList = new ArrayList<>();
    public final ArrayList<Object> redoList = new ArrayList<>();

    public DrawerController(Runnable callback) {
        this.callback = callback;
    }

    public void update() {
        callback.run();
    }
}
