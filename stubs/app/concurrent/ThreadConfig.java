/* Stand-in for firebase-common's CustomThreadFactory (package-private there): the priority and the StrictMode policy that each of its threads sets before it runs its task (UiTask kind 7). */
package app.concurrent;

import android.os.StrictMode;

public final class ThreadConfig {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
