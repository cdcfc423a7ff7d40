/* Stand-in for Play asset delivery's AssetPackLocation (asset delivery is not served):
   where an installed pack's files lie. */
package com.google.android.play.core.assetpacks;

public abstract class AssetPackLocation {

    /** The folder that holds the pack's assets. */
    public abstract String assetsPath();
}
