package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.connection.ModuleServiceConnection;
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
        assertFalse(result.getTask().isComplete());
        assertEquals(1, client.pendingSources.size());

        new ServiceConnectionTask(new ModuleServiceConnection(client), new Binder()).run();
        assertEquals("downloaded", result.getTask().getResult());
        assertTrue(client.pendingTasks.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.pendingSources.isEmpty());
    }
}
