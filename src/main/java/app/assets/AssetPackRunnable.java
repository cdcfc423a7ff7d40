package app.assets;

/** Delivers the outcome of its server call to the caller's callback. */
public final class AssetPackRunnable {
    public final Object call;

    public AssetPackRunnable(Object call) {
        this.call = call;
    }
}
