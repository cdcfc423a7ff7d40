/*
 * Drives JsonValueWriter with the encoder maps from JsonEncoderConfig. A registered object encoder
 * writes named fields through a ValueAppender, while dates, lists, byte arrays, maps and primitive
 * arrays are written by built-in rules. The null-skipping flag drops null fields, and a type with
 * no encoder raises an EncodingException.
 */
package app.json.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ValueAppender;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonValueWriterTest {

    static final class Event {
        final String name;
        final int count;
        final Date time;

        Event(String name, int count, Date time) {
            this.name = name;
            this.count = count;
            this.time = time;
        }
    }

    /**
     * The writer goes through a BufferedWriter, so it must be flushed before reading the
     * StringWriter; otherwise buffered output would be missing.
     */
    private static String encode(JsonEncoderConfig config, Object value, boolean skipNulls) throws Exception {
        StringWriter out = new StringWriter();
        BufferedWriter buffered = new BufferedWriter(out);
        new JsonValueWriter(buffered, config.objectEncoders, config.valueEncoders, config.defaultEncoder, skipNulls).writeValue(value);
        buffered.flush();
        return out.toString();
    }

    @Test
    public void registeredObjectIsWrittenAsJsonWithItsFields() throws Exception {
        JsonEncoderConfig config = new JsonEncoderConfig();
        // The context passed to an object encoder is cast to ValueAppender, which each field is
        // added through in order.
        config.registerEncoder(Event.class, (obj, ctx) -> {
            Event event = (Event) obj;
            ValueAppender fields = (ValueAppender) ctx;
            fields.addObject(FieldDescriptor.of("name"), event.name);
            fields.addInt(FieldDescriptor.of("count"), event.count);
            fields.addObject(FieldDescriptor.of("time"), event.time);
            fields.addObject(FieldDescriptor.of("tags"), Arrays.asList(true, null));
            fields.addObject(FieldDescriptor.of("bytes"), new byte[] {1, 2, 3});
            fields.addObject(FieldDescriptor.of("extra"), Collections.singletonMap("k", 7L));
        });
        // Date(0) comes out as the UTC timestamp with milliseconds, bytes 1, 2, 3 as the base64
        // text "AQID", the list keeps its null, and the Long 7 is a bare number.
        String json = encode(config, new Event("open", 3, new Date(0)), false);
        assertEquals("{\"name\":\"open\",\"count\":3,\"time\":\"1970-01-01T00:00:00.000Z\","
                + "\"tags\":[true,null],\"bytes\":\"AQID\",\"extra\":{\"k\":7}}", json);
    }

    @Test
    public void floatShortAndCharArraysAreWrittenElementByElement() throws Exception {
        JsonEncoderConfig config = new JsonEncoderConfig();
        // Floats keep a decimal point, so -2f prints as -2.0; shorts print as plain numbers and
        // chars as one-letter strings.
        assertEquals("[1.5,-2.0]", encode(config, new float[] {1.5f, -2f}, false));
        assertEquals("[3,4]", encode(config, new short[] {3, 4}, false));
        assertEquals("[\"a\",\"b\"]", encode(config, new char[] {'a', 'b'}, false));
    }

    @Test
    public void nullFieldsAreSkippedOnlyWhenAskedAndUnknownTypesFail() throws Exception {
        JsonEncoderConfig config = new JsonEncoderConfig();
        // With skipping off, the null value is written; with it on, the key is dropped entirely,
        // leaving an empty object.
        assertEquals("{\"a\":null}", encode(config, Collections.singletonMap("a", null), false));
        assertEquals("{}", encode(config, Collections.singletonMap("a", null), true));
        try {
            // This fresh config has no encoder for Event, so writeValue must throw rather than
            // write anything.
            encode(config, new Event("x", 1, null), false);
            fail();
        } catch (EncodingException e) {
            assertTrue(e.getMessage().startsWith("Couldn't find encoder for type"));
        }
    }
}
