package gr.dorberen.ui.statistics.kino.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.glide.RxBus;
import app.kino.model.NumsBonusInfo;
import gr.dorberen.AppStart;
import gr.dorberen.data.model.remote.response.statistics.kino.NumInfoItem;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusDelays;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusRepeats;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.statistics.kino.StatisticsKinoActivity;

/**
 * The kino bonus page of the kino statistics screen shows the bonus numbers' top delays and
 * repeats that the screen posts on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsKinoBonusFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static NumInfoItem item(int sign, int delays, int repeats) {
        NumInfoItem item = new NumInfoItem();
        item.setSign(sign);
        item.setDelays(delays);
        item.setRepeats(repeats);
        return item;
    }

    /** The bonus page, once the screen has posted the statistics it loads from the stand-in server. */
    private StatisticsKinoBonusFragment bonusPage() throws InterruptedException {
        boolean[] posted = {false};
        RxBus.getInstance().subscribe(this, NumsBonusInfo.class, info -> posted[0] = true);
        StatisticsKinoActivity screen = Robolectric.buildActivity(StatisticsKinoActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 10_000; !posted[0] && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RxBus.getInstance().unsubscribe(this);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (posted[0] && page instanceof StatisticsKinoBonusFragment) return (StatisticsKinoBonusFragment) page;
        }
        return null;
    }

    @Test
    public void topDelaysAndRepeatsPostedOnTheBusFillTheTwoGrids() throws Exception {
        StatisticsKinoBonusFragment fragment = bonusPage();
        assertNotNull("the screen posted no bonus statistics", fragment);

        NumsInfoBonusDelays delays = new NumsInfoBonusDelays();
        delays.setNumInfoBonusDelays(new ArrayList<>(List.of(item(17, 9, 0), item(4, 6, 1))));
        NumsInfoBonusRepeats repeats = new NumsInfoBonusRepeats();
        repeats.setNumInfoBonusRepeats(new ArrayList<>(List.of(item(33, 0, 5))));
        RxBus.getInstance().post(new NumsBonusInfo(new ArrayList<>(), repeats, delays));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView topDelays = fragment.mTopDelaysRecyclerView;
        RecyclerView topRepeats = fragment.mTopOccurrencesRecyclerView;
        assertEquals(2, topDelays.getAdapter().getItemCount());
        assertEquals(1, topRepeats.getAdapter().getItemCount());
        topDelays.measure(0, 0);
        topDelays.layout(0, 0, 1000, 1000);
        StatisticsKinoBonusAdapter.ViewHolder first = (StatisticsKinoBonusAdapter.ViewHolder) topDelays.findViewHolderForAdapterPosition(0);
        assertEquals("17", first.mNumberText.getText().toString());
        assertEquals("9", first.mBadgeText.getText().toString());
    }
}
