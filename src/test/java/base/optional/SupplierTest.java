/*
 * Covers three suppliers. MemoizingSupplier and LazySupplier call their delegate once and then
 * return the cached value. InstanceSupplier returns a fixed value and compares equal by it.
 */
package base.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SupplierTest {

    @Test
    public void memoizedSuppliersCallTheirDelegateOnce() {
        AtomicInteger calls = new AtomicInteger();
        MemoizingSupplier memoizing = new MemoizingSupplier(() -> "v" + calls.incrementAndGet());
        assertEquals("v1", memoizing.get());
        assertEquals("v1", memoizing.get());
        assertEquals("Suppliers.memoize(<supplier that returned v1>)", memoizing.toString());

        // One counter is shared, so the lazy supplier's first call takes it from 1 to 2. After
        // that call the delegate is dropped to null, and the count stays at 2.
        LazySupplier lazy = new LazySupplier();
        lazy.delegate = () -> "w" + calls.incrementAndGet();
        assertEquals("w2", lazy.get());
        assertEquals("w2", lazy.get());
        assertNull(lazy.delegate);
        assertEquals(2, calls.get());

        assertEquals(new InstanceSupplier("x"), new InstanceSupplier("x"));
        assertEquals("x", new InstanceSupplier("x").get());
    }
}
