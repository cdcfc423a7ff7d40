/* Stand-in for play-services-measurement's component interface (the measurement SDK is not served). */
package analytics;

public interface MeasurementHost {
    /** Throws when the part was made without a measurement context. */
    void zzd();

    /** The context's worker queue. */
    TaskQueue zzl();
}
