/*
 * Exercises TabHelper's static helpers. updateTags keeps a list of key=value strings and returns
 * whether the list changed; fromHex and fromUtf8 turn text into a holder of bytes.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TabHelperTest {

    @Test
    public void tagsAreReplacedCappedAndRemoved() {
        ArrayList<String> tags = new ArrayList<>();
        // Thirty distinct keys fill the list to the size that the later asserts treat as the
        // limit.
        for (int i = 0; i < 30; i++) {
            assertTrue(TabHelper.updateTags(tags, "key" + i, "v"));
        }
        assertFalse(TabHelper.updateTags(tags, "key5", "v"));
        // The same key with a new value returns true and moves the entry to the end, index 29; the
        // same value again returned false.
        assertTrue(TabHelper.updateTags(tags, "key5", "w"));
        assertEquals("key5=w", tags.get(29));
        // A thirty-first key keeps the size at 30 by dropping the oldest entry, so key0=v is gone
        // and key1=v becomes first.
        assertTrue(TabHelper.updateTags(tags, "another", "x"));
        assertEquals(30, tags.size());
        assertEquals("key1=v", tags.get(0));
        // A null value removes the key's entry, and removing a key that is absent reports no
        // change.
        assertTrue(TabHelper.updateTags(tags, "another", null));
        assertFalse(tags.contains("another=x"));
        assertFalse(TabHelper.updateTags(tags, "missing", null));
    }

    @Test
    public void hexAndUtf8BecomeBytes() {
        // Each pair of hex digits becomes one byte, in either case: 0a, FF and 10 give 10, -1 and
        // 16.
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff, 0x10}, TabHelper.fromHex("0aFF10").data);
        assertEquals("skin", TabHelper.fromUtf8("skin").text);
        assertArrayEquals("skin".getBytes(), TabHelper.fromUtf8("skin").data);
    }
}
