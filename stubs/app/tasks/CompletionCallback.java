/* Stand-in for Play Core's completion listener (not served): when a task of the service client completes, its source leaves the pending list. */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import tasks.ServiceClient;

public final class CompletionCallback implements OnCompleteListener {
    private final ServiceClient client;
    private final TaskCompletionSource source;

    public CompletionCallback(ServiceClient client, TaskCompletionSource source, int kind, boolean flag) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (client.lock) {
            client.pendingSources.remove(source);
        }
    }
}
