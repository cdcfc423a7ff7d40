/* Stand-in for Play Core's service connection manager (asset delivery and review are not served): holds the bound service and
   the tasks waiting for it; a task runs at once when the service is bound, else it waits until the connection runs the pending ones. */
package tasks;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.DialogHolder;

public final class ServiceClient<T extends IInterface> {
    public final Object lock = new Object();
    public final List<TaskCompletionSource> pendingSources = new ArrayList<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public final DialogHolder logger;
    public T service;
    public boolean bindingInProgress;
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            logger.warn("reportBinderDeath");
            service = null;
        }
    };

    public ServiceClient(String tag) {
        this.logger = new DialogHolder(tag);
    }

    public static void submit(ServiceClient client, TaskRunnable task) {
        if (client.service != null) {
            task.run();
        } else {
            client.pendingTasks.add(task);
        }
    }
}
