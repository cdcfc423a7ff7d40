/* Stand-in for play-services-measurement's TCF preference listener (the measurement SDK is not served). */
package analytics;

import android.content.SharedPreferences;

public final class TcfPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public MeasurementController controller;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_") && controller.tcfCallback != null) {
            controller.zzl().post(controller.tcfCallback);
        }
    }
}
