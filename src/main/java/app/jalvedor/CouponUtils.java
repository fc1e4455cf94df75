/*
 * Converts coupon data into list items for display, and builds AlleTo entries either directly or
 * from a scan lookup response. The list builders walk a coupon's columns in order and skip null
 * entries. fromScanResponse delegates construction to createJalveDor and then fills in the
 * scan-specific fields.
 */
package app.jalvedor;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.local.jalvedor.Number;
import gr.dorberen.data.model.remote.response.scan.FindSuccessResponse;

import java.util.ArrayList;
import java.util.List;

import app.game.catalog.GameCodeNames;
import app.jalvedor.model.AlleTo;
import app.model.ColumnItem;
import app.model.NumberItem;

public abstract class CouponUtils {

    /**
     * Returns a raw list with one ColumnItem per non-null column, in the coupon's column order.
     */
    public static List toColumnItems(Coupon coupon) {
        List list = new ArrayList();
        for (Column column : coupon.getColumns()) {
            if (column == null) {
                continue;
            }
            ColumnItem columnItem = new ColumnItem();
            columnItem.setColumn(column);
            list.add(columnItem);
        }
        return list;
    }

    /**
     * Flattens the numbers of every column into one list, first column first, skipping null
     * columns and null numbers: two columns holding 3 and 2 non-null numbers give 5 NumberItems.
     */
    public static List toNumberItems(Coupon coupon) {
        List list = new ArrayList();
        for (Column column : coupon.getColumns()) {
            if (column == null) {
                continue;
            }
            for (Number number : column.getNumbers()) {
                if (number == null) {
                    continue;
                }
                NumberItem numberItem = new NumberItem();
                numberItem.setNumber(number);
                list.add(numberItem);
            }
        }
        return list;
    }

    public static AlleTo createJalveDor(String source, Coupon coupon, String label, double cost) {
        return new AlleTo(source, coupon, label, cost);
    }

    public static AlleTo fromScanResponse(FindSuccessResponse findSuccessResponse, String scanCode) {
        // The response names the game, and GameCodeNames turns that name into the code the Coupon
        // is built with.
        Coupon coupon = new Coupon(GameCodeNames.getCodeForName(findSuccessResponse.getGame()));
        // Scanned entries get the source "scanned", an empty label and the cost reported by the
        // response.
        AlleTo createJalveDor = createJalveDor("scanned", coupon, "", findSuccessResponse.getCost());
        createJalveDor.setScanCode(scanCode);
        createJalveDor.setStatusMessage(findSuccessResponse.getStatusMessage());
        return createJalveDor;
    }

}
