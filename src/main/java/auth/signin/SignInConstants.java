/*
 * Builds the sign-in Api object once, during class initialization. It pairs the client builder
 * taken from play-services-base with a fresh ClientKey under the name "SignIn.API".
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.zad;

public abstract class SignInConstants {
    public static final Api.AbstractClientBuilder API_OPTIONS;
    public static final Api API;

    static {
        Api.ClientKey key = new Api.ClientKey();
        // The sign-in client builder of play-services-base
        Api.AbstractClientBuilder apiOptions = zad.zac;
        API_OPTIONS = apiOptions;
        new Scope("profile");
        new Scope("email");
        API = new Api("SignIn.API", apiOptions, key);
    }
}
