package ads;

import app.background.BackgroundPickListener;

/**
 * The background picker's listener, set by the settings panel (kind 5): a tap on a background
 * reaches the panel, and through it the editor, by target.
 */
public final class AdsCallback implements BackgroundPickListener {
    public final Object target;
    public final int kind;

    public AdsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
