/*
 * Mutable holder of one boolean flag, which is false until set.
 */
package app.token;

public final class EnabledState {
   public boolean enabled;
}
