/*
 * Defines an empty final class with no fields and a no-argument constructor that does nothing.
 */
package app.belbenex;

public final class PlaceholderHolder {

    public PlaceholderHolder() {}
}
