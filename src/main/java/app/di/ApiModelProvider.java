/*
 * Supplies an ApiModel by calling apiModel on the MessageHandler held in networkModule, with a
 * Location and a Settings taken from two injected providers. get() resolves both providers on
 * every call and passes the values to the static provideApiModel. That static method can also be
 * called directly when the Location and Settings are already at hand.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import location.Location;
import model.ApiModel;
import settings.Settings;

public final class ApiModelProvider implements Factory<ApiModel> {
  private final MessageHandler networkModule;

  /**
   * By type this provider yields the Location argument, and configProvider yields the Settings
   * argument, in the order apiModel takes them.
   */
  private final Provider<Location> httpProvider;

  private final Provider<Settings> configProvider;

  public ApiModelProvider(MessageHandler networkModule, Provider<Location> httpProvider,
      Provider<Settings> configProvider) {
    this.networkModule = networkModule;
    this.httpProvider = httpProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ApiModel get() {
    return provideApiModel(networkModule, httpProvider.get(), configProvider.get());
  }

  public static ApiModelProvider create(MessageHandler networkModule,
      Provider<Location> httpProvider, Provider<Settings> configProvider) {
    return new ApiModelProvider(networkModule, httpProvider, configProvider);
  }

  public static ApiModel provideApiModel(MessageHandler instance, Location http, Settings config) {
    // Preconditions.checkNotNull throws NullPointerException with this message if apiModel returns
    // null, so a caller gets either a non-null ApiModel or an exception.
    return Preconditions.checkNotNull(instance.apiModel(http, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
