/*
 * Annotation with one string value, kept at run time for reflection.
 */
package app.labels;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
    String value();
}
