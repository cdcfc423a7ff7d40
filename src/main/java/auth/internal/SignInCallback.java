/*
 * Callback receiving a sign-in response together with the resulting FirebaseUser.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.firebase.auth.FirebaseUser;

public interface SignInCallback
{
	void onSignIn(zzagl response, FirebaseUser user);

}
