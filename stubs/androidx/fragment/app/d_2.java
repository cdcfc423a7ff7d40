// Stand-in for androidx.fragment's animation effect of a fragment operation (internal to
// DefaultSpecialEffectsController, named as its caller names it): completed once its animation ends.
package androidx.fragment.app;

public final class d_2 {
    private Runnable onComplete;

    public d_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    /** Completes the effect once: what waits for it runs. */
    public void complete() {
        Runnable pending = onComplete;
        onComplete = null;
        if (pending != null) {
            pending.run();
        }
    }
}
