/*
 * Checks that running a UiTask on a DeferredHolder stores the ResultProvider as the holder's state
 * and also hands it to the listener already set on the holder.
 */
package app.ui.task;

import static org.junit.Assert.assertSame;

import app.components.DeferredHolder;
import app.providers.ResultProvider;

import com.google.firebase.inject.Provider;

import org.junit.Test;

public class UiTaskTest {

    @Test
    public void aProviderSetLaterReachesTheWaitingHandler() {
        DeferredHolder deferred = new DeferredHolder();
        // A one-element array lets the lambda record what it was handed.
        Provider<?>[] handed = new Provider<?>[1];
        deferred.listener = provider -> handed[0] = provider;
        ResultProvider provider = () -> "value";
        new UiTask(deferred, provider, 1).run();
        assertSame(provider, handed[0]);
        assertSame(provider, deferred.state);
    }
}
