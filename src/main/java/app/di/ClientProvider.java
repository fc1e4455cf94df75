/*
 * Assembles an HttpClient by having networkModule's client method combine the Application, an
 * ApiModel, a Cache and an okhttp Interceptor. Each of the four inputs comes from its own injected
 * provider. get() resolves all four on every call and hands them to the static provideClient,
 * which rejects a null client.
 */
package app.di;

import android.app.Application;
import cache.Cache;
import http.HttpClient;
import okhttp3.Interceptor;
import model.ApiModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProvider implements Factory<HttpClient> {
  private final MessageHandler networkModule;

  private final Provider<Application> applicationProvider;

  /**
   * By type this field supplies the ApiModel argument; interceptorProvider supplies the Cache and
   * contextProvider the Interceptor, matching the constructor's parameter order.
   */
  private final Provider<ApiModel> cacheProvider;

  private final Provider<Cache> interceptorProvider;

  private final Provider<Interceptor> contextProvider;

  public ClientProvider(MessageHandler networkModule, Provider<Application> applicationProvider,
      Provider<ApiModel> cacheProvider, Provider<Cache> interceptorProvider,
      Provider<Interceptor> contextProvider) {
    this.networkModule = networkModule;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpClient get() {
    // Values are passed in the order client takes them: application, ApiModel, Cache, Interceptor;
    // the typed providers make a mix-up fail to compile.
    return provideClient(networkModule, applicationProvider.get(), cacheProvider.get(), interceptorProvider.get(), contextProvider.get());
  }

  public static ClientProvider create(MessageHandler networkModule,
      Provider<Application> applicationProvider, Provider<ApiModel> cacheProvider,
      Provider<Cache> interceptorProvider, Provider<Interceptor> contextProvider) {
    return new ClientProvider(networkModule, applicationProvider, cacheProvider, interceptorProvider, contextProvider);
  }

  public static HttpClient provideClient(MessageHandler instance, Application application,
      ApiModel apiModel, Cache cache, Interceptor interceptor) {
    // A null HttpClient from client makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.client(application, apiModel, cache, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
