/*
 * Observes an Android lifecycle and, when the owner is created, asks Firebase Cloud Messaging for
 * the device token, handing this instance to ApiManagerListener so the token result can be handled
 * with access to this object. It then reads the current Firebase user together with pendingToken,
 * the one piece of state on the instance. A separate static helper turns Firebase authentication
 * exceptions into localized toast messages through App, and any class can call it without an
 * instance. Every other lifecycle callback is final and does nothing.
 */
package ru.quavilio.skin_community;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import listeners.ApiManagerListener;

import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.R;

public class ApiManager implements DefaultLifecycleObserver {

	/**
	 * Public and not assigned anywhere in this class; onCreate reads it, and each
	 * ApiManagerListener it creates receives this instance and so can reach the field.
	 */
	public String pendingToken;

	/**
	 * Picks at most one toast per exception: null returns silently, network and rate-limit errors
	 * return early with a generic message, and invalid-user and collision exceptions switch on
	 * their error code. For example, a FirebaseAuthUserCollisionException with code
	 * ERROR_EMAIL_ALREADY_IN_USE shows error_email_already_in_use. Codes not listed and any other
	 * exception type show nothing.
	 */
	public static void handleAuthError(Exception e) {
		if (e == null) return;
		if (e instanceof FirebaseNetworkException) {
			App.showToast(App.context.getString(R.string.error_network));
			return;
		}
		if (e instanceof FirebaseTooManyRequestsException) {
			// Rate limiting is reported with the general server error string rather than a message
			// of its own.
			App.showToast(App.context.getString(R.string.error_server));
			return;
		}
		if (e instanceof FirebaseAuthInvalidUserException) {
			FirebaseAuthInvalidUserException exception = (FirebaseAuthInvalidUserException) e;
			// An error code missing from this switch falls through without any toast.
			switch (exception.getErrorCode()) {
				case "ERROR_INVALID_USER_TOKEN":
					App.showToast(App.context.getString(R.string.error_invalid_user_token));
					break;
					
				case "ERROR_USER_TOKEN_EXPIRED":
					App.showToast(App.context.getString(R.string.error_user_token_expired));
					break;
					
				case "ERROR_USER_NOT_FOUND":
					App.showToast(App.context.getString(R.string.error_user_not_found));
					break;
					
				case "ERROR_USER_DISABLED":
					App.showToast(App.context.getString(R.string.error_user_disabled));
					break;
			}
		} else if (e instanceof FirebaseAuthUserCollisionException) {
			FirebaseAuthUserCollisionException exception = (FirebaseAuthUserCollisionException) e;
			switch (exception.getErrorCode()) {
				case "ERROR_EMAIL_ALREADY_IN_USE":
					App.showToast(App.context.getString(R.string.error_email_already_in_use));
					break;
					
				case "ERROR_CREDENTIAL_ALREADY_IN_USE":
					App.showToast(App.context.getString(R.string.error_credential_already_in_use));
					break;
					
				case "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL":
					App.showToast(App.context.getString(R.string.error_account_exists_with_different_credential));
					break;
			}
		}
	}

	/**
	 * Two separate listener instances are registered, one for completion and one for failure, so a
	 * failed token task reaches both callbacks.
	 */
	@Override
	public final void onCreate(@NonNull LifecycleOwner owner) {
		// Request the messaging token; the listener handles success and failure
		FirebaseMessaging.getInstance()
			.getToken()
			.addOnCompleteListener(new ApiManagerListener(this))
			.addOnFailureListener(new ApiManagerListener(this));
		
		// getCurrentUser returns null when no one is signed in; the condition then needs a
		// non-anonymous user and a pendingToken that was set before onCreate ran.
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		if (user != null && !user.isAnonymous() && pendingToken != null) {
			
		}
	}

	/**
	 * These callbacks are final, so a subclass cannot attach behaviour to start, resume, pause,
	 * stop or destroy.
	 */
	@Override
	public final void onStart(@NonNull LifecycleOwner owner) {
		
	}

	@Override
	public final void onResume(@NonNull LifecycleOwner owner) {
		
	}
	
	@Override
	public final void onPause(@NonNull LifecycleOwner owner) {
		
	}

	@Override
	public final void onStop(@NonNull LifecycleOwner owner) {
		
	}

	@Override
	public final void onDestroy(@NonNull LifecycleOwner owner) {
	}

}
