/*
 * Adapts a zzdy to the AnalyticsListener interface. Each overridden method makes one call on the
 * wrapped instance, passing its arguments in the same order, and returns that call's result
 * unchanged. It keeps no state, caching or checks of its own. Interface and delegate method names
 * don't line up, so the mapping is fixed per method: for example, zzg returns delegate.zzf and
 * logEvent calls delegate.zza.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.List;
import java.util.Map;

import app.measurement.AnalyticsListener;

/**
 * Forwards every call to the wrapped {@link zzdy}.
 */
public final class AnalyticsBridge implements AnalyticsListener {

    public final zzdy delegate;

    /**
     * The delegate is stored as given with no null check, so a null delegate fails only on the
     * first forwarded call.
     */
    public AnalyticsBridge(zzdy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long zzf() {
        return delegate.zza();
    }

    @Override
    public final String zzg() {
        return delegate.zzf();
    }

    @Override
    public final String zzh() {
        return delegate.zzg();
    }

    @Override
    public final String zzi() {
        return delegate.zzh();
    }

    @Override
    public final String zzj() {
        return delegate.zzi();
    }

    @Override
    public final List getConditionalUserProperties(String eventName, String origin) {
        return delegate.zza(eventName, origin);
    }

    @Override
    public final Map getUserProperties(String name, String origin, boolean conditionalUserProperties) {
        // This resolves to the three-argument zza overload by its String, String, boolean
        // parameters, which differs from the two-string, one-string and one-Bundle zza overloads
        // called elsewhere here.
        return delegate.zza(name, origin, conditionalUserProperties);
    }

    @Override
    public final void clearConditionalUserProperty(String destination, String origin, Bundle bundle) {
        delegate.zzb(destination, origin, bundle);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        delegate.zza(origin, name, bundle);
    }

    @Override
    public final void zza(Bundle defaultParams) {
        delegate.zza(defaultParams);
    }

    @Override
    public final void zzb(String userId) {
        delegate.zzb(userId);
    }

    @Override
    public final void zzc(String userId) {
        delegate.zzc(userId);
    }

    @Override
    public final int zza(String userId) {
        return delegate.zza(userId);
    }
}
