package app.di;

import app.glide.RxBus;
import factory.Checks;
import factory.Factory;

public abstract class StaticServiceFactory implements Factory<RxBus> {
  public static RxBus provideStaticService(AppModule instance) {
    // Each call returns whatever RxBus.getInstance() gives at that moment.
    return Checks.checkNotNullFromProvides(instance.provideStaticService());
  }
}
