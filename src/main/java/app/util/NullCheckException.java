/*
 * NullPointerException subtype that can be thrown with or without a detail message.
 */
package app.util;

public final class NullCheckException extends NullPointerException {
   public NullCheckException() {
   }

   public NullCheckException(String message) {
      super(message);
   }
}
