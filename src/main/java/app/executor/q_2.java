/*
 * Declares a runtime annotation with an optional string value and an encoding string defaulting to
 * "binary".
 */
package app.executor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface q_2 {
    String encoding() default "binary";

    String value() default "";
}
