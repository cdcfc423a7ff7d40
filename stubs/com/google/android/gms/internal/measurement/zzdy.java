// Stand-in for the measurement SDK's client (play-services-measurement-sdk-api, not served), which
// hands events to the analytics service. Analytics is not rebuilt: events, properties and exposures
// go nowhere, no screen or app id is known, and event ids are still unique.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class zzdy {
    private final AtomicLong eventIds = new AtomicLong(System.nanoTime());

    /** A new event id. */
    public long zza() {
        return eventIds.incrementAndGet();
    }

    /** Current screen name, screen class, app id and app-instance id: none without the service. */
    public String zzf() {
        return null;
    }

    public String zzg() {
        return null;
    }

    public String zzh() {
        return null;
    }

    public String zzi() {
        return null;
    }

    /** Conditional user properties: none are kept. */
    public List<Bundle> zza(String name, String origin) {
        return new ArrayList<>();
    }

    /** User properties: none are kept. */
    public Map<String, Object> zza(String name, String origin, boolean conditional) {
        return new HashMap<>();
    }

    public void zzb(String name, String origin, Bundle bundle) {
    }

    /** Logs an event. */
    public void zza(String origin, String name, Bundle bundle) {
    }

    /** Default event parameters. */
    public void zza(Bundle params) {
    }

    /** Ad-unit exposure begins and ends. */
    public void zzb(String adUnitId) {
    }

    public void zzc(String adUnitId) {
    }

    /** The most user properties an app may set. */
    public int zza(String origin) {
        return 25;
    }
}
