/*
 * Supplies the app's SharedPreferences by passing the Application from an injected provider to
 * DatabaseModule.providePreferences. get() resolves the Application on every call, and
 * providePreferences opens the file by a fixed name in private mode. Repeated calls therefore
 * reach the same named preferences file.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final DatabaseModule databaseModule;

  private final Provider<Application> applicationProvider;

  public PreferencesProvider(DatabaseModule databaseModule,
      Provider<Application> applicationProvider) {
    this.databaseModule = databaseModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(databaseModule, applicationProvider.get());
  }

  public static PreferencesProvider create(DatabaseModule databaseModule,
      Provider<Application> applicationProvider) {
    return new PreferencesProvider(databaseModule, applicationProvider);
  }

  public static SharedPreferences providePreferences(DatabaseModule instance,
      Application application) {
    // checkNotNull throws NullPointerException with this message if providePreferences returns
    // null.
    return Preconditions.checkNotNull(instance.providePreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
