// Stand-in for the measurement SDK's internal client interface (play-services-measurement-sdk-api,
// not served) that AnalyticsBridge implements: only the members it overrides.
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsListener {
    long zzf();

    String zzg();

    String zzh();

    String zzi();

    String zzj();

    List getConditionalUserProperties(String eventName, String origin);

    Map getUserProperties(String name, String origin, boolean conditionalUserProperties);

    void clearConditionalUserProperty(String destination, String origin, Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    void zza(Bundle defaultParams);

    void zzb(String userId);

    void zzc(String userId);

    int zza(String userId);
}
