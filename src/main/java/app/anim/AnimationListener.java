package app.anim;

/** Callbacks of a view's visibility animation: it started, it ended, it was cancelled. */
public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
