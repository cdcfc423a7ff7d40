/*
 * Supplies a long value on each call to get.
 */
package app.timing;

public interface LongProvider {
    long get();
}
