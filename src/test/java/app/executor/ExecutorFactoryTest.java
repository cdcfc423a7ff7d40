/*
 * Fakes a ComponentContainer backed by a map from an annotation-qualified Executor key to an
 * executor. It checks that each of ExecutorFactory's four factories returns an
 * ExecutorCoroutineDispatcher wrapping exactly the executor registered under its own qualifier.
 * Only getProvider is served, so a factory must reach its executor through a provider.
 */
package app.executor;

import static org.junit.Assert.assertSame;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import org.junit.Test;

public class ExecutorFactoryTest {

    @Test
    public void eachFactoryWrapsTheExecutorOfItsQualifier() {
        Map<Qualified<?>, Executor> executors = new HashMap<>();
        // Each executor runs its task on the calling thread; what matters is identity, which
        // assertSame checks below.
        Executor blocking = Runnable::run, ui = Runnable::run, lightweight = Runnable::run, background = Runnable::run;
        executors.put(Qualified.qualified(Blocking.class, Executor.class), blocking);
        executors.put(Qualified.qualified(UiThread.class, Executor.class), ui);
        executors.put(Qualified.qualified(Lightweight.class, Executor.class), lightweight);
        executors.put(Qualified.qualified(Background.class, Executor.class), background);
        ComponentContainer container = new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Provider<T> getProvider(Qualified<T> qualified) {
                // The lookup happens when the provider is called, and a qualifier missing from the
                // map yields null.
                return () -> (T) executors.get(qualified);
            }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> qualified) {
                // Deferred lookups throw, so a factory that used one would fail the test.
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> qualified) {
                // Set lookups throw too; only the single-executor provider path is allowed.
                throw new UnsupportedOperationException();
            }
        };
        // The cast checks the factory's return type, and getExecutor must give back the very
        // executor stored under the Blocking qualifier.
        assertSame(blocking, ((ExecutorCoroutineDispatcher) ExecutorFactory.BLOCKING_FACTORY.create(container)).getExecutor());
        assertSame(ui, ((ExecutorCoroutineDispatcher) ExecutorFactory.UI_FACTORY.create(container)).getExecutor());
        assertSame(lightweight, ((ExecutorCoroutineDispatcher) ExecutorFactory.LIGHTWEIGHT_FACTORY.create(container)).getExecutor());
        assertSame(background, ((ExecutorCoroutineDispatcher) ExecutorFactory.BACKGROUND_FACTORY.create(container)).getExecutor());
    }
}
