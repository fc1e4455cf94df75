package jalvedor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.jalvedor.CouponStore;
import gr.dorberen.data.model.local.jalvedor.Coupon;

/** The bet slip shows one tab per game with a coupon in the slip, in the slip's order. */
@RunWith(RobolectricTestRunner.class)
public class JalveDorPresenterTest {

    @Test
    public void eachCouponOfTheSlipGetsItsGamesTab() {
        CouponStore slip = new CouponStore(new ArrayList<>());
        slip.addCoupon(new Coupon("5104"));
        slip.addCoupon(new Coupon("1100"));
        List<List<String>> shown = new ArrayList<>();
        JalveDorPresenter presenter = new JalveDorPresenter(slip);
        presenter.attachView(shown::add);

        presenter.loadTabs();

        assertEquals(Arrays.asList(Arrays.asList("5104", "1100")), shown);
    }
}
