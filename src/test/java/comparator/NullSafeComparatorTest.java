/*
 * Sorts a list holding two nulls with a NullSafeComparator wrapped around natural order. The
 * non-null values must come out in order, with every null after them.
 */
package comparator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class NullSafeComparatorTest {

    @Test
    public void nullsSortLast() {
        List<String> names = new ArrayList<>(Arrays.asList(null, "b", null, "a"));
        names.sort(new NullSafeComparator(Comparator.naturalOrder()));
        assertEquals(Arrays.asList("a", "b", null, null), names);
    }
}
