/*
 * Supplies a fixed limit of Integer.MAX_VALUE / 2, which is 1073741823.
 */
package app.concurrent;

public final class LimitProvider {

   public int getLimit() { return Integer.MAX_VALUE / 2; }
}
