/*
 * Checks BetCalculator's cost rules and its helper that builds numbers from digits, using one
 * rules set parsed from JSON: five to ten picks from 1 to 45. applyCostRules sets a column's cost
 * and error message. getCouponTotal combines the column costs with the coupon's options and number
 * of draws.
 */
package app.jalvedor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.Gson;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BetCalculatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static GameRules rules(String gameId) {
        // Only the fields the calculator reads are given; Gson leaves the others at their
        // defaults.
        return new Gson().fromJson("{\"gameId\":\"" + gameId + "\",\"gameProperties\":[{\"type\":\"default\","
                + "\"minSelections\":5,\"maxSelections\":10,\"lowestNumber\":1,\"highestNumber\":45}]}", GameRules.class);
    }

    /**
     * Adds the numbers 1 to count to panel 0, so a count of 7 gives a column with seven picks.
     */
    private static Column column(Coupon coupon, double base, int count) {
        Column column = new Column(coupon.getCouponId(), 0, base);
        for (int i = 1; i <= count; i++) {
            column.addNumber(0, String.valueOf(i), false);
        }
        return column;
    }

    @Test
    public void couponCostIsColumnCombinationsTimesMultiplierTimesDraws() {
        Coupon coupon = new Coupon("5106");
        Column column = column(coupon, 1.0, 7);
        column.setMultiplier(2);
        BetCalculator.applyCostRules(context, "5106", column, rules("5106"));
        // NO_ERROR shows that seven picks fall within the five-to-ten limits, so a cost was set.
        assertEquals("NO_ERROR", column.getErrorMessage());
        assertEquals(42.0, column.getCost(), 0.0001); // C(7,5) = 21, times 2
        coupon.addColumn(column);
        coupon.setConsecutiveDraws(3);
        coupon.setProto(true);
        // With proto on, 0.5 is added before multiplying by the three draws: (42 + 0.5) x 3 =
        // 127.5.
        assertEquals((42.0 + 0.5) * 3, BetCalculator.getCouponTotal(coupon), 0.0001);
    }

    @Test
    public void halfEuroBaseCountsAsOneForGame5103() {
        Coupon coupon = new Coupon("5103");
        // Five numbers at a base of 0.5 make one combination, yet the expected cost is 1.0, not
        // 0.5.
        Column column = column(coupon, 0.5, 5);
        BetCalculator.applyCostRules(context, "5103", column, rules("5103"));
        assertEquals(1.0, column.getCost(), 0.0001);
        coupon.addColumn(column);
        // No draws or proto are set here, so the total equals the single column's cost.
        assertEquals(1.0, BetCalculator.getCouponTotal(coupon), 0.0001);
    }

    /**
     * The assertions compare sets, so the order getSelections returns is not checked. In the last
     * case 99 is dropped as above 45, and 12, which comes from both values, is kept once beside 3.
     */
    @Test
    public void selectionsFromDigitsStayDistinctInRangeAndCutToMinimum() {
        // 12.05 -> 12, 5 ; 33.7 -> 33, 7
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(5, 7, 12, 33)),
                new java.util.HashSet<Object>(BetCalculator.getSelections(12.05, 33.7, rules("5106"))));
        // 10.2030 -> 10, 20, 30 ; 40.5 -> 40, 5 ; six numbers cut to the minimum of five
        assertEquals(5, BetCalculator.getSelections(10.203, 40.5, rules("5106")).size());
        // 99 is out of range, duplicates collapse
        assertEquals(2, BetCalculator.getSelections(99.12, 12.3, rules("5106")).size());
    }
}
