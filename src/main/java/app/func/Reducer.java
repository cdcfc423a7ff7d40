package app.func;

/**
 * Declares no method of its own; all members come from kotlin.Function.
 */
public interface Reducer extends kotlin.Function {
}
