/*
 * Exposes a list of annotations for whatever type implements it.
 */
package reflect;

import java.util.List;

public interface Annotatable {
    public List getAnnotations();
}
