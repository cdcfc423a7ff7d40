/* Stand-in for Play asset delivery's AssetPackManager (asset delivery is not served): the calls the app makes. */
package com.google.android.play.core.assetpacks;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.List;

public interface AssetPackManager {
    void registerListener(AssetPackStateUpdateListener listener);

    void unregisterListener(AssetPackStateUpdateListener listener);

    /** Where a pack on the device lies, or null when it is not there. */
    AssetPackLocation getPackLocation(String packName);

    /** Asks for the packs; their states go to the registered listeners. */
    void fetch(List<String> packNames);

    /** Asks the user to allow a download over mobile data; the task gives the activity result code. */
    Task<Integer> showCellularDataConfirmation(Activity activity);
}
