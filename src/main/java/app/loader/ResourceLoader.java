package app.loader;

/**
 * The loader a resource entry was found through.
 */
public interface ResourceLoader {
}
