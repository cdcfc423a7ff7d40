/*
 * Shows Lazy computing its value only on the first getValue. toString prints a placeholder until
 * then, later reads return the cached "skin1", and the counter stays at 1.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LazyTest {

    @Test
    public void valueIsComputedOnceOnFirstRead() {
        int[] calls = {0};
        Lazy<String> lazy = new Lazy<>(() -> "skin" + ++calls[0]);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("skin1", lazy.getValue());
        assertEquals("skin1", lazy.getValue());
        assertEquals("skin1", lazy.toString());
        assertEquals(1, calls[0]);
    }
}
