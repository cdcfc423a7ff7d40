/* Stand-in for play-services-measurement's app metadata parcel (the measurement SDK is not served). */
package com.google.android.gms.measurement.internal;

public final class zzo {
    public final String appId;
    public final String gmpAppId;
    public final String admobAppId;
    public final String appVersion;
    public final String appInstanceId;

    public zzo(String appId, String gmpAppId, String admobAppId, String appVersion, String appInstanceId) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.admobAppId = admobAppId;
        this.appVersion = appVersion;
        this.appInstanceId = appInstanceId;
    }
}
