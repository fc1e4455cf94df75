package app.di;

import gr.dorberen.data.network.StoresApiInterface;
import retrofit2.Retrofit;
import factory.Checks;
import factory.Factory;

public abstract class StoresApiProvider implements Factory<StoresApiInterface> {
  /**
   * Static only: the caller chooses which Retrofit builds the stores API.
   */
  public static StoresApiInterface provideStoresApi(MessageHandler instance, Retrofit retrofit) {
    return Checks.checkNotNullFromProvides(instance.storesApi(retrofit));
  }
}
