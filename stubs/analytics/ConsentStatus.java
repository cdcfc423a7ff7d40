/* Stand-in for play-services-measurement's consent status (the measurement SDK is not served). */
package analytics;

public enum ConsentStatus {
    UNINITIALIZED,
    DENIED,
    GRANTED;

    static ConsentStatus parse(String value) {
        if ("granted".equals(value)) {
            return GRANTED;
        }
        return "denied".equals(value) ? DENIED : UNINITIALIZED;
    }
}
