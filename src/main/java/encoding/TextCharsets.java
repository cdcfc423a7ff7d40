package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character set text files are written in. */
public final class TextCharsets {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
