package app.encoding;

import java.io.IOException;

public interface ScalarWriter {
    ScalarWriter addBoolean(boolean z) throws IOException;

    ScalarWriter addString(String str) throws IOException;
}
