/*
 * Writes booleans and strings, returning a writer so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ScalarWriter {
    ScalarWriter writeBoolean(boolean z) throws IOException;

    ScalarWriter writeString(String str) throws IOException;
}
