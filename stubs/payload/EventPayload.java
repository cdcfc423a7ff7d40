package payload;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for datatransport's client metrics payload: the encoded bytes the encoder writes out. */
public final class EventPayload {
    private final byte[] bytes;

    public EventPayload(byte[] bytes) {
        this.bytes = bytes;
    }

    public void writeTo(OutputStream stream) throws IOException {
        stream.write(bytes);
    }
}
