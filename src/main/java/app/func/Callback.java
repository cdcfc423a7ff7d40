package app.func;

import app.util.FunctionBase;

/**
 * Declares no method of its own; all members come from FunctionBase.
 */
public interface Callback extends FunctionBase {
}
