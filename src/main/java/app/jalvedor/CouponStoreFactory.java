package app.jalvedor;

import java.util.List;

import V1.a_2;
import n0.c_2;

/**
 * Each get() builds a new CouponStore over whatever list the provider returns at that time.
 */
public final class CouponStoreFactory implements c_2 {
    private final a_2 listProvider;

    public CouponStoreFactory(a_2 listProvider) {
        this.listProvider = listProvider;
    }

    public static CouponStoreFactory create(a_2 listProvider) {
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
