/*
 * Memberless annotation kept at run time, so only its presence can be detected.
 */
package app.labels;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
