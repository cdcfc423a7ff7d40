package tasks;

import purchases.PurchaseHolder;

/** Runs a holder's queued work when the store comes to it. */
public final class BillingTask implements Runnable {
    public final PurchaseHolder holder;
    public final int kind;

    public BillingTask(PurchaseHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.work.run();
    }
}
