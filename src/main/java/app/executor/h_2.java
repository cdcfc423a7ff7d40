/*
 * Declares a runtime annotation with a required method string, an optional path string, and a
 * hasBody flag defaulting to false.
 */
package app.executor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface h_2 {
    public String method();

    public String path() default "";

    public boolean hasBody() default false;
}
