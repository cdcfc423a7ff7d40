// Stand-in for androidx.fragment's transition info of an operation (internal to
// DefaultSpecialEffectsController, named as its caller names it): whether it is a pop (o).
package androidx.fragment.app;

public final class o_2 {
    public final boolean o;

    public o_2(boolean isPop) {
        this.o = isPop;
    }
}
