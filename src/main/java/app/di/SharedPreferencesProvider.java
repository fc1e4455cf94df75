/*
 * Supplies a Settings object by passing the Application from an injected provider to
 * networkModule's sharedPreferences method. get() resolves the Application on every call and
 * delegates to the static provideSharedPreferences. That static method can also be called directly
 * when an Application is already at hand.
 */
package app.di;

import android.app.Application;
import settings.Settings;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<Settings> {
  private final MessageHandler networkModule;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesProvider(MessageHandler networkModule,
      Provider<Application> applicationProvider) {
    this.networkModule = networkModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Settings get() {
    return provideSharedPreferences(networkModule, applicationProvider.get());
  }

  public static SharedPreferencesProvider create(MessageHandler networkModule,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesProvider(networkModule, applicationProvider);
  }

  public static Settings provideSharedPreferences(MessageHandler instance,
      Application application) {
    // checkNotNull throws NullPointerException with this message if sharedPreferences returns
    // null.
    return Preconditions.checkNotNull(instance.sharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
