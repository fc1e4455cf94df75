/*
 * Callbacks the PriraTra presenter uses to show the amount, the selected position, validity and
 * success.
 */
package app.priratra;

import app.base.BaseView;

public interface PriraTraView extends BaseView {
    void showSuccess();

    void setAmountDisplay(final float amount);

    void setSelectionValid(final boolean valid);

    void setSelection(final int index, final int position);
}
