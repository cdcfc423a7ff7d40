/* Stand-in for play-services-measurement's triggers receiver (the measurement SDK is not served): a
   TRIGGERS_AVAILABLE broadcast has the controller process its pending triggers. */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.MeasurementContext;
import analytics.MeasurementController;

public final class ReceiverImpl extends BroadcastReceiver {
    private final MeasurementContext context;

    public ReceiverImpl(MeasurementContext context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context appContext, Intent intent) {
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(intent.getAction())) {
            MeasurementController controller = context.controller;
            controller.zzl().post(controller::processTriggers);
        }
    }
}
