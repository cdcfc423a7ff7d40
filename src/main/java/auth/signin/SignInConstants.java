package auth.signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public abstract class SignInConstants {
    public static final ApiOptions API_OPTIONS;
    public static final i_2 API;

    static {
        h_2 key = new h_2();
        ApiOptions apiOptions = new ApiOptions(0);
        // API_OPTIONS is assigned before API is built, so both refer to the same options object.
        API_OPTIONS = apiOptions;
        new Scope(1, "profile");
        new Scope(1, "email");
        API = new i_2("SignIn.API", apiOptions, key);
    }
}
