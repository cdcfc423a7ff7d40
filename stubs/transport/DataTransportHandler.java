package transport;

/** Stand-in for datatransport's Transformer: turns an event payload into its bytes. */
public interface DataTransportHandler {
    Object apply(Object value);
}
