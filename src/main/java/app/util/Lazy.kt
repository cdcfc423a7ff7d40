/*
 * Computes a value once on first read, using double-checked locking on itself. The volatile
 * storedValue holds EmptyObject.INSTANCE until it is set, and then the initializer is dropped.
 * toString reports an unset value without triggering the computation.
 */
package app.util

import java.io.Serializable

class Lazy<T>(initializer: () -> T) : EmptyMarker, Serializable {
   var initializer: (() -> T)? = initializer

   @Volatile
   var storedValue: Any? = EmptyObject.INSTANCE

   val lock: Any = this

   val value: T
      get() {
         val current: Any? = storedValue
         if (current !== EmptyObject.INSTANCE) {
            @Suppress("UNCHECKED_CAST")
            return current as T
         }
         synchronized(lock) {
            val stored: Any? = storedValue
            if (stored === EmptyObject.INSTANCE) {
               val result: T = initializer!!.invoke()
               storedValue = result
               // Clearing the initializer after storing releases what it captured; later reads
               // take the fast path above.
               initializer = null
               return result
            }

            @Suppress("UNCHECKED_CAST")
            return stored as T
         }
      }


   public override fun toString(): String {
      val text: String
      if (storedValue !== EmptyObject.INSTANCE) {
         text = value.toString()
      } else {
         text = "Lazy value not initialized yet."
      }

      return text
   }
}
