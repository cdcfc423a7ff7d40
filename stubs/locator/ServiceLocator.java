/* Stand-in for play-services-measurement's service connector lookup (the measurement SDK is not served). */
package locator;

import analytics.MeasurementContext;
import analytics.ScreenServiceConnector;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static ScreenServiceConnector getConnector(MeasurementContext context) {
        return context.getServiceConnector();
    }
}
