/*
 * Formats a Date as UTC with millisecond precision and hands the text to the scalar writer as a
 * string.
 */
package app.json.encode;

import app.encoding.ProtoWriter;
import app.encoding.ScalarWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 timestamp in UTC.
 */
public final class DateEncoder implements ProtoWriter {
    public static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        // Makes the literal Z in the pattern true.
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        String text;
        // SimpleDateFormat is not thread-safe, so the one shared instance is locked for each
        // format call.
        synchronized (FORMAT) {
            text = FORMAT.format((Date) value);
        }
        ((ScalarWriter) writer).writeString(text);
    }
}
