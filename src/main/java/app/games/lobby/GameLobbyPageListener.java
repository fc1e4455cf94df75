/*
 * Links a ViewPager of game lobby pages to the lobby and to analytics. The lobby's refreshing flag
 * is on only while the pager is idle. Each selected page is passed to the lobby, and its game id,
 * found by position in getGames2(), chooses an analytics event and a screen name. While firstPage
 * is true, no event is logged, and onPageScrolled selects page 0 by hand when the pager first
 * reports it at rest.
 */
package app.games.lobby;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.GameDataManager;
import app.dashboard.ui.LobbyTabListener;
import app.game.catalog.GameCodeNames;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class GameLobbyPageListener extends ViewPager.SimpleOnPageChangeListener {

  private LobbyTabListener lobby;
  private GameDataManager gameRepository;
  private Context context;
  /**
   * Starts true and is cleared after the first page is handled; it must not be null, because the
   * checks unbox it.
   */
  private Boolean firstPage;

  public GameLobbyPageListener(LobbyTabListener lobby, GameDataManager gameRepository, Context context) {

    this.lobby = lobby;
    this.gameRepository = gameRepository;
    this.context = context;
    this.firstPage = true;
  }

  public void setFirstPage(Boolean firstPage) {

    this.firstPage = firstPage;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

    this.lobby.setRefreshing(state == ViewPager.SCROLL_STATE_IDLE);
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {

    if (this.firstPage && 0 == offset && 0 == offsetPixels && 0 == position) {

      // Example: at position 0 with both offsets 0, this call still sees firstPage as true, so the
      // screen is tracked but no event is logged.
      onPageSelected(0);

      this.firstPage = false;
    }
  }

  @Override
  public void onPageSelected(int position) {

    this.lobby.onPageChanged(position);

    String code = gameRepository.getGames2().get(position).getGameId();

    if (!this.firstPage) {

      // Only 1100 and the five codes below log an event; any other code logs none but still gets a
      // screen name.
      switch (code) {

        case "1100":

          AnalyticsLogger.logEventPlaceholder(
                  context,
                  "GENERAL",
                  "KENO");
          break;

        case "2100":

        case "2101":

        case "5103":

        case "5104":

        case "5106":

          AnalyticsLogger.logEventPlaceholder(
                  context,
                  "GENERAL",
                  GameCodeNames.getNameForCode(code));
          break;
      }
    }

    if(code.equals("1100")) {
      AnalyticsLogger.trackScreenPlaceholder(
              context,
              String.format("GAME_LOBBY_%s", "KENO"));
    } else {
      AnalyticsLogger.trackScreenPlaceholder(
              context,
              String.format("GAME_LOBBY_%s", GameCodeNames.getNameForCode(code)));
    }
  }
}
