/*
 * Supplies the DrawsApiInterface by passing a Retrofit from an injected provider to
 * networkModule's drawsApi method. get() resolves the Retrofit on every call before delegating to
 * the static provideDrawsApi. That static method can also be called directly with a Retrofit in
 * hand.
 */
package app.di;

import gr.dorberen.data.network.DrawsApiInterface;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DrawsApiProvider implements Factory<DrawsApiInterface> {
  private final MessageHandler networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public DrawsApiProvider(MessageHandler networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DrawsApiInterface get() {
    return provideDrawsApi(networkModule, retrofitProvider.get());
  }

  public static DrawsApiProvider create(MessageHandler networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new DrawsApiProvider(networkModule, retrofitProvider);
  }

  public static DrawsApiInterface provideDrawsApi(MessageHandler instance, Retrofit retrofit) {
    // A null API object from drawsApi makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.drawsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
