/*
 * Encodes by kind: kind 1 writes a Map.Entry as two named fields, MAP_KEY then MAP_VALUE, through
 * the ValueAppender it is given. Kind 0 and every other kind throw an EncodingException naming the
 * object's canonical class name.
 */
package app.json.encode;

import app.descriptor.MapEntryFields;
import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectWriter;
import app.encoding.ValueAppender;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectWriter {
    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // Both halves go through addObject, so a JsonValueWriter applies skipNulls to
                // them; with skipNulls, a null value leaves only the key field.
                Map.Entry entry = (Map.Entry) obj;
                ValueAppender valueAppender = (ValueAppender) obj2;
                FieldDescriptor fieldDescriptor = MapEntryFields.MAP_KEY;
                Object key = entry.getKey();
                valueAppender.addObject(fieldDescriptor, key);
                valueAppender.addObject(MapEntryFields.MAP_VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
