package components;

import java.util.concurrent.Callable;

/** Stand-in for firebase-components' Lazy: the value is made once, on first get. */
public final class LazyComponent {
    private final Callable<?> maker;
    private Object value;

    public LazyComponent(Callable<?> maker) {
        this.maker = maker;
    }

    public synchronized Object get() {
        if (value == null) {
            try {
                value = maker.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
}
