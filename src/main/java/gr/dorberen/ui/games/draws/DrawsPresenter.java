/*
 * Loads draws for one game and pushes them to a DrawsView, choosing among latest draws, a draw by
 * id, draws by date and paged draws by date. The last request's draw id and date are kept as a
 * filter so loadDraws can repeat it and loadPage can page through the same date. Every request is
 * added to the shared disposables, and each result arrives as a StateWrapper whose status drives
 * the view's loading, list and no-internet calls. setGameCode has to run before any load, since
 * every query passes gameCode.
 */
package gr.dorberen.ui.games.draws;

import app.base.BasePresenter;

import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;

import timber.log.Timber;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.DrawsResponse;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.DrawsRepository;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import pair.TextPair;

public class DrawsPresenter extends BasePresenter {

	private GameUI game;

	private String gameCode;

	/**
	 * setFilter writes both fields at once, leaving whichever one is unused empty.
	 */
	private String drawDate;
	private String drawId;

	private Gson gson;

	private GameDataManager gameProvider;
	private DrawsRepository drawsRepository;
	private ConnectivityManager connectivityManager;

	public DrawsPresenter(GameDataManager gameProvider,
						  DrawsRepository drawsRepository,
						  Gson gson,
						  ConnectivityManager connectivityManager) {
		this.gson = gson;
		this.gameProvider = gameProvider;
		this.drawsRepository = drawsRepository;
		this.connectivityManager = connectivityManager;
	}

	public void addDisposable(Disposable disposable) {
		disposables.add(disposable);
	}

