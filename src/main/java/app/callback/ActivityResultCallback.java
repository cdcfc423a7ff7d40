package app.callback;

/** androidx's activity result callback as the app's result handlers write it: onResult receives each result. */
public interface ActivityResultCallback<O> extends androidx.activity.result.ActivityResultCallback<O> {
    void onResult(O result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
