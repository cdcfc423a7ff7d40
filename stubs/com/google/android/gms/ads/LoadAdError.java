// Stand-in for Google Mobile Ads' LoadAdError (code 2 = network error). The stand-in's loads never fail.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) { super(code, message); }
}
