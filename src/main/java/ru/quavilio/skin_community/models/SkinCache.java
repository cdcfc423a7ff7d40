/*
 * Pairs a skin uid with a map string as an immutable, serializable record. It overrides the
 * equality the record would generate, so in a set two entries with the same uid and different maps
 * count as one.
 */
package ru.quavilio.skin_community.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

@Keep
public record SkinCache(String uid, String map) implements Serializable {

    /**
     * Changing this value breaks deserialization of records stored before the change.
     */
    private static final long serialVersionUID = 20004L;

    // Identity is the uid only; map is not compared
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof SkinCache) {
            SkinCache cache = (SkinCache) o;
            // The uid on the receiver must be non-null, or this throws NullPointerException.
            return uid.equals(cache.uid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }
}
