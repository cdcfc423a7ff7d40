/*
 * Holds two class-to-encoder tables: String, Boolean and Date start in valueEncoders, and
 * registerEncoder moves a class into objectEncoders. Each put into one map is paired with a remove
 * from the other, so a class sits in at most one table and the latest registration wins.
 */
package app.json.encode;

import app.config.EncoderRegistry;
import app.encoding.ObjectWriter;

import java.util.Date;
import java.util.HashMap;

public final class JsonEncoderConfig implements EncoderRegistry {
    public static final MapEntryEncoder DEFAULT_OBJECT_ENCODER;
    public static final PrimitiveEncoder STRING_ENCODER;
    public static final PrimitiveEncoder BOOLEAN_ENCODER;
    public static final DateEncoder DATE_ENCODER;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder defaultEncoder;
    public boolean locked;

    static {
        // Kind 0 throws for every object it gets, so a class with no encoder fails with an
        // EncodingException naming it.
        DEFAULT_OBJECT_ENCODER = new MapEntryEncoder(0);
        STRING_ENCODER = new PrimitiveEncoder(0);
        BOOLEAN_ENCODER = new PrimitiveEncoder(1);
        DATE_ENCODER = new DateEncoder();
    }

    public JsonEncoderConfig() {
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.defaultEncoder = DEFAULT_OBJECT_ENCODER;
        this.locked = false;
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * Returns this so calls chain; for example, registering Date here takes it out of
     * valueEncoders.
     */
    public final EncoderRegistry registerEncoder(Class clazz, ObjectWriter objectWriter) {
        this.objectEncoders.put(clazz, objectWriter);
        this.valueEncoders.remove(clazz);
        return this;
    }
}
