/*
 * Lazily computes a value from a delegate at most once, using double-checked locking. The volatile
 * initialized flag is written after value, so a thread that sees it as true also sees the value.
 * After the first call the delegate is dropped. The class has no constructor, so delegate must be
 * set before the first get, or requireNonNull throws.
 */
package base.optional;

import com.google.common.base.Supplier;

import java.util.Objects;

public final class LazySupplier implements Supplier {
    public volatile Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override // base.optional.Supplier
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    Object obj = supplier.get();
                    this.value = obj;
                    this.initialized = true;
                    // The delegate is released once its value is cached.
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            // The extra 25 characters are the 24 of "<supplier that returned " plus ">".
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        }
        String valueOf2 = String.valueOf(obj);
        // The extra 19 characters are the 18 of "Suppliers.memoize(" plus ")".
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
