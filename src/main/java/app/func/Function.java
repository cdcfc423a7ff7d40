package app.func;

import app.util.FunctionBase;

/**
 * One argument and one result, both untyped Objects that callers must cast.
 */
public interface Function extends FunctionBase {
    Object invoke(Object arg);
}
