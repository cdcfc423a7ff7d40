/* Stand-in for play-services-measurement's dynamite service (the measurement SDK is not served): it holds the
   measurement context (a) its calls run against. */
package com.google.android.gms.measurement.internal;

import analytics.MeasurementContext;

public final class AppMeasurementDynamiteService {
    public MeasurementContext a;

    public AppMeasurementDynamiteService(MeasurementContext a) {
        this.a = a;
    }
}
