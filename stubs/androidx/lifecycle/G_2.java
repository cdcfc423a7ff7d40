// Stand-in for androidx.lifecycle's ProcessLifecycleOwner state (its counters and flags are private,
// named as the caller names them): started (a) and resumed (b) activity counts, whether pause (c) and
// stop (d) were sent, and the process lifecycle registry (f).
package androidx.lifecycle;

public final class G_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
