// Stand-in for firebase-auth's FirebaseAuthInvalidUserException (firebase-auth is not served): a sign-in
// failure where the user is disabled, deleted or its token is no longer valid.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
