/*
 * Declares a runtime annotation whose only element is an encoding string, "binary" by default.
 */
package app.executor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface r_2 {
    String encoding() default "binary";
}
