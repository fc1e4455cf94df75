/*
 * Supplies the StatisticsApiInterface by passing a Retrofit from an injected provider to
 * networkModule's statisticsApi method. get() resolves the Retrofit on every call and delegates to
 * the static provideStatisticsApi. That static method can also be called directly when a Retrofit
 * is already available.
 */
package app.di;

import gr.dorberen.data.network.StatisticsApiInterface;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatisticsApiProvider implements Factory<StatisticsApiInterface> {
  private final MessageHandler networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public StatisticsApiProvider(MessageHandler networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatisticsApiInterface get() {
    return provideStatisticsApi(networkModule, retrofitProvider.get());
  }

  public static StatisticsApiProvider create(MessageHandler networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new StatisticsApiProvider(networkModule, retrofitProvider);
  }

  public static StatisticsApiInterface provideStatisticsApi(MessageHandler instance,
      Retrofit retrofit) {
    // If statisticsApi returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.statisticsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
