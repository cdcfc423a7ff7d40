/*
 * Checks two behaviours of providers made by ScopedProvider.create: repeated get calls return the
 * same object, and a factory that calls back into its own provider while building makes get throw
 * an IllegalStateException that mentions a circular dependency.
 */
package scoped;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.inject.Provider;

import org.junit.Test;

public class ScopedProviderTest {

    @Test
    public void givesOneInstanceAndRejectsACircularDependency() {
        Provider provider = ScopedProvider.create(Object::new);
        assertSame(provider.get(), provider.get());

        // The one-element array lets the lambda reach the provider it is later stored in. The
        // depth counter lets the factory re-enter only once, so if no exception were thrown the
        // test would reach fail rather than recurse without end.
        Provider[] self = new Provider[1];
        int[] depth = {0};
        self[0] = ScopedProvider.create(() -> {
            if (depth[0]++ == 0) {
                self[0].get();
            }
            return new Object();
        });
        try {
            self[0].get();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("circular dependency"));
        }
    }
}
