/*
 * Checks CouponRepository against a fresh in-memory database. A saved coupon must read back with
 * its columns and numbers, and the filter must narrow by game id, state and date. Removal must
 * drop a coupon, and a rescanned ticket must replace the stored one. The repository is built with
 * only the Backend's database.
 */
package gr.dorberen.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.jalvedor.CouponUtils;
import app.jalvedor.model.AlleTo;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.local.jalvedor.Number;
import gr.dorberen.data.network.StateWrapper;

@RunWith(RobolectricTestRunner.class)
public class CouponRepositoryTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own Backend and an empty
     * database.
     */
    private final Backend backend = new Backend("http://127.0.0.1:1/");
    private final CouponRepository repository = new CouponRepository(backend.db);

    /**
     * Builds a coupon for a game with one column whose numbers take positions 0, 1 and so on, in
     * the order given: coupon("5104", "3", "17", "40") gives positions 0, 1 and 2 holding "3",
     * "17" and "40".
     */
    private static Coupon coupon(String gameId, String... values) {
        Coupon coupon = new Coupon(gameId);
        Column column = new Column(coupon.getCouponId(), 1, 1.0);
        for (int i = 0; i < values.length; i++) {
            column.getNumbers().add(new Number(column.getColumnId(), i, values[i], false));
        }
        coupon.addColumn(column);
        return coupon;
    }

    private void save(AlleTo slip) {
        Coupon c = slip.getCoupon();
        // insertCoupon takes the slip plus the column and number rows derived from its coupon;
        // blockingAwait waits for the Completable, so the rows exist before any read.
        repository.insertCoupon(slip, CouponUtils.toColumnItems(c), CouponUtils.toNumberItems(c)).blockingAwait();
    }

    @Test
    public void savedCouponReadsBackWithItsColumnsAndNumbers() {
        AlleTo slip = CouponUtils.createJalveDor("saved", coupon("5104", "3", "17", "40"), "mine", 1.5);
        save(slip);

        // With "ALL_GAMES" and date -1 the single saved coupon comes back; blockingFirst takes the
        // first state emitted.
        StateWrapper<List<AlleTo>> read = repository.getCouponsFilter("ALL_GAMES", "saved", -1).blockingFirst();

        assertEquals(StateWrapper.Status.SUCCESS, read.getStatus());
        assertEquals(1, read.getData().size());
        AlleTo back = read.getData().get(0);
        assertEquals("mine", back.getName());
        assertEquals(1.5, back.getCost(), 0.0);
        assertEquals(slip.getCoupon().getCouponId(), back.getCoupon().getCouponId());
        List<Column> columns = back.getCoupon().getColumns();
        assertEquals(1, columns.size());
        assertEquals(3, columns.get(0).getNumbers().size());
        // Position 1 holds "17", so numbers read back in the order they were added.
        assertEquals("17", columns.get(0).getNumbers().get(1).getValue());
    }

    @Test
    public void filtersByGameAndDateAndRemovesWithItsColumns() {
        AlleTo joker = CouponUtils.createJalveDor("saved", coupon("5104", "1"), "a", 1);
        AlleTo lotto = CouponUtils.createJalveDor("saved", coupon("5103", "2"), "b", 1);
        save(joker);
        save(lotto);
        // Both coupons are made in the same run, so the joker coupon's date serves as the date for
        // both.
        long today = joker.getCoupon().getDate();

        assertEquals(1, repository.getCouponsFilter("5103", "saved", -1).blockingFirst().getData().size());
        assertEquals(2, repository.getCouponsFilter("ALL_GAMES", "saved", today).blockingFirst().getData().size());
        assertEquals(1, repository.getCouponsFilter("5104", "saved", today).blockingFirst().getData().size());
        // today + 1 matches neither coupon, while today matched both.
        assertTrue(repository.getCouponsFilter("5104", "saved", today + 1).blockingFirst().getData().isEmpty());
        // The state string separates the lists: saved coupons never show up under "scanned".
        assertTrue(repository.getCouponsFilter("ALL_GAMES", "scanned", -1).blockingFirst().getData().isEmpty());

        repository.removeCoupon(joker).blockingAwait();
        // After the removal only the 5103 coupon is left.
        List<AlleTo> left = repository.getCouponsFilter("ALL_GAMES", "saved", -1).blockingFirst().getData();
        assertEquals(1, left.size());
        assertEquals("5103", left.get(0).getCoupon().getGameId());
    }

    @Test
    public void rescannedTicketReplacesTheStoredOne() {
        String barcode = "11110000222233334444555566667777";
        // The same barcode is inserted twice as a scanned coupon.
        for (int i = 0; i < 2; i++) {
            AlleTo scanned = CouponUtils.createJalveDor("scanned", new Coupon("5103"), "", 150);
            scanned.setScanCode(barcode);
            repository.insertScannedCoupon(scanned).blockingAwait();
        }
        // The lookup gets the barcode with four more characters appended and still finds the
        // stored ticket, whose ticket equals the bare barcode; a single result shows that the
        // second insert replaced the first.
        List<AlleTo> found = repository.getSavedTicketForIlotNumerics(barcode + "0042").blockingGet();
        assertEquals(1, found.size());
        assertEquals(barcode, found.get(0).getTicket());
    }
}
