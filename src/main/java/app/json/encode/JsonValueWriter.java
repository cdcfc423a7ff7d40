/*
 * Streams objects as JSON through android.util.JsonWriter. writeValue picks a shape by runtime
 * type, writing null, numbers, arrays, collections and String-keyed maps directly. Other objects
 * go to the encoder tables, which receive this same instance and write back through its field and
 * scalar methods. Named fields pass through writeNamedValue, where skipNulls decides whether a
 * null field is dropped or written as null. Checked IOExceptions inside writeValue are rethrown
 * unchanged without being declared.
 */
package app.json.encode;

import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectWriter;
import app.encoding.ProtoWriter;
import app.encoding.ScalarWriter;
import app.encoding.ValueAppender;
import app.encoding.ValueWriter;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ValueAppender, ScalarWriter {
    public final boolean active = true;
    public final JsonWriter writer;
    public final HashMap valueEncoders;
    public final HashMap fallbackEncoders;
    public final MapEntryEncoder objectEncoder;
    public final boolean skipNulls;

    /**
     * The JsonWriter wraps the given BufferedWriter; the two maps and the object encoder are kept
     * as passed and consulted only in writeValue.
     */
    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean z5) {
        this.writer = new JsonWriter(bufferedWriter);
        this.valueEncoders = hashMap;
        this.fallbackEncoders = hashMap2;
        this.objectEncoder = mapEntryEncoder;
        this.skipNulls = z5;
    }

    /**
     * Named field whose value can be anything, so the skipNulls rule applies here; addInt and
     * addLong always write both a name and a number.
     */
    @Override
    public final ValueAppender addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        String string = fieldDescriptor.name;
        writeNamedValue(obj, string);
        return this;
    }

    @Override
    public final ValueAppender addInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final ValueAppender addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(j);
        return this;
    }

    /**
     * Check order matters: Number comes first, so a boxed Integer never reaches the encoder
     * tables. Arrays, Collection and Map are handled before the lookups, so an encoder registered
     * for a Collection or Map type is never used.
     */
    public final void writeValue(Object obj) {
        try {
            JsonWriter jsonWriter = this.writer;
            if (obj == null) {
                jsonWriter.nullValue();
            } else if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
            } else {
                int i = 0;
                // A byte[] becomes one Base64 string rather than an array of numbers; flag 2 is
                // NO_WRAP, so the string has no line breaks.
                if (obj.getClass().isArray()) {
                    if (obj instanceof byte[]) {
                        byte[] bArr = (byte[]) obj;
                        checkActive();
                        jsonWriter.value(Base64.encodeToString(bArr, 2));
                        return;
                    }
                    jsonWriter.beginArray();
                    if (obj instanceof int[]) {
                        int[] iArr = (int[]) obj;
                        int length = iArr.length;
                        while (i < length) {
                            jsonWriter.value(iArr[i]);
                            i++;
                        }
                    } else if (obj instanceof long[]) {
                        long[] jArr = (long[]) obj;
                        int length2 = jArr.length;
                        while (i < length2) {
                            long j = jArr[i];
                            checkActive();
                            jsonWriter.value(j);
                            i++;
                        }
                    } else if (obj instanceof double[]) {
                        double[] dArr = (double[]) obj;
                        int length3 = dArr.length;
                        while (i < length3) {
                            jsonWriter.value(dArr[i]);
                            i++;
                        }
                    } else if (obj instanceof boolean[]) {
                        boolean[] zArr = (boolean[]) obj;
                        int length4 = zArr.length;
                        while (i < length4) {
                            jsonWriter.value(zArr[i]);
                            i++;
                        }
                    } else if (obj instanceof Number[]) {
                        Number[] numberArr = (Number[]) obj;
                        int length5 = numberArr.length;
                        while (i < length5) {
                            writeValue(numberArr[i]);
                            i++;
                        }
                    } else if (!(obj instanceof Object[])) {
                        // float, short and char arrays: each element boxed through writeValue, a
                        // char as a one-letter string.
                        int length7 = Array.getLength(obj);
                        while (i < length7) {
                            // For example, a char array {'a','b'} gives ["a","b"], and a float
                            // array {1.5f} is boxed to Float and written through the Number branch
                            // as 1.5.
                            Object element = Array.get(obj, i);
                            writeValue(element instanceof Character ? element.toString() : element);
                            i++;
                        }
                    } else {
                        // Elements go through writeValue, not writeNamedValue, so null elements
                        // stay as null even when skipNulls is set.
                        Object[] objArr = (Object[]) obj;
                        int length6 = objArr.length;
                        while (i < length6) {
                            writeValue(objArr[i]);
                            i++;
                        }
                    }
                    jsonWriter.endArray();
                } else if (obj instanceof Collection) {
                    Collection collection = (Collection) obj;
                    jsonWriter.beginArray();
                    for (Object obj2 : collection) {
                        writeValue(obj2);
                    }
                    jsonWriter.endArray();
                } else if (obj instanceof Map) {
                    // Each entry goes through writeNamedValue, so skipNulls applies to map values;
                    // for example, {a=null, b=1} with skipNulls gives {"b":1}.
                    Map map = (Map) obj;
                    jsonWriter.beginObject();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        Object key = entry.getKey();
                        try {
                            writeNamedValue(entry.getValue(), (String) key);
                        } catch (ClassCastException e) {
                            // A non-String key, such as an Integer 5, ends the write with an
                            // EncodingException naming the key and its class.
                            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                        }
                    }
                    jsonWriter.endObject();
                } else {
                    // A hit in valueEncoders is written inside braces, so that encoder only adds
                    // fields.
                    ValueWriter valueWriter = (ObjectWriter) this.valueEncoders.get(obj.getClass());
                    if (valueWriter != null) {
                        jsonWriter.beginObject();
                        valueWriter.encode(obj, this);
                        jsonWriter.endObject();
                        return;
                    }
                    // A fallback encoder gets no braces from here, so it must write a complete
                    // value itself, as PrimitiveEncoder does with one scalar.
                    ValueWriter valueWriter2 = (ProtoWriter) this.fallbackEncoders.get(obj.getClass());
                    if (valueWriter2 != null) {
                        valueWriter2.encode(obj, this);
                    } else if (obj instanceof Enum) {
                        String name = ((Enum) obj).name();
                        checkActive();
                        jsonWriter.value(name);
                    } else {
                        // Anything left goes to objectEncoder inside braces; if that is a kind 0
                        // MapEntryEncoder, this throws an EncodingException naming the class.
                        jsonWriter.beginObject();
                        this.objectEncoder.encode(obj, this);
                        jsonWriter.endObject();
                    }
                }
            }
        } catch (IOException e) {
            // The helper lets the original IOException escape this undeclared method; its return
            // type only lets the line read as a throw.
            throw rethrow(e);
        }
    }

    /**
     * With skipNulls, a null value writes neither name nor value; without it, the name is followed
     * by a JSON null. For example, a null field "x" yields nothing in the first case and "x":null
     * in the second.
     */
    public final void writeNamedValue(Object obj, String str) throws IOException {
        if (this.skipNulls) {
            if (obj != null) {
                checkActive();
                JsonWriter jsonWriter = this.writer;
                jsonWriter.name(str);
                writeValue(obj);
            }
        } else {
            checkActive();
            JsonWriter jsonWriter2 = this.writer;
            jsonWriter2.name(str);
            if (obj == null) {
                jsonWriter2.nullValue();
            } else {
                writeValue(obj);
            }
        }
    }

    /**
     * Scalar hooks that encoders such as PrimitiveEncoder use to write one bare value at the
     * current position.
     */
    @Override
    public final ScalarWriter writeString(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ScalarWriter writeBoolean(boolean z5) throws IOException {
        checkActive();
        this.writer.value(z5);
        return this;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Passes a checked exception on without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so nothing is wrapped and the caller never receives a
        // return value.
        throw (T) thrown;
    }
}