	/**
	 * Sends today's year, day of month and month to the view, the month in Calendar's zero-based
	 * form.
	 */
	public void showDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		((DrawsView) view).setDate(year, month, day);
	}

	public GameUI getGameUI() {
		return game;
	}

	/**
	 * Repeats the filtered request: a draw id wins over a date, game code "1100" with a date loads
	 * page 0 of the paged query, other games query by date, and with no filter the latest draws
	 * load.
	 */
	public void loadDraws() {
		if (!TextUtils.isEmpty(drawId)) {
			((DrawsView) view).showDrawIdLoading();
			loadDrawById(drawId);
		} else if (!TextUtils.isEmpty(drawDate)) {
			if ("1100".equals(gameCode)) {
				((DrawsView) view).showPagingLoading();
				loadDrawsWithPaging(0, drawDate);
			} else {
				loadDrawsByDate(drawDate);
			}
		} else {
			loadLatestDraws();
		}
	}

	public void loadLatestDraws() {
		((DrawsView) view).showProgress();
		clearFilters();
		// Unlike the other loads, this one goes through handleDrawsResult, and stream errors are
		// only logged.
		disposables.add(drawsRepository.getData(
				true,
				gameCode,
				"21")
				.subscribe(this::handleDrawsResult, Timber::e));
	}

	public void onDateSelected(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// The month is zero-based, matching what showDatePicker sends, and the time of day stays
		// at now; the date is shown as dd/MM/yyyy but queried as yyyy-MM-dd.
		calendar.set(year, month, day);
		long date = calendar.getTimeInMillis();
		String visualDate = FormatUtils.formatDate("dd/MM/yyyy", date);
		((DrawsView) view).setDateText(visualDate);
		String formattedDate = FormatUtils.formatDate("yyyy-MM-dd", date);
		// Here game codes "1100" and "2100" both use paging, starting from page 0 so the list is
		// replaced.
		if ("1100".equals(gameCode) || "2100".equals(gameCode)) {
			((DrawsView) view).showNextPageLoading();
			loadDrawsWithPaging(0, formattedDate);
		} else {
			loadDrawsByDate(formattedDate);
		}
	}

	public void loadDrawById(String drawId) {
		((DrawsView) view).showProgress();
		setFilter(drawId, "");
		disposables.add(drawsRepository.getDrawByDrawId(gameCode, drawId)
				.doOnNext(this::handleDrawsState)
				.subscribe());
	}

	public void loadPage(int page) {
		// Pages through the date held in the filter, so an earlier load must have set that date.
		loadDrawsWithPaging(page, drawDate);
	}

	private void loadDrawsByDate(String date) {
		setFilter("", date);
		Timber.d("Requesting draws for %s", date);
		disposables.add(drawsRepository.getDrawsByDrawDate(gameCode, date)
				.doOnNext(this::handleDrawsState)
				.subscribe());
	}

	private void loadDrawsWithPaging(int page, String date) {
		setFilter("", date);
		Timber.d("Requesting draws with paging for %s with page number: %d", date, page);
		// Requests 100 draws per page; the lambda captures the page number so the response can be
		// routed by it.
		disposables.add(drawsRepository.getDrawsByDrawDateWithPaging(gameCode, date, 100, page)
				.subscribe(stateWrapper -> handlePagedResponse(page, stateWrapper)));
	}

	private void handleDrawsResult(StateWrapper result) {
		// Connectivity is checked before the status, so with no active connected network every
		// status ends in an empty list and the no-internet message.
		if (connectivityManager.getActiveNetworkInfo() == null
				|| !connectivityManager.getActiveNetworkInfo().isConnected()) {
			((DrawsView) view).hideLoading();
			((DrawsView) view).showDraws(null);
			((DrawsView) view).showNoInternet();
			return;
		}

		switch (result.getStatus()) {
			case LOADING:
				((DrawsView) view).showLoading();
				break;

			case SUCCESS:
				((DrawsView) view).hideLoading();
				// On success the data is a TextPair whose second value is a JSON array of draws;
				// Gson parses it and the repository turns the list into the draws shown, while a
				// null pair or empty text shows null instead.
				if (result.getData() != null && !TextUtils.isEmpty(((TextPair) result.getData()).getSecond())) {
					Type collectionType = new TypeToken<List<DrawResponse>>() {
					}.getType();
					List<DrawResponse> response = gson.fromJson(((TextPair) result.getData()).getSecond(), collectionType);
					List<DrawResponse> resultDraws = drawsRepository.getResultDraws(response);
					((DrawsView) view).showDraws(resultDraws);
				} else {
					((DrawsView) view).showDraws(null);
				}
				break;

			case ERROR:
				((DrawsView) view).hideLoading();
				((DrawsView) view).showDraws(null);
				break;
		}
	}

	private void handleResultsResponse(StateWrapper result) {
		// Only SUCCESS and ERROR reach the view; LOADING and NO_INTERNET leave it unchanged, and
		// missing or empty content is passed on as null.
		switch (result.getStatus()) {
			case SUCCESS:
				if (result.getStatus() == StateWrapper.Status.SUCCESS
						&& result.getData() != null
						&& ((DrawsResponse) result.getData()).getContent() != null
						&& !((DrawsResponse) result.getData()).getContent().isEmpty()) {
					((DrawsView) view).showResults(((DrawsResponse) result.getData()).getContent());
				} else {
					((DrawsView) view).showResults(null);
				}
				break;
			case ERROR:
				((DrawsView) view).showResults(null);
				break;
		}
	}

	private void handleDrawsState(StateWrapper result) {
		switch (result.getStatus()) {
			case LOADING:
				((DrawsView) view).showLoading();
				break;

			case SUCCESS:
				((DrawsView) view).hideLoading();
				if (result.getData() != null
						&& ((DrawsResponse) result.getData()).getContent() != null
						&& !((DrawsResponse) result.getData()).getContent().isEmpty()) {
					((DrawsView) view).showDraws(((DrawsResponse) result.getData()).getContent());
				} else {
					((DrawsView) view).showDraws(null);
				}
				break;

			case ERROR:
				((DrawsView) view).hideLoading();
				((DrawsView) view).showDraws(null);
				break;

			case NO_INTERNET:
				((DrawsView) view).hideLoading();
				((DrawsView) view).showDraws(null);
				((DrawsView) view).showNoInternet();
				break;
		}
	}

	// The first page replaces the list, later pages are appended as results
	private void handlePagedResponse(int pageNumber, StateWrapper result) {
		if (pageNumber == 0) {
			handleDrawsState(result);
		} else {
			handleResultsResponse(result);
		}
	}

	private void clearFilters() {
		drawId = "";
		drawDate = "";
	}

	private void setFilter(String drawId, String date) {
		this.drawId = drawId;
		this.drawDate = date;
	}

	public void setDrawId(String drawId) {
		this.drawId = drawId;
		// drawId must not be null, as its length is read; an empty id also clears the id field in
		// the view.
		if (drawId.length() == 0)
			((DrawsView) view).clearDrawId();
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
		this.game = gameProvider.findGame(gameCode);
	}
}
