/*
 * Reads and writes saved coupons in the Room database through the store DAO, with RxJava handling
 * threads. Each of the four filtered reads loads coupons, then blocks on getColumns for each
 * coupon, and getColumns in turn blocks on getNumbers for each column, so coupons come back with
 * their columns and numbers attached. All of this runs on io threads, and only the final
 * StateWrapper is delivered on the main thread. Writes chain the coupon, column and number inserts
 * in that order. Saving a scanned coupon first deletes any scanned row with the same id.
 */
package gr.dorberen.data.repository;

import app.jalvedor.model.AlleTo;
import app.model.ColumnItem;
import app.model.NumberItem;

import app.jalvedor.JalvedorFactory;

import timber.log.Timber;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.room.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponRepository {

    private AppDatabase db;

    public CouponRepository(AppDatabase db) {
        this.db = db;
    }

    /**
     * Chooses one of four DAO queries: gameId "ALL_GAMES" (any case) drops the game filter, and a
     * dateFilter of -1 drops the date filter. For example, "ALL_GAMES" with -1 reads every coupon
     * in couponState, "ALL_GAMES" with a date reads by date only, and a specific gameId with a
     * date filters on both.
     */
    public Flowable<StateWrapper<List<AlleTo>>> getCouponsFilter(String gameId, String couponState, long dateFilter) {
        if ("ALL_GAMES".equalsIgnoreCase(gameId) || dateFilter == -1) {
            if ("ALL_GAMES".equalsIgnoreCase(gameId)) {
                if (dateFilter != -1) {
                    return getCouponsDate(couponState, dateFilter);
                }
                else {
                    return getCoupons(couponState);
                }
            }
            else {
                return getCouponsGameId(gameId, couponState);
            }
        }
        else {
            return getCouponsGameIdDate(gameId, couponState, dateFilter);
        }
    }

    private Flowable<StateWrapper<List<AlleTo>>> getCoupons(String couponState) {
        // observeOn(mainThread) comes after map, so the blockingFirst calls inside it wait on an
        // io thread for the io-scheduled column and number reads.
        return db.getStoreDao().getCoupons(couponState).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(coupon -> {
                    // Only entries with a non-null coupon get columns attached; the other entries
                    // stay in the list unchanged and are still returned.
                    for (AlleTo jalveDor : coupon) {
                        if (jalveDor != null && jalveDor.getCoupon() != null) {
                            Coupon couponFc = jalveDor.getCoupon();

                            // Blocks once per coupon, and each column read blocks once per column
                            // for its numbers. If the column read fails, the wrapper holds null
                            // data, and that null is what collectFirstValues receives.
                            StateWrapper<List<ColumnItem>> columns = getColumns(couponFc.getCouponId()).blockingFirst();
                            couponFc.setColumns(JalvedorFactory.collectFirstValues(columns.getData()));
                        }
                    }
                    return StateWrapper.success(coupon);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> {
                    Timber.tag("get saved coupon").e(error);
                    return StateWrapper.error(error, null);
                })
                .doOnError(error -> {
                    Timber.tag("get saved coupon").e(error);
                })
                .doAfterTerminate(() -> {
                    Timber.tag("get saved coupon").v("terminate");
                }).toFlowable();
    }

    /**
     * Same pipeline as getCoupons, except that the DAO query also filters on dateFilter.
     */
    private Flowable<StateWrapper<List<AlleTo>>> getCouponsDate(String couponState, long dateFilter) {
        return db.getStoreDao().getCouponsByDate(couponState, dateFilter).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(coupon -> {
                    for (AlleTo jalveDor : coupon) {
                        if (jalveDor != null && jalveDor.getCoupon() != null) {
                            Coupon couponFc = jalveDor.getCoupon();

                            StateWrapper<List<ColumnItem>> columns = getColumns(couponFc.getCouponId()).blockingFirst();
                            couponFc.setColumns(JalvedorFactory.collectFirstValues(columns.getData()));
                        }
                    }
                    return StateWrapper.success(coupon);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> {
                    Timber.tag("get saved coupon").e(error);
                    return StateWrapper.error(error, null);
                })
                .doOnError(error -> {
                    Timber.tag("get saved coupon").e(error);
                })
                .doAfterTerminate(() -> {
                    Timber.tag("get saved coupon").v("terminate");
                }).toFlowable();
    }

    /**
     * Same pipeline as getCoupons, except that the DAO query also filters on gameId.
     */
    private Flowable<StateWrapper<List<AlleTo>>> getCouponsGameId(String gameId, String couponState) {
        return db.getStoreDao().getCouponsByGame(gameId, couponState).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(coupon -> {
                    for (AlleTo jalveDor : coupon) {
                        if (jalveDor != null && jalveDor.getCoupon() != null) {
                            Coupon couponFc = jalveDor.getCoupon();

                            StateWrapper<List<ColumnItem>> columns = getColumns(couponFc.getCouponId()).blockingFirst();
                            couponFc.setColumns(JalvedorFactory.collectFirstValues(columns.getData()));
                        }
                    }
                    return StateWrapper.success(coupon);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> {
                    Timber.tag("get saved coupon").e(error);
                    return StateWrapper.error(error, null);
                })
                .doOnError(error -> {
                    Timber.tag("get saved coupon").e(error);
                })
                .doAfterTerminate(() -> {
                    Timber.tag("get saved coupon").v("terminate");
                }).toFlowable();
    }

    /**
     * Same pipeline as getCoupons, except that the DAO query filters on both gameId and
     * dateFilter.
     */
    private Flowable<StateWrapper<List<AlleTo>>> getCouponsGameIdDate(String gameId, String couponState, long dateFilter) {
        return db.getStoreDao().getCouponsByGameAndDate(gameId, couponState, dateFilter).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(coupon -> {
                    for (AlleTo jalveDor : coupon) {
                        if (jalveDor != null && jalveDor.getCoupon() != null) {
                            Coupon couponFc = jalveDor.getCoupon();

                            StateWrapper<List<ColumnItem>> columns = getColumns(couponFc.getCouponId()).blockingFirst();
                            couponFc.setColumns(JalvedorFactory.collectFirstValues(columns.getData()));
                        }
                    }
                    return StateWrapper.success(coupon);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> {
                    Timber.tag("get saved coupon").e(error);
                    return StateWrapper.error(error, null);
                })
                .doOnError(error -> {
                    Timber.tag("get saved coupon").e(error);
                })
                .doAfterTerminate(() -> {
                    Timber.tag("get saved coupon").v("terminate");
                }).toFlowable();
    }

    /**
     * Loads a coupon's columns and fills each non-null column with its numbers by blocking on
     * getNumbers. With no main-thread hop, the result is emitted on io, where the calling map is
     * waiting on blockingFirst.
     */
    private Flowable<StateWrapper<List<ColumnItem>>> getColumns(String couponId) {
        return db.getStoreDao().getColumns(couponId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(columns -> {
                    for (ColumnItem columnItem : columns) {
                        if (columnItem != null && columnItem.getColumn() != null) {
                            Column column = columnItem.getColumn();
                            // getData() is null when the number read failed, and that null is
                            // passed on to collectSecondValues.
                            List<NumberItem> numbers = getNumbers(column.getColumnId()).blockingFirst().getData();
                            column.setNumbers(JalvedorFactory.collectSecondValues(numbers));
                        }
                    }
                    return StateWrapper.success(columns);
                })
                .onErrorReturn(error -> {
                    Timber.tag("get saved column").e(error);
                    return StateWrapper.error(error, null);
                })
                .doOnError(error -> {
                    Timber.tag("get saved column").e(error);
                })
                .doAfterTerminate(() -> {
                    Timber.tag("get saved column").v("terminate");
                }).toFlowable();
    }

    /**
     * Wraps the column's number rows in a success wrapper, or returns an error wrapper with null
     * data if the query fails.
     */
    private Flowable<StateWrapper<List<NumberItem>>> getNumbers(String columnId) {
        return db.getStoreDao().getNumbers(columnId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(StateWrapper::success)
                .onErrorReturn(error -> {
                    Timber.tag("get saved numbers").e(error);
                    return StateWrapper.error(error, null);
                })
                .doOnError(error -> {
                    Timber.tag("get saved numbers").e(error);
                })
                .doAfterTerminate(() -> {
                    Timber.tag("get saved numbers").v("terminate");
                }).toFlowable();
    }

    /**
     * Passes state "scanned" and a LIKE prefix pattern to getCouponsLike. barcode must have at
     * least 32 characters, or substring throws StringIndexOutOfBoundsException before any query is
     * built.
     */
    public Single<List<AlleTo>> getSavedTicketForIlotNumerics(String barcode) {

        // match saved scanned coupons on the first 32 characters of the barcode
        String barcodeBegin = barcode.substring(0, 32);
        // The trailing % turns the pattern into a prefix match; a 40-character barcode, for
        // example, becomes its first 32 characters followed by %.
        barcodeBegin += "%";

        // Unlike the coupon reads, the result stays on an io thread and errors are only logged,
        // not wrapped, so the subscriber must handle onError and change threads itself.
        return db.getStoreDao()
                .getCouponsLike("scanned", barcodeBegin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(list -> Timber.d("Completed"))
                .doOnError(error -> Timber.d("Error"));
    }

    /**
     * andThen subscribes to the column insert only after the coupon insert completes, and to the
     * number insert only after that. An error at any step ends the chain, so later rows are not
     * written. Nothing runs until the returned Completable is subscribed.
     */
    public Completable insertCoupon(AlleTo jalveDor, List<ColumnItem> columns, List<NumberItem> number) {

        return insertCoupon(jalveDor).andThen(insertColumns(columns)).andThen(insertNumbers(number));
    }

    private Completable insertCoupon(AlleTo jalveDor) {

        // fromCallable defers the DAO call until subscription, which happens on io; its return
        // value is discarded, and only completion or an error is reported.
        return Completable.fromCallable(() -> db.getStoreDao().insertCoupon(jalveDor))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnComplete(() -> {
                    Timber.tag("insert Coupon").v("complete");
                }).doOnError(error -> {
                    Timber.tag("insert Coupon").e(error);
                });
    }

    private Completable insertColumns(List<ColumnItem> columns) {

        return Completable.fromCallable(() -> db.getStoreDao().insertColumns(columns)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .doOnComplete(() -> {
                    Timber.tag("insert columns").v("complete");
                }).doOnError(error -> {
                    Timber.tag("insert columns").e(error);
                });
    }

    private Completable insertNumbers(List<NumberItem> number) {

        return Completable.fromCallable(() -> db.getStoreDao().insertNumbers(number)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .doOnComplete(() -> {
                    Timber.tag("insert numbers").v("complete");
                }).doOnError(error -> {
                    Timber.tag("insert numbers").e(error);
                });
    }

    /**
     * The insert starts only after the delete completes. removeScannedCoupon signals completion on
     * the main thread, but insertCoupon's own subscribeOn moves the insert back to io.
     */
    public Completable insertScannedCoupon(AlleTo jalveDor) {
        return removeScannedCoupon(jalveDor.getId()).andThen(insertCoupon(jalveDor));
    }

    private Completable removeScannedCoupon(String jalveDorId) {

        // Deletes only rows in state "scanned" with this id, so coupons in any other state that
        // share the id are left alone.
        return Completable.fromCallable(() -> db.getStoreDao().deleteByStateAndId("scanned", jalveDorId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Timber.tag("remove scanned coupon").v("complete");
                }).doOnError(error -> {
                    Timber.tag("remove scanned coupon").e(error);

                });
    }

    /**
     * Deletes the given entity through the DAO on io and reports completion or an error on the
     * main thread.
     */
    public Completable removeCoupon(AlleTo coupon) {
        return Completable.fromCallable(() -> db.getStoreDao().deleteCoupon(coupon)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Timber.tag("remove coupon").v("complete");
                }).doOnError(error -> {
                    Timber.tag("remove coupon").e(error);

                });
    }
}
