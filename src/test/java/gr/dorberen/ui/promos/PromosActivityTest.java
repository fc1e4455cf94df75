/*
 * Seeds the promo banners through a first PromosActivity's repository, then starts a second one
 * with a GAME_ID extra. The test checks that the banner's click and the proceed text start the
 * expected activities. The first activity is used only to reach promosRepository, and the banners
 * are set before the second activity is built, so its setup finds one banner. Each
 * getNextStartedActivity call takes the next started intent off the shadow, so the banner's intent
 * is read first and the dashboard's second.
 */
package gr.dorberen.ui.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.dorberen.data.model.remote.response.dashboard.Promos;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.webview.WebViewActivity;

/**
 * The promos screen as the manifest starts it under the application: a tapped banner opens its
 * page, "proceed" opens the dashboard with the screen's extras and closes the promos.
 */
@RunWith(RobolectricTestRunner.class)
public class PromosActivityTest {

    /** Gives the app's promo banners one banner, then opens the screen with an extra to hand on. */
    private PromosActivity open() {
        PromosActivity first = Robolectric.buildActivity(PromosActivity.class).setup().get();
        // The banner has an empty image URL and an English content URL; the content URL is what
        // the click must pass on as WEB_URL.
        first.promosRepository.setPromos(new Gson().fromJson(
                "{\"banners\":[{\"image_url\":{\"en\":\"\"},\"content_url\":{\"en\":\"https://www.lottery.example/promo\"}}]}",
                Promos.class));
        Intent intent = new Intent().putExtra("GAME_ID", "5104");
        // This second activity sees the seeded banner, as the tab count of 1 below confirms.
        PromosActivity promos = Robolectric.buildActivity(PromosActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return promos;
    }

    @Test
    public void aBannerOpensItsPageAndProceedOpensTheDashboard() {
        PromosActivity promos = open();
        assertEquals(1, promos.promosPageIndicator.getTabCount());

        // The pager's first child is cast to RecyclerView to reach the view holder at position 0.
        RecyclerView pages = (RecyclerView) promos.viewPager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Taking this intent off the shadow leaves only the dashboard's intent for the later call.
        Intent page = shadowOf(promos).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.lottery.example/promo", page.getStringExtra("WEB_URL"));

        promos.proceedTxt.performClick();
        // lets the tap's debounce end, as the looper would
        shadowOf(Looper.getMainLooper()).idle();
        Intent dashboard = shadowOf(promos).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        Bundle extras = dashboard.getExtras();
        // The GAME_ID given to the promos intent reaches the dashboard unchanged.
        assertEquals("5104", extras.getString("GAME_ID"));
        // Proceed also finishes the promos screen.
        assertTrue(promos.isFinishing());
    }
}
