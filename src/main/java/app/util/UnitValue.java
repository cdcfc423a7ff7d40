/*
 * Shared stateless instance whose toString returns the fixed text kotlin.Unit.
 */
package app.util;

public final class UnitValue {
   public static final UnitValue instance = new UnitValue();

   @Override
   public final String toString() {
      return "kotlin.Unit";
   }
}
