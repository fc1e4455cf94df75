/*
 * A single callback taking game ids, one per tab, in the order they are shown.
 */
package jalvedor;

import app.base.BaseView;

import java.util.List;

/**
 * The bet slip as its presenter drives it: one tab per game that has a coupon in the slip.
 */
public interface JalveDorContract extends BaseView {
    void populateTabs(List<String> tabIds);
}
