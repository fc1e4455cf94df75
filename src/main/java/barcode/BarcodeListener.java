/*
 * Callbacks a view implements to receive barcodes classified as special or plain.
 */
package barcode;

import app.base.BaseView;

public interface BarcodeListener extends BaseView {

    void onPlainBarcode(String barcode);

    void onSpecialBarcode(String barcode);
}
