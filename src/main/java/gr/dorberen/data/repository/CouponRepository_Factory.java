package gr.dorberen.data.repository;

import provider.ValueProvider;

import gr.dorberen.room.AppDatabase;

import factory.Provider;

/**
 * Provider that builds a new CouponRepository on every get(), pulling the database from the
 * supplied provider each time.
 */
public final class CouponRepository_Factory implements Provider {
  private final ValueProvider appDatabaseProvider;

  public CouponRepository_Factory(ValueProvider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static CouponRepository_Factory create(ValueProvider appDatabaseProvider) {
    return new CouponRepository_Factory(appDatabaseProvider);
  }

  public static CouponRepository newInstance(AppDatabase database) {
    return new CouponRepository(database);
  }

  @Override
  public CouponRepository get() {
    return newInstance((AppDatabase) appDatabaseProvider.get());
  }
}
