/*
 * Keeps one working column for a single game and takes it from creation to storage in the coupon
 * store. loadGame stores the game id and fetches its rules from the repository. createColumn
 * builds an empty column from those rules, and setNumbers refills it, numbers it by count and
 * pushes both the numbers and the column to the view. addColumn then stores the column in the
 * coupon store when the coupon has room and the column reports no error. checkPreconditions lets
 * callers require network and location first.
 */
package app.alleto;

import app.base.BasePresenter;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalvedorFactory;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;

import android.location.LocationManager;
import android.net.ConnectivityManager;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameProperty;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for one game's jalvedor. loadGame must run before createColumn, addColumn or
 * setNumbers, because they read gameId and gameRules.
 */
public class JalvedorPresenter extends BasePresenter {

	/**
	 * Null until createColumn runs, so showColumn, setNumbers and addColumn all need createColumn
	 * to have run first.
	 */
	private Column column;
	private GameRules gameRules;

	private GameProperty defaultProperty;
	private GameProperty specialProperty;

	private String gameId;

	private GameDataManager repository;
	private CouponStore couponStore;

	private ConnectivityManager connectivityManager;
	private LocationManager locationManager;

	public JalvedorPresenter(GameDataManager repository, CouponStore couponStore, ConnectivityManager connectivityManager, LocationManager locationManager) {
		this.repository = repository;
		this.couponStore = couponStore;
		this.connectivityManager = connectivityManager;
		this.locationManager = locationManager;
	}

	private boolean isNetworkAvailable() {
		// Fails when there is no active network info or it is not connected, and shows the
		// no-internet message with dialog type 4 before returning false.
		if(!(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected())) {
			((JalvedorView)view).showMessage(R.string.genericNoInternet, 4);
			return false;
		}
		return true;
	}

	private boolean isLocationEnabled() {
		// Passes if either the GPS or the network provider is enabled. Any exception from the
		// manager counts as disabled and returns false without showing a message.
		try {
			if( !(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) ) {
				((JalvedorView)view).showMessage(R.string.geolocation_location_disabled, 5);
				return false;
			}
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void showColumn() {
		((JalvedorView)view).addColumn(column, gameId, gameRules);
	}

	public boolean checkPreconditions() {
		// Short-circuit order means location is checked only once the network passes, so at most
		// one message is shown per call.
		return (isNetworkAvailable() && isLocationEnabled());
	}

	public GameUI getGameUI() {
		return repository.findGame(gameId);
	}

	public List getNearbyLocations(double latitude, double longitude) {
		return BetCalculator.getSelections(latitude, longitude, gameRules);
	}

	public boolean addColumn() {
		// Passes when the game has no coupon yet, or when its coupon holds fewer columns than
		// getMaxRows. For example, with maxRows 10 a coupon holding 10 columns falls through to
		// the MAX_COLUMNS error.
		if((couponStore.findCoupon(gameId) != null && couponStore.findCoupon(gameId).getColumns().size() < gameRules.getMaxRows()) || couponStore.findCoupon(gameId) == null) {

			// Only the exact text NO_ERROR, in any case, is accepted. Any other message, including
			// null, is sent to the view and the column is not stored.
			if (!("NO_ERROR".equalsIgnoreCase(column.getErrorMessage()))) {
				((JalvedorView)view).showError(column.getErrorMessage());
				return false;
			}

			couponStore.addColumn(gameId, column);

			return true;
		}
		((JalvedorView)view).showError("MAX_COLUMNS");
		return false;
	}

	public void createColumn(String gameType) {
		// Creates the column with no coupon id, an empty number list, both flags false and the
		// rules' minimum amount. The gameType argument is not passed on.
		column = JalvedorFactory.createColumn(gameId, null, 4, new ArrayList<>(), false, false, gameRules.getMinAllowedAmount());
	}

	public void loadGame(String gameId) {
		this.gameId = gameId;

		gameRules = repository.findGameRules(this.gameId);

		defaultProperty = gameRules.getGameProperty("default");
		specialProperty = gameRules.getGameProperty("special");
	}

	public void setNumbers(List<Integer> numbers) {
		// Cleared first so a new selection replaces the previous one instead of adding to it.
		column.getNumbers().clear();
		for(int number : numbers) {
			column.addNumber(0, String.valueOf(number), false);
		}

		((JalvedorView)view).showNumbers((List) column.copy().getNumbers());

		// The game type becomes the count of chosen numbers; five numbers give "5".
		column.setGameType(String.valueOf(column.getNumbers().size()));

		// Runs after the game type is set and before the column is redrawn.
		JalvedorFactory.fillSelections(column.getColumnId(), column.getNumbers(), gameId, gameRules, false);

		showColumn();
	}
}
