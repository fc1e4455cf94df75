/*
 * Looks up the winnings status of a scanned ticket and shows the outcome on a FindWinningsView.
 * onBarcodeIntent reads the barcode, may swap it for a stored coupon barcode, then starts a
 * request whose loading, success and error states arrive in onFindStateChanged. A successful
 * response may first be stored as a scanned coupon, then routeByProvider hands it to a
 * per-provider handler that sets gameId and calls showResult. The barcode and gameId fields carry
 * state between these steps, so gameId must be set before showResult reads it.
 */
package winnings;

import app.base.BasePresenter;

import app.jalvedor.AppPreferences;
import app.jalvedor.CouponUtils;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;

import app.game.catalog.GameCodeNames;

import app.game.status.ClassicGames;
import app.game.status.GameStatusResources;
import app.game.status.InstantGames;
import app.game.status.SpecialGames;

import timber.log.Timber;

import app.jalvedor.model.AlleTo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.scan.FindSuccessResponse;
import gr.dorberen.data.model.remote.response.scan.request.FindSuccessRequest;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.CouponRepository;
import gr.dorberen.data.repository.FindWinningsRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FindWinningsPresenter extends BasePresenter implements FindWinningsRepository.PollingCallback {

    private FindWinningsRepository findWinningsRepository;
    private CouponRepository couponRepository;
    private GameDataManager gameMapper;
    private ConnectivityManager connectivityManager;
    private AppPreferences settings;
    /**
     * Set from the intent, possibly replaced by a saved coupon barcode, and reused by every later
     * request and result.
     */
    private String barcode;
    /**
     * Written by the provider handlers just before showResult, which reads it to pick a fallback
     * game.
     */
    private String gameId;

    public FindWinningsPresenter(GameDataManager gameMapper, CouponRepository couponRepository, FindWinningsRepository findWinningsRepository, ConnectivityManager connectivityManager, AppPreferences AppPreferences) {
        this.gameMapper = gameMapper;
        this.couponRepository = couponRepository;
        this.findWinningsRepository = findWinningsRepository;
        this.connectivityManager = connectivityManager;
        this.settings = AppPreferences;
    }

    /**
     * Strips the leading zero from a 36-character barcode.
     */
    private String normalizeBarcode() {
        // For example, a 36-character value starting with 0 becomes 35 characters; any other
        // length, or a 36-character value starting with another digit, is returned as it is.
        return barcode.length() == 36 && barcode.startsWith("0") ? barcode.substring(1, barcode.length()) : barcode;
    }


    /**
     * Handles BGT responses from the scan/find service.
     */
    private void handleBgtResult(FindSuccessResponse response) {
        gameId = "8888";
        showResult(response, barcode);
    }

    /**
     * Handles state changes of the find winnings request.<br/>
     * On error a retry message is shown.
     */
    private void onFindStateChanged(final StateWrapper response) {
        switch (response.getStatus()) {
            case ERROR:
                showRetryMessage("RETRY");
                break;
            case LOADING:
                ((FindWinningsView) view).setLoading(true);
                break;
            case SUCCESS:
                ((FindWinningsView) view).setLoading(false);
                FindSuccessResponse findResponse = (FindSuccessResponse) response.getData();
                // A known error code wins and shows a failure with the normalized barcode. Only a
                // special-game provider with a known status code goes on to handleScanSuccess;
                // null data or any other response shows NO_AVAILABLE_PROVIDER.
                if (findResponse != null && GameStatusResources.hasStatusText(findResponse.getErrorCode()))
                    ((FindWinningsView) view).showFailure(findResponse.getErrorCode(), normalizeBarcode());
                else if (findResponse != null && SpecialGames.isSpecialGame(findResponse.getProvider()) && GameStatusResources.hasStatusText(findResponse.getStatusCode()))
                    handleScanSuccess(findResponse);
                else
                    ((FindWinningsView) view).showError("NO_AVAILABLE_PROVIDER");
            default:
                break;
        }
    }

    private void handleScanSuccess(final FindSuccessResponse response) {
        // A game name with no code, unless the provider is BGT, skips storage and is routed at
        // once. Known games and all BGT results are first saved as scanned coupons, and routing
        // runs only after the insert completes on the main thread; a failed insert is only logged,
        // so nothing is shown.
        if (GameCodeNames.findCodeForName(response.getGame()) == null && !"BGT".equals(response.getProvider()))
            routeByProvider(response);
        else {
            Completable insertTicket = couponRepository.insertScannedCoupon(CouponUtils.fromScanResponse(response, barcode));
            disposables.add(insertTicket
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onCouponInserted(response), Timber::e));
        }
    }

    /**
     * Checks the provider of the detected response
     */
    private void routeByProvider(final FindSuccessResponse response) {
        // Providers other than these three produce no view call.
        switch (response.getProvider()) {
            case "ILOT_Numerics":
                handleIlotNumericsResult(response);
                break;
            case "BGT":
                handleBgtResult(response);
                break;
            case "ILOT_HL":
                handleIlotHlResult(response);
                break;
        }
    }

    /**
     * Handles ILOT_HL games detected by the scan/find service.
     */
    private void handleIlotHlResult(final FindSuccessResponse response) {
        // Only instant or passive games show winnings; the description is built from the barcode
        // without normalization.
        if (InstantGames.isInstantOrPassive(response.getGame())) {
            gameId = GameCodeNames.getCodeForName(response.getGame());
            showResult(response, barcode);
            ((FindWinningsView) view).showDescription(response.getStatusProviderDescription(barcode));
        } else {
            ((FindWinningsView) view).showError("NO_AVAILABLE_PROVIDER");
        }
    }

    /**
     * Handles ILOT_Numerics games detected by the scan/find service.
     */
    private void handleIlotNumericsResult(FindSuccessResponse response) {
        String numericBarcode = normalizeBarcode();
        // Classic games show winnings and other games a failure with the response status code;
        // both use the normalized barcode.
        if (ClassicGames.isClassicGame(response.getGame())) {
            gameId = GameCodeNames.getCodeForName(response.getGame());
            showResult(response, numericBarcode);
        } else {
            ((FindWinningsView) view).showFailure(response.getStatusCode(), numericBarcode);
        }
    }

    private void showRetryMessage(final String message) {
        ((FindWinningsView) view).setLoading(false);
        // With no network, isNetworkAvailable has already shown the no-internet message, so the
        // user sees one message or the other, not both.
        if (isNetworkAvailable()) ((FindWinningsView) view).showError(message);
    }

    private void onBarcodesLoaded(List<AlleTo> tickets) {
        if (!tickets.isEmpty()) {
            // Only the first saved ticket is used; an empty list keeps the scanned barcode, and
            // the fetch starts either way.
            Timber.d("Changed barcode %s to %s: ", barcode, tickets.get(0).getCouponBarcode());
            barcode = tickets.get(0).getCouponBarcode();
        }
        startFetch(false);
    }

    private void onCouponInserted(final FindSuccessResponse response) {
        routeByProvider(response);
    }


    /**
     * Requests the find winnings scan service for the current barcode.
     */
    private void requestFindSuccess(boolean polling) {
        // The request carries the stored uuid, the current barcode and the LANGUAGE preference.
        FindSuccessRequest successRequest = new FindSuccessRequest(settings.getUuid(), barcode, settings.getString("LANGUAGE"));

        if (polling)
            successRequest.setPolling();

        // Passing this as PollingCallback lets the repository call showRetryDialog while polling.
        disposables.add(findWinningsRepository.fetchFindSuccess(successRequest, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.onFindStateChanged(response), Timber::e));
    }

    private void showResult(FindSuccessResponse response, String barcode) {
        GameUI gameUI = gameMapper.findGameByCode(response.getGame());
        if (gameUI == null) {
            // With no mapped game, only these four ids get a bare GameUI carrying just the id; any
            // other id, including the BGT one, passes null to the view.
            switch (gameId) {
                case "1110":
                    gameUI = new GameUI();
                    gameUI.setmGameId("1110");
                    break;
                case "3101":
                    gameUI = new GameUI();
                    gameUI.setmGameId("3101");
                    break;
                case "5105":
                    gameUI = new GameUI();
                    gameUI.setmGameId("5105");
                    break;
                case "6000":
                    gameUI = new GameUI();
                    gameUI.setmGameId("6000");
                    break;
            }
        }
        ((FindWinningsView) view).showWinnings(gameUI, barcode, gameId, response.getRemainingDraws(), response.getProvider(), response.getStatusCode(), response.getCost(), response.getNetAmount(), response.getGrossAmount(), response.getTaxAmount());
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // No active network, or one that reports disconnected, counts as unavailable. A missing
        // manager returns true.
        if (connectivityManager != null && (info == null || !info.isConnected())) {
            ((FindWinningsView) view).showMessage(R.string.genericNoInternet, 4);
            return false;
        }
        return true;
    }

    public void startFetch(boolean isPolling) {
        requestFindSuccess(isPolling);
    }

    public void onBarcodeIntent(Intent intent) {
        barcode = intent.getStringExtra("BARCODE");
        Timber.d("Current barcode %s", barcode);
        // matches needs the whole string to be digits, 32 plus 25, so only 57-digit barcodes look
        // up a saved ticket; any other barcode is fetched directly.
        if (!FormatUtils.isBlank(barcode) && barcode.matches("^\\d{32}\\d{25}"))
            disposables.add(couponRepository
                    .getSavedTicketForIlotNumerics(barcode)
                    .subscribe(ticketList -> onBarcodesLoaded(ticketList), Timber::e));
        else
            startFetch(false);
    }

    @Override
    public void showRetryDialog() {
        // Polling failures reuse the retry path with the POLLING code and also clear the loading
        // state.
        showRetryMessage("POLLING");
    }
}
