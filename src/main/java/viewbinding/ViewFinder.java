/*
 * Adds nothing to binding.ViewFinder. The protected constructor limits creation to subclasses and
 * this package.
 */
package viewbinding;

/** ButterKnife's internal Utils under the name the view bindings of this package import (see binding.ViewFinder). */
public class ViewFinder extends binding.ViewFinder {
    protected ViewFinder() {
    }
}
