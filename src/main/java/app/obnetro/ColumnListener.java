package app.obnetro;

import app.jalvedor.contract.CouponView;

import java.util.List;

/**
 * View contract for the column screen. Each call receives the plain list, then the special list.
 */
public interface ColumnListener extends CouponView {

    void setNumbers(List numbers, List specialNumbers);

    void setHighestNumbers(List numbers, List specialNumbers);

}
