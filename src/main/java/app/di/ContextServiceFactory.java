package app.di;

import android.app.Application;
import app.jalvedor.TypefaceCache;
import factory.Checks;
import factory.Factory;

public abstract class ContextServiceFactory implements Factory<TypefaceCache> {
  /**
   * Static entry point; each call gives a new cache from the module.
   */
  public static TypefaceCache provideContextService(AppModule instance,
      Application application) {
    return Checks.checkNotNullFromProvides(instance.provideContextService(application));
  }
}
