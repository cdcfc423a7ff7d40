/* Stand-in for a library's singleton registry (origin not identified, not served): the one instance. */
package registry;

public final class Registry {
    public static Registry instance;
}
