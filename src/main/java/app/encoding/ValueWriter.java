/*
 * Single method that encodes a value into a writer passed as Object.
 */
package app.encoding;

import java.io.IOException;

public interface ValueWriter {
    void encode(Object value, Object writer) throws IOException;
}
