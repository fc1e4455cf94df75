/*
 * Checks how BarcodeChecker routes scanned codes to its listener: http and https URLs go to
 * onSpecialBarcode and anything else goes to onPlainBarcode. The listener logs each call with its
 * kind, so one list shows both the routing and the order of the calls.
 */
package barcode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Which scanned codes the scanner opens as links and which it checks as tickets. */
public class BarcodeCheckerTest {

    private final List<String> calls = new ArrayList<>();
    private final BarcodeChecker checker = new BarcodeChecker();

    public BarcodeCheckerTest() {
        checker.attachView(new BarcodeListener() {
            @Override
            public void onPlainBarcode(String barcode) {
                calls.add("ticket " + barcode);
            }

            @Override
            public void onSpecialBarcode(String barcode) {
                calls.add("link " + barcode);
            }
        });
    }

    @Test
    public void linksAreOpenedAndOtherCodesAreCheckedAsTickets() {
        checker.handleBarcode("https://www.example.org/promo?code=1");
        checker.handleBarcode("http://example.org");
        // A plain run of digits with no scheme must be treated as a ticket.
        checker.handleBarcode("11110000222233334444555566667777");

        assertEquals("link https://www.example.org/promo?code=1", calls.get(0));
        assertEquals("link http://example.org", calls.get(1));
        assertEquals("ticket 11110000222233334444555566667777", calls.get(2));
    }
}
