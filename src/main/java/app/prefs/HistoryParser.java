/*
 * Turns Java-serialized objects into Base64 text with DEFAULT flags, which include line breaks,
 * and back again. A failed step gives null or an empty list instead of throwing. Only encodeList
 * takes the lock, which is either passed in or created by the constructor, so callers sharing one
 * lock keep serialization of the list apart from their own edits.
 */
package app.prefs;

import app.storage.ListSerializer;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class HistoryParser implements ListSerializer {

    public final Object lock;

    public HistoryParser() {
        lock = new Object();
    }

    /**
     * Returns null if serialization fails, for example when the object graph holds a
     * non-Serializable type.
     */
    public static String encodeObject(final Object object) {
        try (final ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            try (final ObjectOutputStream out = new ObjectOutputStream(bos)) {
                out.writeObject(object);
                return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * A stream that fails to deserialize, or that holds something other than a List, gives an
     * empty list.
     */
    public static List decodeObjectList(final String s) {
        final byte[] bytes = Base64.decode(s, Base64.DEFAULT);
        try (final ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (List) ois.readObject();
        } catch (Exception | OutOfMemoryError e) {
            return new ArrayList<>();
        }
    }

    public String encodeList(final ArrayList object) {
        try (final ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            try (final ObjectOutputStream out = new ObjectOutputStream(bos)) {
                // Only the walk over the list is locked; Base64 encoding runs after the lock is
                // released.
                synchronized (lock) {
                    out.writeObject(object);
                }
                return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        return null;
    }

    public HistoryParser(Object lock) {
        this.lock = lock;
    }

    /**
     * The list as text, under the name the image-editor gallery's saver calls (GalleryRunnable).
     */
    public String toJson(final ArrayList list) {
        return encodeList(list);
    }

}
