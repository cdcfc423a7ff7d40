package app.func;

/**
 * Declares no method of its own; all members come from kotlin.Function.
 */
public interface Filter extends kotlin.Function {
}
