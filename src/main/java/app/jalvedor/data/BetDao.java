/*
 * Declares the data operations for coupons (AlleTo), their columns and their numbers. Inserts and
 * deletes run synchronously and return ids or counts, while queries return RxJava Single lists
 * filtered by type, barcode, game id or date.
 */
package app.jalvedor.data;

import app.jalvedor.model.AlleTo;
import app.model.ColumnItem;
import app.model.NumberItem;

import io.reactivex.Single;

import java.util.List;

public interface BetDao {

    Long insertCoupon(AlleTo slip2);

    int deleteCoupon(AlleTo slip2);

    List insertNumbers(List<NumberItem> numbers);

    List insertColumns(List<ColumnItem> columns);

    Single<List<AlleTo>> getCouponsLike(String type, String barcode);

    Single<List<ColumnItem>> getColumns(String couponId);

    Single<List<NumberItem>> getNumbers(String columnId);

    int deleteByStateAndId(String type, String barcode);

    Single<List<AlleTo>> getCouponsByGame(String gameID, String type);

    Single<List<AlleTo>> getCouponsByGameAndDate(String gameID, String type, long date);

    Single<List<AlleTo>> getCouponsByDate(String type, long date);

    Single<List<AlleTo>> getCoupons(String type);

}
