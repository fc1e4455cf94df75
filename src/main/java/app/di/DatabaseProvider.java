/*
 * Supplies the AppDatabase by passing the Application from an injected provider to
 * DatabaseModule.provideDatabase. get() resolves the Application on every call, and
 * provideDatabase in turn builds a new Room database object on every call. Callers who need a
 * single database must get that by scoping outside this class.
 */
package app.di;

import android.app.Application;
import gr.dorberen.room.AppDatabase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseProvider implements Factory<AppDatabase> {
  private final DatabaseModule databaseModule;

  private final Provider<Application> applicationProvider;

  public DatabaseProvider(DatabaseModule databaseModule, Provider<Application> applicationProvider) {
    this.databaseModule = databaseModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(databaseModule, applicationProvider.get());
  }

  public static DatabaseProvider create(DatabaseModule databaseModule,
      Provider<Application> applicationProvider) {
    return new DatabaseProvider(databaseModule, applicationProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, Application application) {
    // checkNotNull throws NullPointerException with this message if provideDatabase returns null.
    return Preconditions.checkNotNull(instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
