/*
 * Gets a TypefaceCache from AppModule.provideContextService for the given Application and throws
 * NullPointerException if it returns null. The class is abstract, so only its static method is
 * used directly.
 */
package app.di;

import android.app.Application;
import app.jalvedor.TypefaceCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ContextServiceFactory implements Factory<TypefaceCache> {
  public static TypefaceCache provideContextService(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideContextService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
