/*
 * Display side of the favorites screen: warning keys and the loaded favorite coupon list.
 */
package app.jalvedor.favorites;

import app.base.BaseView;

import app.jalvedor.model.AlleTo;

import java.util.List;

public interface FavoritesView  extends BaseView{
    void showWarning(String warning);
    void showFavorites(List<AlleTo> coupons);
}
