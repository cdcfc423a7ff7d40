/*
 * Serializable wrapper around any value, equal when the values are equal. A Failure value prints
 * as that failure, anything else as Success(value). exceptionOrNull returns a Failure's exception,
 * or null otherwise.
 */
package app.util

import java.io.Serializable

class Result(val `value`: Any?) : Serializable {
   public override fun equals(other: Any?): Boolean {
      return if (`other` is Result) value == (`other` as Result).value else false;
   }

   public override fun hashCode(): Int {
      return if (value != null) value.hashCode() else 0;
   }

   public override fun toString(): String {
      if (value is Failure) {
         return value.toString();
      } else {
         return "Success($value)";
      }
   }

    companion object {
      @JvmStatic
      fun exceptionOrNull(result: Any?): Throwable? {
         return if (result is Failure) result.exception else null;
      }
   }
}
