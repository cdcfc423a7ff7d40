package app.encoding;

import java.io.IOException;

public interface ValueWriter {
    void write(Object obj, Object obj2) throws IOException;
}
