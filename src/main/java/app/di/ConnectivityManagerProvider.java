/*
 * Supplies a ConnectivityManager by passing the Application from an injected provider to
 * networkModule's connectivityManager method. get() resolves the Application on every call and
 * forwards it to the static provideConnectivityManager. Callers that already hold an Application
 * can use that static method without an instance.
 */
package app.di;

import android.app.Application;
import android.net.ConnectivityManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
  private final MessageHandler networkModule;

  private final Provider<Application> applicationProvider;

  public ConnectivityManagerProvider(MessageHandler networkModule,
      Provider<Application> applicationProvider) {
    this.networkModule = networkModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(networkModule, applicationProvider.get());
  }

  public static ConnectivityManagerProvider create(MessageHandler networkModule,
      Provider<Application> applicationProvider) {
    return new ConnectivityManagerProvider(networkModule, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(MessageHandler instance,
      Application application) {
    // If connectivityManager returns null, checkNotNull throws NullPointerException with this
    // message rather than handing null to the caller.
    return Preconditions.checkNotNull(instance.connectivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
