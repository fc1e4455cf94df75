/*
 * Gets the RxBus from AppModule.provideStaticService, which returns RxBus.getInstance(), and
 * throws NullPointerException if that is null.
 */
package app.di;

import app.glide.RxBus;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StaticServiceFactory implements Factory<RxBus> {
  public static RxBus provideStaticService(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideStaticService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
