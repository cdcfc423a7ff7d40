package app.func;

import app.util.FunctionBase;

/**
 * Two arguments and one result, all untyped Objects that callers must cast.
 */
public interface BiFunction extends FunctionBase {
    Object invoke(Object a, Object b);
}
