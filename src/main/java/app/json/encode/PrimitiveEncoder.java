/*
 * Writes one bare scalar through a ScalarWriter. Kind 0 casts the object to String and any other
 * kind casts it to Boolean, so an object of the wrong type throws ClassCastException.
 */
package app.json.encode;

import app.encoding.ProtoWriter;
import app.encoding.ScalarWriter;

import java.io.IOException;

public final class PrimitiveEncoder implements ProtoWriter {
    public final int kind;

    public PrimitiveEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                ((ScalarWriter) obj2).writeString((String) obj);
                return;
            default:
                ((ScalarWriter) obj2).writeBoolean(((Boolean) obj).booleanValue());
                return;
        }
    }
}
