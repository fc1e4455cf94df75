/*
 * Final subclass that cannot be instantiated; all lookups are the static ones inherited from
 * binding.ViewFinder.
 */
package bindings;

/** The same ButterKnife Utils as binding.ViewFinder, under the name some view bindings import. */
public final class ViewFinder extends binding.ViewFinder {
    private ViewFinder() {
    }
}
