/*
 * Interface with no methods; implementing it only adds a type that can be checked.
 */
package app.util;

public interface EmptyMarker {
}
