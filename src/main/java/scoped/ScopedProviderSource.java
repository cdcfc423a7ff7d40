package scoped;

import app.inject.Provider;

public interface ScopedProviderSource extends Provider {
}
