/*
 * Opens WebViewActivity the way GameNavigator does from a plain activity, then checks the URL the
 * page loaded, the toolbar logo and the refresh menu item.
 */
package gr.dorberen.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.jalvedor.GameNavigator;
import gr.dorberen.R;

/** A game's page, as the lobby's menu opens it: loaded under the game's logo, and reloaded. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void theGamesPageLoadsAndReloads() {
        Activity lobby = Robolectric.buildActivity(Activity.class).setup().get();
        GameNavigator.openWebView(lobby, "5103", "", null); // no page: nothing opens
        assertNull(shadowOf(lobby).getNextStartedActivity());

        // Under Robolectric the launch is only recorded. getNextStartedActivity hands back that
        // intent, and it is consumed, so the earlier null check and this call each see their own
        // launch.
        GameNavigator.openWebView(lobby, "5103", lobby.getString(R.string.game_more_info2), null);
        // Building the activity from the recorded intent carries the extras set by openWebView
        // into the screen.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
        ShadowWebView page = shadowOf((WebView) screen.findViewById(R.id.web_view));
        assertEquals("https://www.example.com/games/info", page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar_logo).getVisibility());

        shadowOf(screen).clickMenuItem(R.id.refresh);
        // Exactly one reload follows the single click on the refresh item.
        assertEquals(1, page.getReloadInvocations());
    }
}
