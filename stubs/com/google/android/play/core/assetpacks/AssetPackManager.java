/* Stand-in for Play asset delivery's AssetPackManager interface (asset delivery is not served):
   the members the pack gallery and the pack details call. */
package com.google.android.play.core.assetpacks;

public interface AssetPackManager {

    /** Where an installed pack lies on the device, or null when it is not installed. */
    AssetPackLocation getPackLocation(String packName);
}
