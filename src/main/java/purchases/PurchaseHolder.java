package purchases;

/** A piece of work that is queued in a store before it runs. */
public final class PurchaseHolder {
    public final Object purchaseStore;
    public final Runnable work;

    public PurchaseHolder(Object purchaseStore, Runnable work) {
        this.purchaseStore = purchaseStore;
        this.work = work;
    }
}
