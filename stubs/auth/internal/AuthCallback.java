// Stand-in for a firebase-auth internal callback interface (not served) that BillingListener extends.
// The code calls none of its members.
package auth.internal;

public interface AuthCallback {
}
