package components;

/** Stand-in for a firebase-components Component as its traced wrapper reads it: the factory that makes it. */
public final class TraceTask {
    public final ComponentFactory factory;

    public TraceTask(ComponentFactory factory) {
        this.factory = factory;
    }
}
