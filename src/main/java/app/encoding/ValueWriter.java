package app.encoding;

import java.io.IOException;

public interface ValueWriter {
    void encode(Object obj, Object obj2) throws IOException;
}
