/*
 * Dagger factory for CouponStore: get asks the provider for a list on every call and wraps it in a
 * new store, while newInstance builds a store from a given list.
 */
package app.jalvedor;

import java.util.List;

import dagger.internal.Factory;

public final class CouponStoreFactory implements Factory {
    private final javax.inject.Provider listProvider;

    public CouponStoreFactory(javax.inject.Provider listProvider) {
        this.listProvider = listProvider;
    }

    public static CouponStoreFactory create(javax.inject.Provider listProvider) {
        return new CouponStoreFactory(listProvider);
    }

    public static CouponStore newInstance(List list) {
        return new CouponStore(list);
    }

    @Override
    public CouponStore get() {
        return newInstance((List) this.listProvider.get());
    }
}
