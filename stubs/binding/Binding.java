/* Stand-in for a dependency-injection binding (an unidentified library's, not served): the bound value that MultiHandler's factory reads. */
package binding;

public final class Binding {
    public final Object value;

    public Binding(Object value) {
        this.value = value;
    }
}
