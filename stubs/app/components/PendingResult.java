/* Stand-in for firebase-components' LazySet (package-private there): providers wait in pending until the set is made, then each one's value goes into result. */
package app.components;

import java.util.LinkedHashSet;
import java.util.Set;

import app.providers.ResultProvider;

public final class PendingResult {
    public final Set<ResultProvider> pending = new LinkedHashSet<>();
    public Set<Object> result;
}
