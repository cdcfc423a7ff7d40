// Stand-in for androidx.fragment's special-effects operation (internal to SpecialEffectsController,
// named as its caller names it): the fragment side (c) it runs for, with that fragment's enter
// shared-element callback (package-private on Fragment).
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class z0_2 {
    public final Side c;

    public z0_2(Fragment fragment) {
        this.c = new Side(fragment);
    }

    public static final class Side {
        public final Fragment fragment;

        Side(Fragment fragment) {
            this.fragment = fragment;
        }

        public SharedElementCallback getEnterTransitionCallback() {
            return fragment.getEnterTransitionCallback();
        }
    }
}
