package collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers of the collections library. */
public final class MapKt {
    private MapKt() {
    }

    /** A copy of the map that keeps its iteration order. */
    public static Map<?, ?> toMap(Map<?, ?> map) {
        return new LinkedHashMap<>(map);
    }
}
