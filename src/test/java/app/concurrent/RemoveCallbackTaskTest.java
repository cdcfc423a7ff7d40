/*
 * Checks that disposing a RemoveCallbackTask takes its runnable off the owner's handler before the
 * runnable's delay runs out.
 */
package app.concurrent;

import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoveCallbackTaskTest {

    @Test
    public void disposedTaskNeverRuns() {
        boolean[] ran = {false};
        Runnable task = () -> ran[0] = true;
        ClickAction owner = new ClickAction(new Handler(Looper.getMainLooper()));
        owner.handler.postDelayed(task, 1000);
        new RemoveCallbackTask(owner, task).dispose();
        // Advancing 2000 ms, past the 1000 ms delay, means a false flag shows the callback was
        // removed, not merely not yet due.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(ran[0]);
    }
}
