/*
 * Static setters that fill StoredCouponsActivity's package-private presenter and dataStore fields.
 * The activity reads presenter in injectDependencies and dataStore in initViews.
 */
package gr.dorberen.ui.account.betslips;

import app.jalvedor.TypefaceCache;

import coupon.CouponPresenter;

import dagger.MembersInjector;

public abstract class StoredCouponsInjector implements MembersInjector {


    public static void injectPresenter(StoredCouponsActivity activity, CouponPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDataStore(StoredCouponsActivity activity, TypefaceCache dataStore) {
        activity.dataStore = dataStore;
    }



}
