// Stand-in for Google Mobile Ads' InitializationStatus: handed to the init listener; the stand-in has no adapters.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
