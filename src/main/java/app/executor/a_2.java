/*
 * Declares a marker annotation with no elements, readable through reflection at runtime.
 */
package app.executor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {}
