/*
 * Checks the text QrCodeHelper builds from a coupon and the bitmap it draws from text. The text
 * has a header of @-separated key,value pairs, then one section per column, then the options, with
 * ^ between sections. A single-draw coupon with no options ends after its columns.
 */
package app.jalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeHelperTest {

    /**
     * The column is added to the coupon before it is returned, so a later setMultiplier still
     * reaches the coupon's text.
     */
    private static Column column(Coupon coupon, String... numbers) {
        Column column = new Column(coupon.getCouponId(), 0, 1.0);
        for (String number : numbers) {
            column.addNumber(0, number, false);
        }
        coupon.addColumn(column);
        return column;
    }

    @Test
    public void payloadHasHeaderColumnsAndOptions() {
        Coupon coupon = new Coupon("5106");
        column(coupon, "3", "7", "12", "25", "40").setMultiplier(2);
        column(coupon, "1", "2", "3", "4", "5");
        coupon.setConsecutiveDraws(3);
        coupon.setProto(true);

        // Columns are tagged A,0 and A,1 in the order they were added. MP,2 appears only for the
        // first column, since the second keeps its default. CD,3 comes from the three draws, and
        // SG,1 appears with proto set.
        assertEquals("@ID,EXTRA5@GM,5106@UUID,u-1@QRID,AZ5763UGH@ORIGIN,0"
                        + "^A,0@U,3,7,12,25,40@MP,2@A,1@U,1,2,3,4,5"
                        + "^SG,1@CD,3",
                QrCodeHelper.buildQrText(coupon, "u-1"));
    }

    @Test
    public void singleDrawCouponHasNoOptionsSection() {
        Coupon coupon = new Coupon("5103");
        column(coupon, "9", "10").setMultiplier(3); // 5103 carries no multiplier
        coupon.setConsecutiveDraws(1);

        // For 5103 the ID field holds the game's name from GameCodeNames, unlike the fixed EXTRA5
        // above.
        assertEquals("@ID," + app.game.catalog.GameCodeNames.getNameForCode("5103")
                        + "@GM,5103@UUID,u-2@QRID,AZ5763UGH@ORIGIN,0^A,0@U,9,10",
                QrCodeHelper.buildQrText(coupon, "u-2"));
    }

    @Test
    public void qrBitmapHasTheAskedSizeAndDarkModules() throws Exception {
        // Width and height may differ, and the bitmap is exactly the size asked for.
        Bitmap bitmap = QrCodeHelper.createQrBitmap("@ID,EXTRA5@GM,5106", 300, 200);
        assertEquals(300, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        // The quiet zone is white and the finder pattern near the top-left corner is black.
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
        // The point 70 pixels up and left of the centre, here 80, 30 in a 300 by 200 bitmap, must
        // not be white.
        assertNotEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() / 2 - 70, bitmap.getHeight() / 2 - 70));
    }
}
