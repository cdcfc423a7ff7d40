/*
 * Wraps a Throwable as a serializable value whose equality and hash code follow the wrapped
 * exception, printed as Failure(exception).
 */
package app.util

import java.io.Serializable

class Failure(val exception: Throwable) : Serializable {
   public override fun equals(other: Any?): Boolean {
      return other is Failure && exception == (other as Failure).exception;
   }

   public override fun hashCode(): Int {
      return `exception`.hashCode();
   }

   public override fun toString(): String {
      return "Failure(" + exception + ')';
   }
}
