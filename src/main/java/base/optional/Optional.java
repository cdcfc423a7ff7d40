/*
 * Abstract optional value; subclasses report presence and return the value.
 */
package base.optional;

import java.io.Serializable;

public abstract class Optional implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();
}
