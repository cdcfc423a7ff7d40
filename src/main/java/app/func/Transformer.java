package app.func;

/**
 * Declares no method of its own; all members come from kotlin.Function.
 */
public interface Transformer extends kotlin.Function {
}
