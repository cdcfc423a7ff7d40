package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The completion source handed to the location client: its outcome completes the caller's task. */
public final class TaskResultHandler extends TaskCompletionSource<Object> {
    public TaskResultHandler(TaskCompletionSource<Object> caller) {
        getTask().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                caller.trySetResult(task.getResult());
            } else {
                caller.trySetException(task.getException());
            }
        });
    }
}
