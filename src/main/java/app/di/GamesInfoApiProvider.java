/*
 * Supplies the GamesInfoApiInterface by passing a Retrofit from an injected provider to
 * networkModule's gamesInfoApi method. get() resolves the Retrofit on every call and delegates to
 * the static provideGamesInfoApi. That static method can also be called directly when a Retrofit
 * is already available.
 */
package app.di;

import gr.dorberen.data.network.GamesInfoApiInterface;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GamesInfoApiProvider implements Factory<GamesInfoApiInterface> {
  private final MessageHandler networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public GamesInfoApiProvider(MessageHandler networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamesInfoApiInterface get() {
    return provideGamesInfoApi(networkModule, retrofitProvider.get());
  }

  public static GamesInfoApiProvider create(MessageHandler networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new GamesInfoApiProvider(networkModule, retrofitProvider);
  }

  public static GamesInfoApiInterface provideGamesInfoApi(MessageHandler instance,
      Retrofit retrofit) {
    // If gamesInfoApi returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.gamesInfoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
