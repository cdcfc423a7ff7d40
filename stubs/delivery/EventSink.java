package delivery;

/** Stand-in for datatransport's Transformer as a second callers' name: turns a value into another. */
public interface EventSink {
    Object apply(Object value);
}
