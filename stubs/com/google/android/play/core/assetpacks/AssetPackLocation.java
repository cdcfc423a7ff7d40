/* Stand-in for Play asset delivery's AssetPackLocation (asset delivery is not served): a pack stored as files. */
package com.google.android.play.core.assetpacks;

public final class AssetPackLocation {
    private final String path;
    private final String assetsPath;

    public AssetPackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }

    public String path() {
        return path;
    }

    public String assetsPath() {
        return assetsPath;
    }
}
