package app.func;

/**
 * Declares no method of its own; all members come from kotlin.Function.
 */
public interface Mapper extends kotlin.Function {
}
