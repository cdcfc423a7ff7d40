package app.descriptor;

import app.encoding.FieldDescriptor;

/**
 * The two fields a map entry is written as.
 */
public final class MapEntryFields {
    public static final FieldDescriptor MAP_KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor MAP_VALUE = FieldDescriptor.of("value");
}
