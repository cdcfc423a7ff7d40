/* Stand-in for Play asset delivery's AssetPackState value (asset delivery is not served; bn is the name its
   callers use): a = name, b = status, c = error code, d = bytes downloaded, e = total bytes, f = transfer percent. */
package com.google.android.play.core.assetpacks;

public final class bn extends AssetPackState {
    public final String a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;
    public final int f;

    public bn(String name, int status, int errorCode, long bytesDownloaded, long totalBytes, int transferPercent) {
        this.a = name;
        this.b = status;
        this.c = errorCode;
        this.d = bytesDownloaded;
        this.e = totalBytes;
        this.f = transferPercent;
    }

    public String name() { return a; }

    public int status() { return b; }

    public int errorCode() { return c; }

    public long bytesDownloaded() { return d; }

    public long totalBytesToDownload() { return e; }

    public int transferProgressPercentage() { return f; }
}
