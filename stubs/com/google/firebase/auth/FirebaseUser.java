// Stand-in for firebase-auth's FirebaseUser (firebase-auth is not served): the signed-in user.
// Sign-in is not rebuilt here; the code's callbacks only pass the user on.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
