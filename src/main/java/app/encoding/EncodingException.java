/*
 * Unchecked exception carrying a message and, optionally, a cause.
 */
package app.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(String str, Throwable exc) {
        super(str, exc);
    }
}
