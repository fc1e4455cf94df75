/*
 * Annotation with a string array value, kept at run time for reflection.
 */
package app.labels;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Labels {
    String[] value();
}
