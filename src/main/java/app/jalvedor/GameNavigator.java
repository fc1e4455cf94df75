/*
 * Static entry points that turn a game id string or an int action code into navigation: starting
 * the matching activity, logging an analytics event, or calling a method on a view or action
 * interface passed in. Several methods switch on the id and do nothing for ids they do not list,
 * so an unknown id is ignored rather than raising an error. getGameTitleRes instead falls back to
 * a placeholder string, and openInfoGame still opens its screen with no content lines. The class
 * holds no state. The remaining helpers build system intents for sharing text, map directions and
 * the location or Wi-Fi settings screens.
 */
package app.jalvedor;

import app.game.catalog.GameCodeNames;

import app.kino.jalvedor.KinoJalvedorView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.ui.dashboard.jalvedor.favorites.FavoritesActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.geolocation.GeolocationPlayActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5.Extra5SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.kino.KinoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto.LottoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.proto.ProtoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.super3.Super3SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker.TzokerSelectionsActivity;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameActions;
import gr.dorberen.ui.games.draws.DrawsActivity;
import gr.dorberen.ui.games.draws.info.InfoGameActivity;
import gr.dorberen.ui.scan.FindSuccessActivity;
import gr.dorberen.ui.statistics.StatisticsActivity;
import gr.dorberen.ui.statistics.kino.StatisticsKinoActivity;
import gr.dorberen.ui.stores.StoresActivity;
import gr.dorberen.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class GameNavigator {
    /**
     * Only the six listed ids open FavoritesActivity; any other id returns without navigating,
     * including "3101", which does have a title in getGameTitleRes. A null id throws
     * NullPointerException, since a switch on a String calls its hashCode.
     */
    public static void openFavorites(Activity activity, final String gameIdStr) {
        switch (gameIdStr) {
            case "1100":
            case "2100":
            case "2101":
            case "5103":
            case "5104":
            case "5106":
                FavoritesActivity.startWithGameId(activity, gameIdStr);
                break;
        }
    }

    public static void openGeolocationPlay(final Activity activity, final String gameId) {
        GeolocationPlayActivity.launch(activity, gameId);
    }

    /**
     * Maps each listed id to its title resource. Any other non-null id gets
     * R.string.kino_selection_none, so callers always receive a resource they can display.
     */
    public static int getGameTitleRes(final String gameIdStr) {
        switch (gameIdStr) {
            case "1100":
                return R.string.game_title_1100;
            case "2100":
                return R.string.game_title_2100;
            case "2101":
                return R.string.game_title_2101;
            case "3101":
                return R.string.game_title_3101;
            case "5103":
                return R.string.game_title_5103;
            case "5104":
                return R.string.game_title_5104;
            case "5105":
                return R.string.game_title_5105;
            case "5106":
                return R.string.game_title_5106;
            case "7777":
                return R.string.game_title_7777;
            case "8888":
                return R.string.game_title_8888;
            case "9999":
                return R.string.game_title_9999;
            case "15104":
                return R.string.game_title_15104;
            default:
                return R.string.kino_selection_none;
        }
    }

    public static void openDraws(Fragment fragment, final String gameIdStr) {
        DrawsActivity.launch(fragment, gameIdStr);
    }

    /**
     * Type 0 logs FIND_WINNINGS and opens FindSuccessActivity; type 1 logs STORES and opens
     * StoresActivity. Each event is logged before its activity starts, and any other type does
     * nothing.
     */
    public static void openWinningsOrStores(Activity activity, final int type) {
        switch (type) {
            case 0:
                AnalyticsLogger.logEvent(activity, "GENERAL", "FIND_WINNINGS");
                FindSuccessActivity.start(activity);
                break;

            case 1:
                AnalyticsLogger.logEvent(activity, "GENERAL", "STORES");
                StoresActivity.launch(activity);
                break;
        }
    }

    /**
     * Actions 1 to 3 log an event built from a prefix plus the game's name and then call the
     * matching LobbyGameActions method. Actions 4 and 5 call through without logging, and other
     * values do nothing.
     */
    public static void handleMenuAction(Activity activity, final LobbyGameActions actions, final int action, final String gameIdStr) {
        switch (action){
            case 1:
                // Id "1100" uses the literal "KENO" instead of the GameCodeNames lookup used for
                // every other id; for example, action 1 with "1100" logs INFORMATION_KENO.
                if ("1100".equals(gameIdStr))
                    AnalyticsLogger.logEvent(activity, "GENERAL", String.format("INFORMATION_%s", "KENO"));
                else
                    AnalyticsLogger.logEvent(activity, "GENERAL", String.format("INFORMATION_%s", GameCodeNames.getNameForCode(gameIdStr)));
                actions.openGameOverview();
                break;
            case 2:
                // Action 2 logs under the PLAY_GAME category, while actions 1 and 3 use GENERAL.
                if ("1100".equals(gameIdStr))
                    AnalyticsLogger.logEvent(activity, "PLAY_GAME", String.format("STATISTICS_PLAY_GAME_%s", "KENO"));
                else
                    AnalyticsLogger.logEvent(activity, "PLAY_GAME", String.format("STATISTICS_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameIdStr)));
                actions.openGameRules();
                break;
            case 3:
                if ("1100".equals(gameIdStr))
                    AnalyticsLogger.logEvent(activity, "GENERAL", String.format("PAST_DRAWS_%s", "KENO"));
                else
                    AnalyticsLogger.logEvent(activity, "GENERAL", String.format("PAST_DRAWS_%s", GameCodeNames.getNameForCode(gameIdStr)));
                actions.openPastDraws();
                break;
            case 4:
                actions.refreshLatestDraw();
                break;
            case 5:
                actions.showGameInfo();
                break;
        }
    }

    /**
     * Keeps at most one Coupon per game id: the store is checked first, so repeated calls with the
     * same id leave it unchanged.
     */
    public static void addCoupon(final CouponStore store, final String gameIdStr) {
        if (!store.hasCoupon(gameIdStr)) store.addCoupon(new Coupon(gameIdStr));
    }

    /**
     * Turns an action code from 1 to 6 into one KinoJalvedorView call. The cases are listed in
     * descending order, but the order does not change the result, and codes outside 1 to 6 are
     * ignored.
     */
    public static void dispatchAction(final KinoJalvedorView view, final int action) {
        switch (action){
            case 6:
                view.showLoading();
                break;
            case 5:
                view.hideProgress();
                break;
            case 4:
                view.showSavedDialog();
                break;
            case 3:
                view.clearSelection();
                break;
            case 2:
                view.showDeleteDialog();
                break;
            case 1:
                view.resetBonusType();
                break;
        }
    }

    /**
     * Starts ACTION_SEND directly, without a chooser. If no installed app accepts text/plain,
     * startActivity throws ActivityNotFoundException back to the caller.
     */
    public static void shareText(Context context, final String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    /**
     * Loads the game's description lines from a string-array resource. An id without a case still
     * starts InfoGameActivity, but with an empty list.
     */
    public static void openInfoGame(Activity activity, final String gameIdStr) {
        ArrayList<String> data = new ArrayList<>();
        switch (gameIdStr) {
            case "1100":
                data.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.info_game_kino)));
                break;
            case "2100":
                data.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.info_game_super3)));
                break;
            case "2101":
                data.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.info_game_proto)));
                break;
            case "5103":
                data.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.info_game_lotto)));
                break;
            case "5104":
                data.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.info_game_joker)));
                break;
            case "5106":
                data.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.info_game_extra5)));
                break;
        }
        InfoGameActivity.start(activity, gameIdStr, data);
    }

    /**
     * Builds a directions URI with saddr set to lat1,long1 and daddr set to lat2,long2, then first
     * targets the maps app's activity by explicit class name.
     */
    public static void openMaps(Activity activity, double lat1, double long1, double lat2, double long2) {
        final Uri googler = Uri.parse("http://maps.google.com/maps?saddr=" + lat1 + "," + long1 + "&daddr="
                + lat2 + "," + long2);

        final Intent intent = new Intent(Intent.ACTION_VIEW, googler);
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, googler));
        }
    }

    public static void openLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openWifiSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Opens the selections screen for a stored order. Each of the six ids has its own activity and
     * receives orderId unchanged; unlisted ids do nothing.
     */
    public static void openSelections(Activity activity, final String gameIdStr, final String orderId) {
        switch (gameIdStr) {
            case "1100":
                KinoSelectionsActivity.start(activity, orderId);
                break;
            case "5103":
                LottoSelectionsActivity.start(activity, orderId);
                break;
            case "5104":
                TzokerSelectionsActivity.start(activity, orderId);
                break;
            case "2101":
                ProtoSelectionsActivity.start(activity, orderId);
                break;
            case "2100":
                Super3SelectionsActivity.start(activity, orderId);
                break;
            case "5106":
                Extra5SelectionsActivity.start(activity, orderId);
                break;
        }
    }

    /**
     * A null or empty url returns without navigating. title and systemColor are passed through as
     * given, together with a fixed true flag.
     */
    public static void openWebView(Activity activity, String systemColor, String url, String title) {
        if (url != null && !url.isEmpty())
            WebViewActivity.start(activity, url, title, systemColor, true);
    }

    /**
     * Uses the for-result launchers, unlike openStatisticsHistory. "1100" goes to a separate
     * activity that takes no game id, and the other five listed ids share StatisticsActivity.
     */
    public static void openStatistics(Activity activity, final String gameIdStr) {
        switch (gameIdStr) {
            case "2100":
            case "2101":
            case "5103":
            case "5104":
            case "5106":
                StatisticsActivity.launchForResult(activity, gameIdStr);
                break;
            case "1100":
                StatisticsKinoActivity.startForResult(activity);
                break;
        }
    }

    /**
     * Same id routing as openStatistics, but it uses the plain launchers.
     */
    public static void openStatisticsHistory(Activity activity, final String gameIdStr) {
        switch (gameIdStr) {
            case "2100":
            case "2101":
            case "5103":
            case "5104":
            case "5106":
                StatisticsActivity.launch(activity, gameIdStr);
                break;
            case "1100":
                StatisticsKinoActivity.start(activity);
                break;
        }
    }
}
