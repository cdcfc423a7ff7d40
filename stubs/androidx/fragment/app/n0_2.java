// Stand-in for androidx.fragment's platform transition support (FragmentTransition's
// PLATFORM_IMPL, named as its caller names it), present from API 21.
package androidx.fragment.app;

public final class n0_2 {
    public static final FragmentTransitionImpl a = new FragmentTransitionCompat21();
}
