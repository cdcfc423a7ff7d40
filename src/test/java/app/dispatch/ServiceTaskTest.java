/*
 * Drives the dispatch tasks against a ServiceClient. A MultiActionTask run before any binder is
 * connected is queued, and a ServiceConnectionTask given a Binder drains that queue, so the
 * download runs and completes its TaskCompletionSource. The second test points a PackItemListener
 * at a ServiceProxy over a plain Binder; the cancel and completion calls through it fail, and each
 * task must fail with a RemoteException as the cause.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.connection.ModuleServiceConnection;
import app.remote.ServiceProxy;
import java.util.Arrays;
import tasks.ServiceClient;
import tasks.TaskRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceTaskTest {

    @Test
    public void queuedTaskRunsToItsResultOnceTheServiceIsBound() {
        ServiceClient client = new ServiceClient("AssetPackService");
        TaskCompletionSource<String> result = new TaskCompletionSource<>();
        TaskRunnable download = new TaskRunnable() {
            @Override
            public void execute() {
                result.setResult("downloaded");
            }
        };
        new MultiActionTask(client, null, result, download).run();
        // No service is bound yet, so the task is held, not run: the result stays open and one
        // source waits.
        assertFalse(result.getTask().isComplete());
        assertEquals(1, client.pendingSources.size());

        new ServiceConnectionTask(new ModuleServiceConnection(client), new Binder()).run();
        // The queued download runs inside ServiceConnectionTask.run itself, so the result is
        // already set and the task queue emptied.
        assertEquals("downloaded", result.getTask().getResult());
        assertTrue(client.pendingTasks.isEmpty());
        // pendingSources is checked only after the main looper has idled, so that work posted to
        // it has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.pendingSources.isEmpty());
    }

    @Test
    public void cancelAndCompletionCallsThatFailFailTheirTasks() {
        PackItemListener packs = new PackItemListener("ru.quavilio.skin_master_for_mcpe", null, null);
        packs.downloadConnection.service = new ServiceProxy(new Binder(), "AssetPackService", 0);
        TaskCompletionSource<Object> cancelled = new TaskCompletionSource<>();
        // Expects the cancel call for "pack_1" to fail through the proxy, with that failure given
        // to the task as a RemoteException cause.
        new MultiActionTask(packs, null, Arrays.asList("pack_1"), cancelled, 0).run();
        assertTrue(cancelled.getTask().getException().getCause() instanceof RemoteException);
        TaskCompletionSource<Object> completed = new TaskCompletionSource<>();
        // The completion notice fails the same way and must likewise fail its own task.
        new ModuleCompletedTask(packs, null, 1, "pack_1", completed, 4).run();
        assertTrue(completed.getTask().getException().getCause() instanceof RemoteException);
    }
}
