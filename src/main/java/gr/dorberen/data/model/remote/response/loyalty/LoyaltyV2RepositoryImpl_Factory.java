/*
 * Dagger factory that builds LoyaltyV2RepositoryImpl from three providers: a loyalty data source,
 * a preferences helper and a loyalty user manager. The constructor stores the providers, and get()
 * takes one value from each and passes them to newInstance in that order. create() is the static
 * entry point that wraps the providers into a factory. newInstance lets code build the repository
 * directly, without providers.
 */
package gr.dorberen.data.model.remote.response.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorberen.managers.loyalty.LoyaltyUserManager;

import gr.dorberen.utils.DialogUtils.PreferencesHelper;

public final class LoyaltyV2RepositoryImpl_Factory implements Factory<LoyaltyV2RepositoryImpl> {
  private final Provider<LoyaltyDataSource> dataSourceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LoyaltyUserManager> loyaltyUserManagerProvider;

  public LoyaltyV2RepositoryImpl_Factory(Provider<LoyaltyDataSource> dataSourceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoyaltyUserManager> loyaltyUserManagerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.loyaltyUserManagerProvider = loyaltyUserManagerProvider;
  }

  @Override
  public LoyaltyV2RepositoryImpl get() {
    // This factory caches nothing, so each call builds a new repository and asks every provider
    // once.
    return newInstance(dataSourceProvider.get(), preferencesHelperProvider.get(), loyaltyUserManagerProvider.get());
  }

  public static LoyaltyV2RepositoryImpl_Factory create(
      Provider<LoyaltyDataSource> dataSourceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoyaltyUserManager> loyaltyUserManagerProvider) {
    return new LoyaltyV2RepositoryImpl_Factory(dataSourceProvider, preferencesHelperProvider, loyaltyUserManagerProvider);
  }

  public static LoyaltyV2RepositoryImpl newInstance(LoyaltyDataSource dataSource,
      PreferencesHelper preferencesHelper, LoyaltyUserManager loyaltyUserManager) {
    return new LoyaltyV2RepositoryImpl(dataSource, preferencesHelper, loyaltyUserManager);
  }
}
