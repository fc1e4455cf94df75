/*
 * Routes a scanned barcode to the view: content containing any marker from SpecialBarcodes goes to
 * onSpecialBarcode, everything else to onPlainBarcode.
 */
package barcode;

import timber.log.Timber;

import app.base.BasePresenter;

import scan.SpecialBarcodes;

public class BarcodeChecker extends BasePresenter {

    public void handleBarcode(String barcodeContent) {
        Timber.d(barcodeContent);

        // The first matching marker returns at once, so each barcode triggers exactly one of the
        // two callbacks.
        for (String string : SpecialBarcodes.MARKERS) {
            if (barcodeContent.contains(string)) {
                ((BarcodeListener) view).onSpecialBarcode(barcodeContent);
                return;
            }
        }
        ((BarcodeListener) view).onPlainBarcode(barcodeContent);
    }
}
