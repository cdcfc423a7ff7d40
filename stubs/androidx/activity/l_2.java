// Stand-in for androidx.activity's fully-drawn report executor (private in ComponentActivity, named
// as its caller names it): the report runnable waiting for the next frame.
package androidx.activity;

public final class l_2 {
    public Runnable b;

    public l_2(Runnable runnable) {
        this.b = runnable;
    }
}
