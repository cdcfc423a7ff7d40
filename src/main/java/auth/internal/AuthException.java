/*
 * Checked exception whose only state is the message given to its constructor.
 */
package auth.internal;

public final class AuthException extends Exception
{
    public AuthException(String paramString)
    {
        super(paramString);
    }
}
