/* Stand-in for play-services-measurement's background task (the measurement SDK is not served): kind 0 has the
   controller process its pending triggers. */
package analytics;

public final class ThreadedTask implements Runnable {
    public final int kind;
    public Object target;

    public ThreadedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            MeasurementController controller = (MeasurementController) target;
            controller.zzl().post(controller::processTriggers);
        }
    }
}
