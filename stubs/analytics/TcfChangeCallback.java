/* Stand-in for play-services-measurement's TCF change task (the measurement SDK is not served): kind 1 rereads the TCF data. */
package analytics;

public final class TcfChangeCallback implements Runnable {
    public final MeasurementController controller;
    public final MeasurementContext context;
    public final int kind;

    public TcfChangeCallback(MeasurementController controller, MeasurementContext context, int kind) {
        this.controller = controller;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            controller.updateTcfData();
        }
    }
}
