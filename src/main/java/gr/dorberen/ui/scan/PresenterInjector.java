/*
 * Writes a BarcodeChecker into FindSuccessActivity's package-visible presenter field, which is why
 * this class sits in the same package.
 */
package gr.dorberen.ui.scan;

import barcode.BarcodeChecker;

import dagger.MembersInjector;

public abstract class PresenterInjector implements MembersInjector {
    public static void injectPresenter(FindSuccessActivity obj, BarcodeChecker presenter) {
        obj.presenter = presenter;
    }
}
