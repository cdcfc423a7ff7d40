package app.func;

import app.util.FunctionBase;

/**
 * Takes no argument; invoke returns an untyped Object the caller casts.
 */
public interface Supplier extends FunctionBase {
    Object invoke();
}
