/* Stand-in for datatransport's injected application-context holder (package-private there): the value MultiHandler's provider reads. */
package provider;

public final class ContextHolder {
    public final Object value;

    public ContextHolder(Object value) {
        this.value = value;
    }
}
