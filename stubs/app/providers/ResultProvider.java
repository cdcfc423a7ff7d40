/* Stand-in for a firebase-components provider under its renamed name: get() gives the value. */
package app.providers;

import com.google.firebase.inject.Provider;

public interface ResultProvider extends Provider<Object> {
}
