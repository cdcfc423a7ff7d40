/* Stand-in for play-services-measurement's flag table (the measurement SDK is not served): each flag keeps its default. */
package analytics;

import measurement.DefaultValue;

public final class FlagConfig {
    public static final Flag maxAge = new Flag("measurement.monitoring.sample_period_millis", () -> 86400000L);
    public static final Flag triggersEnabled = new Flag("measurement.rb.attribution.service", () -> Boolean.FALSE);

    private FlagConfig() {
    }

    public static final class Flag {
        public final String name;
        private final DefaultValue defaultValue;

        Flag(String name, DefaultValue defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The given value when there is one, else the flag's default. */
        public Object get(Object override) {
            return override != null ? override : defaultValue.supply();
        }
    }
}
