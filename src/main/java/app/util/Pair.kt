/*
 * A read-only serializable pair compared field by field. Its hash is first*31+second, with null
 * hashing as 0, and it prints as (first, second).
 */
package app.util

import java.io.Serializable

class Pair<A, B>(val first: A, val second: B) : Serializable {
   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is Pair<*, *>) {
         return false;
      } else {
         if (!(this.first == other.first)) {
            return false;
         } else {
            if (!(this.second == other.second)) {
               return false;
            }
         }

         return true;
      }
   }

   public override fun hashCode(): Int {
      val firstHash: Int = if (this.first == null) 0 else this.first.hashCode()
      val secondHash: Int = if (this.second == null) 0 else this.second.hashCode()
      // For hashes 2 and 5 the result is 2*31+5 = 67; overflow wraps as Int.
      return firstHash * 31 + secondHash;
   }

   public override fun toString(): String {
      return "(" + this.first + ", " + this.second + ')';
   }
}
