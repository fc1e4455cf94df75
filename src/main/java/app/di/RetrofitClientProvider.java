/*
 * Supplies a Retrofit by handing a Gson and an HttpClient, each from an injected provider, to
 * networkModule's retrofitClient method. get() resolves both providers on every call before
 * delegating to the static provideRetrofitClient. It differs from RetrofitProvider only in calling
 * retrofitClient instead of retrofit, so the two can yield differently configured Retrofit
 * objects.
 */
package app.di;

import com.google.gson.Gson;
import http.HttpClient;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitClientProvider implements Factory<Retrofit> {
  private final MessageHandler networkModule;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpClient> clientProvider;

  public RetrofitClientProvider(MessageHandler networkModule, Provider<Gson> gsonProvider,
      Provider<HttpClient> clientProvider) {
    this.networkModule = networkModule;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitClient(networkModule, gsonProvider.get(), clientProvider.get());
  }

  public static RetrofitClientProvider create(MessageHandler networkModule,
      Provider<Gson> gsonProvider, Provider<HttpClient> clientProvider) {
    return new RetrofitClientProvider(networkModule, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofitClient(MessageHandler instance, Gson gson, HttpClient client) {
    // If retrofitClient returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.retrofitClient(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
