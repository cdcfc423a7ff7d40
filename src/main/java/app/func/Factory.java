package app.func;

/**
 * Declares no method of its own; all members come from kotlin.Function.
 */
public interface Factory extends kotlin.Function {
}
