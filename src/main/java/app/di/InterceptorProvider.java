/*
 * Supplies an okhttp Interceptor by calling interceptor() on the networkModule given at
 * construction. get() and the static provideInterceptor share this path. A null Interceptor makes
 * checkNotNull throw NullPointerException with the message below.
 */
package app.di;

import okhttp3.Interceptor;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InterceptorProvider implements Factory<Interceptor> {
  private final MessageHandler networkModule;

  public InterceptorProvider(MessageHandler networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(networkModule);
  }

  public static InterceptorProvider create(MessageHandler networkModule) {
    return new InterceptorProvider(networkModule);
  }

  public static Interceptor provideInterceptor(MessageHandler instance) {
    return Preconditions.checkNotNull(instance.interceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
