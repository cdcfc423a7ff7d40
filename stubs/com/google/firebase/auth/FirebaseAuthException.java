// Stand-in for firebase-auth's FirebaseAuthException (firebase-auth is not served): a sign-in failure
// with its error code, such as "ERROR_USER_DISABLED".
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
