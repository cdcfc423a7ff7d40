/*
 * Wraps a comparator so that nulls sort after every non-null value; the delegate only ever sees
 * two distinct non-null references.
 */
package comparator;

import java.util.Comparator;

public final class NullSafeComparator implements Comparator {
    public final Comparator delegate;

    public NullSafeComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object objA, Object objB) {
        if (objA == objB) return 0;
        // Example: compare(null, x) gives 1, so null ranks last.
        if (objA == null) return 1;
        if (objB == null) return -1;
        return delegate.compare(objA, objB);
    }
}
