package gr.dorberen.data.model.remote.response.loyalty;

import e.d.c_2;

import f.a.a;

import gr.dorberen.managers.loyalty.LoyaltyUserManager;

import gr.dorberen.utils.DialogUtils.PreferencesHelper;

/**
 * Builds a LoyaltyV2RepositoryImpl from three dependency holders passed in at construction.
 */
public final class LoyaltyV2RepositoryImpl_Factory implements c_2<LoyaltyV2RepositoryImpl> {
  private final a<LoyaltyDataSource> dataSourceProvider;

  private final a<PreferencesHelper> preferencesHelperProvider;

  private final a<LoyaltyUserManager> loyaltyUserManagerProvider;

  public LoyaltyV2RepositoryImpl_Factory(a<LoyaltyDataSource> dataSourceProvider,
      a<PreferencesHelper> preferencesHelperProvider,
      a<LoyaltyUserManager> loyaltyUserManagerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.loyaltyUserManagerProvider = loyaltyUserManagerProvider;
  }

  /**
   * Each call fetches all three dependencies in constructor order and builds a new repository.
   * Nothing is cached here.
   */
  @Override
  public LoyaltyV2RepositoryImpl get() {
    return newInstance(dataSourceProvider.get(), preferencesHelperProvider.get(), loyaltyUserManagerProvider.get());
  }

  public static LoyaltyV2RepositoryImpl_Factory create(
      a<LoyaltyDataSource> dataSourceProvider,
      a<PreferencesHelper> preferencesHelperProvider,
      a<LoyaltyUserManager> loyaltyUserManagerProvider) {
    return new LoyaltyV2RepositoryImpl_Factory(dataSourceProvider, preferencesHelperProvider, loyaltyUserManagerProvider);
  }

  /**
   * Builds the repository directly, without the holders. Argument order must match the
   * LoyaltyV2RepositoryImpl constructor.
   */
  public static LoyaltyV2RepositoryImpl newInstance(LoyaltyDataSource dataSource,
      PreferencesHelper preferencesHelper, LoyaltyUserManager loyaltyUserManager) {
    return new LoyaltyV2RepositoryImpl(dataSource, preferencesHelper, loyaltyUserManager);
  }
}
