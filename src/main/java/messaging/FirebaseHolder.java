package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to the messaging service, and the task that completes once it is processed. */
public final class FirebaseHolder {
    public final Intent intent;
    public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

    public FirebaseHolder(Intent intent) {
        this.intent = intent;
    }
}
