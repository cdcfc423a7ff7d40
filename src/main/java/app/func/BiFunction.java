/*
 * Two-argument function type on kotlin.Function with untyped arguments and result.
 */
package app.func;

public interface BiFunction extends kotlin.Function {
    Object invoke(Object a, Object b);
}
