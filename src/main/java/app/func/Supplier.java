/*
 * No-argument function type on kotlin.Function that yields an untyped result.
 */
package app.func;

public interface Supplier extends kotlin.Function {
    Object invoke();
}
