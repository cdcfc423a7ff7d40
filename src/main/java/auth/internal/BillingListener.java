/*
 * Interface combining AuthCallback and SignInCallback, so one object can serve both.
 */
package auth.internal;

public interface BillingListener extends AuthCallback, SignInCallback
{
}
