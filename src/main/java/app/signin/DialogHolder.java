package app.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** The sign-in hub's loader callbacks: the activity and the result it finishes with once the loader delivers. */
public final class DialogHolder {
    public final SignInHubActivity activity;
    public final int resultCode;
    public final Intent data;

    public DialogHolder(SignInHubActivity activity, int resultCode, Intent data) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.data = data;
    }
}
