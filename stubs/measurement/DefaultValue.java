/* Stand-in for the measurement SDK's flag default supplier (play-services-measurement is not served). */
package measurement;

public interface DefaultValue {
    Object supply();
}
