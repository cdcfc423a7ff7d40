/* Stand-in for play-services-measurement's component (not served) whose logger MultiHandler's log callback writes to. */
package measurement;

import base.BaseComponent;

public class MeasurementComponent extends BaseComponent {
    private final Logger logger = new Logger();

    @Override
    public Logger getLogger() {
        return logger;
    }
}
