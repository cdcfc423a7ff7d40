/*
 * Stateless class whose static INSTANCE field holds one shared object.
 */
package app.util;

public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();
}
