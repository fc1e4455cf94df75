/*
 * Builds favourite coupons and QR codes for one game. loadGame stores the game id and reads its UI
 * data and rules from settings. copyColumns and updateCount depend on that stored state.
 * copyColumns clones every non-null column of the game's current coupon into a new coupon, adding
 * each clone to the view as it goes. It then inserts the new coupon, its columns and its numbers
 * through the coupon repository, only logging the outcome. generateQrAsync draws the QR bitmap on
 * a background scheduler and hands it to the view on the main thread.
 */
package app.favorite;

import app.base.BasePresenter;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalvedorFactory;
import app.jalvedor.CouponStore;
import app.jalvedor.CouponUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.GameNavigator;
import app.jalvedor.QrCodeHelper;

import timber.log.Timber;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.repository.CouponRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FavoritesPresenter extends BasePresenter {

	private String gameId;
	private GameUI gameUI;
	private GameRules gameRules;
	private GameDataManager settings;
	private CouponRepository couponRepository;

	/**
	 * Despite its name this is the coupon store, and it is used only to look up the game's current
	 * coupon.
	 */
	private CouponStore jalvedorPresenter;
	private AppPreferences locationHelper;

	public FavoritesPresenter(GameDataManager settings, CouponRepository couponRepository, CouponStore jalvedorPresenter, AppPreferences locationHelper) {
		this.settings = settings;
		this.couponRepository = couponRepository;
		this.jalvedorPresenter = jalvedorPresenter;
		this.locationHelper = locationHelper;
	}

	private void saveFavorite(Coupon coupon, String name, Double amount) {
		// The save result is only logged. The empty error consumer swallows failures after
		// logError records them, and the subscription is tracked in disposables.
		disposables.add(couponRepository.insertCoupon(
				CouponUtils.createJalveDor("favorite", coupon, name, amount),
				CouponUtils.toColumnItems(coupon),
				CouponUtils.toNumberItems(coupon))
				.doOnComplete(FavoritesPresenter::logComplete)
				.doOnError(FavoritesPresenter::logError)
				.doAfterTerminate(FavoritesPresenter::logTerminate)
				.subscribe(() -> { }, throwable -> { }));
	}

	private static void logComplete() {
		Timber.tag("favorite coupon save").d("complete");
	}

	private static void logError(Throwable throwable) {
		Timber.tag("favorite coupon save").e(throwable);
	}

	private static void logTerminate() {
		Timber.tag("favorite coupon save").d("terminate");
	}

	public void copyColumns(String name) {
		Coupon coupon = jalvedorPresenter.findCoupon(gameId);
		// The coupon is looked up before this check but is only read inside it, so nothing is
		// copied or saved when the game has no coupon.
		if(jalvedorPresenter.hasCoupon(gameId)) {
			List<Column> newColumns = new ArrayList<>();
			Coupon newCoupon = new Coupon(gameId);
			for(Column column : coupon.getColumns()) {
				// Null columns are skipped and leave no gap in the new list.
				if(column != null) {
					// Each clone gets the new coupon's id and keeps the source column's numbers,
					// both bonus flags and the rules' minimum amount.
					Column newColumn = JalvedorFactory.createColumn(gameId, newCoupon.getCouponId(), 1, column.copy().getNumbers(),
							column.getKinoBonus(), column.getKinoC2W(), gameRules.getMinAllowedAmount());
					if(newColumn != null) {
						// Game-specific fields are copied by game id. "2100" keeps the super3 type
						// and selections, "1100" keeps the game type and system, and other ids
						// keep neither.
						if ("2100".equalsIgnoreCase(gameId)) {
							newColumn.setSuper3Type(column.getSuper3Type());
							newColumn.setSuper3TypeSelections(column.getSuper3TypeSelections());
						} else if ("1100".equalsIgnoreCase(gameId)) {
							newColumn.setGameType(column.getGameType());
							newColumn.setGameSystem(column.getGameSystem());
						}
						// Sequential numbers and multiplier are copied for every game, whatever
						// its id.
						newColumn.setSequentialNumbers(column.getSequentialNumbers());
						newColumn.setMultiplier(column.getMultiplier());

						((FavoriteView) view).addColumn(newColumn, gameId, gameRules);

						newColumns.add(newColumn);
					}
				}
			}
			newCoupon.setColumns(newColumns);
			// The total is computed from the new coupon after its columns are set, so it covers
			// only the columns that were copied.
			saveFavorite(newCoupon, name, BetCalculator.getCouponTotal(newCoupon));
		}
	}

	public void generateQrAsync(String payload, int size) {
		// A one-element array lets the background lambda hand the bitmap to the completion lambda,
		// since a lambda cannot reassign a local variable.
		final Bitmap[] bitmap = { null };
		try {
			// doOnComplete runs only when generation succeeds. A failed generation only prints its
			// stack trace and the view gets no bitmap.
			disposables.add(Completable.fromAction(() -> generateQrCode(bitmap, payload, size))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnComplete(() -> this.showQrBitmap(bitmap))
					.subscribe(() -> { }, Throwable::printStackTrace));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	private static void generateQrCode(Bitmap[] bitmaps, String payload, int size) throws WriterException {
		// Width and height are both size, so the code is always square.
		bitmaps[0] = QrCodeHelper.createQrBitmap(payload, size, size);
	}

	private void showQrBitmap(Bitmap[] bitmaps) {
		((FavoriteView)view).showQrCode(bitmaps[0]);
	}

	public GameUI getGameUI() {
		return gameUI;
	}

	public void updateCount() {
		((FavoriteView)view).showCount(GameNavigator.getGameTitleRes(gameId));
	}

	public void loadGame(String gameId) {
		this.gameId = gameId;

		gameUI = settings.findGame(this.gameId);
		gameRules = settings.findGameRules(this.gameId);
	}
}
