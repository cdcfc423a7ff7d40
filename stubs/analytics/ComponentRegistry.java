/* Stand-in for play-services-measurement's session component (the measurement SDK is not served). */
package analytics;

import core.MeasurementOwner;

public final class ComponentRegistry extends MeasurementOwner {
    public final SessionTimer tracker;

    public ComponentRegistry(MeasurementContext host) {
        super(host);
        tracker = new SessionTimer(host);
    }
}
