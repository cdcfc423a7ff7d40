/* Stand-in for play-services-measurement's install referrer request (the measurement SDK is not served). */
package analytics;

public final class ReferrerRequest {
    public final ConsentState state;
    public final String packageName;

    public ReferrerRequest(ConsentState state, String packageName) {
        this.state = state;
        this.packageName = packageName;
    }
}
