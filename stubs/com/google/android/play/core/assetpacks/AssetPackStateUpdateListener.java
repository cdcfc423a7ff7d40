/* Stand-in for Play asset delivery's AssetPackStateUpdateListener (asset delivery is not served). */
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
