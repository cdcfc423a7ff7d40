/*
 * One-argument function type on kotlin.Function with an untyped argument and result.
 */
package app.func;

public interface Function extends kotlin.Function {
    Object invoke(Object arg);
}
