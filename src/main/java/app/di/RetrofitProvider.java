/*
 * Supplies a Retrofit by handing a Gson and an HttpClient, each from an injected provider, to
 * networkModule's retrofit method. get() resolves both providers on every call, Gson first, then
 * passes them to the static provideRetrofit. That static method can also be called directly with
 * both values already at hand.
 */
package app.di;

import com.google.gson.Gson;
import http.HttpClient;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final MessageHandler networkModule;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpClient> clientProvider;

  public RetrofitProvider(MessageHandler networkModule, Provider<Gson> gsonProvider,
      Provider<HttpClient> clientProvider) {
    this.networkModule = networkModule;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(networkModule, gsonProvider.get(), clientProvider.get());
  }

  public static RetrofitProvider create(MessageHandler networkModule, Provider<Gson> gsonProvider,
      Provider<HttpClient> clientProvider) {
    return new RetrofitProvider(networkModule, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(MessageHandler instance, Gson gson, HttpClient client) {
    // A null Retrofit from retrofit makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.retrofit(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
