/*
 * Wraps a source provider so its value is computed once and then returned by every later call,
 * using double-checked locking on volatile fields. Passing in a ScopedProvider returns it
 * unchanged instead of wrapping it again.
 */
package scoped;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    // Marks that the wrapped source has not been asked yet.
    public static final Object UNSET = new Object();
    public volatile ScopedProviderSource factory;
    public volatile Object instance;

    public static Provider create(ScopedProviderSource supplier) {
        if ((Object) supplier instanceof ScopedProvider) {
            return supplier;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNSET;
        provider.factory = supplier;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    // A recursive get from inside the source can set instance first. The check
                    // below accepts that only if both calls produced the same object, and throws
                    // otherwise.
                    result = this.factory.get();

                    Object result_p = instance;
                    if (result_p != UNSET && result_p != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + result_p + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // Dropping the source lets it be collected once the value is fixed.
                    factory = null;
                }
            }
        }

        return result;
    }
}
