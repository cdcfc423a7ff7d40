package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character set of the report server's answers. */
public final class ResponseCharset {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private ResponseCharset() {
    }
}
