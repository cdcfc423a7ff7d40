/*
 * Marker subtype of ValueWriter that adds no methods.
 */
package app.encoding;

public interface ProtoWriter extends ValueWriter {
}
