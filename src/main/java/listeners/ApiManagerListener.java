package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import ru.quavilio.skin_community.ApiManager;

/**
 * Receives the messaging token that ApiManager asks for: a successful result becomes its
 * pendingToken; a failure is logged and leaves the token as it was.
 */
public final class ApiManagerListener implements OnCompleteListener<String>, OnFailureListener {
    public final ApiManager manager;

    public ApiManagerListener(ApiManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            manager.pendingToken = task.getResult();
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.w("ApiManager", "Fetching the messaging token failed", e);
    }
}
