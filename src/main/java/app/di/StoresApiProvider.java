/*
 * Gets the StoresApiInterface from the MessageHandler's storesApi method for a given Retrofit and
 * throws NullPointerException on null. The class is abstract, so only the static method is called.
 */
package app.di;

import gr.dorberen.data.network.StoresApiInterface;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StoresApiProvider implements Factory<StoresApiInterface> {
  public static StoresApiInterface provideStoresApi(MessageHandler instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.storesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
