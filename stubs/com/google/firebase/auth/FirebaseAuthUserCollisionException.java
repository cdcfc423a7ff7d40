// Stand-in for firebase-auth's FirebaseAuthUserCollisionException (firebase-auth is not served): a sign-in
// failure where the e-mail or credential already belongs to another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
