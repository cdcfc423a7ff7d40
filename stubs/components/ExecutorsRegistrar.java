// Stand-in for firebase-common's ExecutorsRegistrar lazies (package-private in the served class, so named as
// app/ads/ConsentFailureListener reads them): the background (a), lite (b) and blocking (c) executors, each
// made once on first use.
package components;

import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final LazyComponent a = new LazyComponent(() -> Executors.newScheduledThreadPool(4));
    public static final LazyComponent b = new LazyComponent(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyComponent c = new LazyComponent(() -> Executors.newScheduledThreadPool(2));

    private ExecutorsRegistrar() {
    }
}
