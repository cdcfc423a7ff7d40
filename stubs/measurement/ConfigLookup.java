/* Stand-in for the measurement SDK's config lookup interface (play-services-measurement is not served). */
package measurement;

public interface ConfigLookup {
    String lookup(String key, String name);
}
