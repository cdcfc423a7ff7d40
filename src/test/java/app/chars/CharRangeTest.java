/*
 * Checks that CharRange iterates inclusively, prints as "a..d" and equals EMPTY with no elements
 * when reversed. It also checks that CharProgression('a', 'h', 3) ends at 'g': a, d, g, because
 * the next step, 'j', would pass 'h'.
 */
package app.chars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CharRangeTest {

    @Test
    public void rangeRunsFromFirstToLastAndEmptyRangesAreEqual() {
        List<Character> chars = new ArrayList<>();
        new CharRange('a', 'd').iterator().forEachRemaining(chars::add);
        assertEquals(Arrays.asList('a', 'b', 'c', 'd'), chars);
        assertEquals("a..d", new CharRange('a', 'd').toString());
        assertEquals(CharRange.Companion.getEMPTY(), new CharRange('z', 'a'));
        assertFalse(new CharRange('z', 'a').iterator().hasNext());
        assertEquals('g', new CharProgression('a', 'h', 3).getLast());
    }
}
