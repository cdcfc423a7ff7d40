/*
 * Declares a runtime annotation whose only element is an encoded flag, false unless set.
 */
package app.executor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
    boolean encoded() default false;
}
