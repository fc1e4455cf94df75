/*
 * View contract that shows a numeric amount as well as reporting errors.
 */
package app.jalvedor.contract;

public interface AmountView extends ErrorView {
    void showAmount(double amount);
}
