package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers of the collections library. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** A new list holding the elements, in their iteration order. */
    public static List toList(Collection items) {
        return new ArrayList(items);
    }
}
