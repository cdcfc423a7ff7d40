/*
 * Marks the provider types that ScopedProvider.create accepts as the source to wrap.
 */
package scoped;

import javax.inject.Provider;

public interface ScopedProviderSource extends Provider {
}
