/*
 * Declares a runtime annotation with a single optional string that defaults to empty.
 */
package app.executor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface o_2 {
    String value() default "";
}
