/* Stand-in for play-services-measurement's start parameters (the measurement SDK is not served). */
package analytics;

import com.google.android.gms.internal.measurement.zzdw;

public final class InstallParams {
    public final long version;
    public final zzdw initParams;

    public InstallParams(long version, zzdw initParams) {
        this.version = version;
        this.initParams = initParams;
    }
}
