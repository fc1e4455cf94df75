/*
 * Supplies CouponRepository instances: each get() pulls the AppDatabase from the wrapped provider
 * and builds a new repository through newInstance.
 */
package gr.dorberen.data.repository;

import javax.inject.Provider;

import gr.dorberen.room.AppDatabase;


public final class CouponRepository_Factory implements Provider {
  private final Provider appDatabaseProvider;

  public CouponRepository_Factory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static CouponRepository_Factory create(Provider appDatabaseProvider) {
    return new CouponRepository_Factory(appDatabaseProvider);
  }

  public static CouponRepository newInstance(AppDatabase database) {
    return new CouponRepository(database);
  }

  @Override
  public CouponRepository get() {
    // The raw Provider yields Object, so a provider bound to anything but AppDatabase fails here
    // with ClassCastException.
    return newInstance((AppDatabase) appDatabaseProvider.get());
  }
}
