/*
 * Callbacks ColumnPresenter sends to its view: chosen numbers as strings, and the selectable
 * numbers for each kind.
 */
package app.obnetro;

import app.jalvedor.contract.CouponView;

import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;

import java.util.List;

public interface ColumnListener extends CouponView {

    void setNumbers(List<String> numbers, List<String> specialNumbers);

    void setHighestNumbers(List<GameSelectionItem> numbers, List<GameSelectionItem> specialNumbers);

}
