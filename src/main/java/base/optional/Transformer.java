/*
 * A single-method function that maps one object to another.
 */
package base.optional;

public interface Transformer {
    Object apply(Object object);
}
