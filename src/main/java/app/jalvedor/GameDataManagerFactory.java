/*
 * A javax.inject Provider that holds one provider per GameDataManager constructor argument and
 * builds a new manager on each get(). The values are fetched in argument order and cast unchecked.
 * The two List casts are not checked per element at runtime, so a list of the wrong element type
 * only fails later, where its elements are used. The static provideGameDataManager passes straight
 * to the constructor and can be used without the providers.
 */
package app.jalvedor;

import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;

import java.util.List;

import javax.inject.Provider;

public final class GameDataManagerFactory implements Provider {
  private final Provider gamesProvider;

  private final Provider gameRulesProvider;

  private final Provider dashboardRepositoryProvider;

  private final Provider gameRulesRepositoryProvider;

  private final Provider preferencesProvider;

  public GameDataManagerFactory(
      Provider gamesProvider,
      Provider gameRulesProvider,
      Provider dashboardRepositoryProvider,
      Provider gameRulesRepositoryProvider,
      Provider preferencesProvider) {
    // Only stores the providers; none of them is called until get().
    this.gamesProvider = gamesProvider;
    this.gameRulesProvider = gameRulesProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.gameRulesRepositoryProvider = gameRulesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static GameDataManagerFactory create(
      Provider gamesProvider,
      Provider gameRulesProvider,
      Provider dashboardRepositoryProvider,
      Provider gameRulesRepositoryProvider,
      Provider preferencesProvider) {
    return new GameDataManagerFactory(
        gamesProvider,
        gameRulesProvider,
        dashboardRepositoryProvider,
        gameRulesRepositoryProvider,
        preferencesProvider);
  }

  public static GameDataManager provideGameDataManager(
      List<GameUI> games,
      List<GameRules> gameRules,
      DashboardRepository dashboardRepository,
      GameRulesRepository gameRulesRepository,
      AppPreferences preferences) {
    return new GameDataManager(
        games, gameRules, dashboardRepository, gameRulesRepository, preferences);
  }

  /**
   * Each call resolves all five providers again. Whether two managers share lists or repositories
   * therefore depends on what those providers return.
   */
  @Override
  public GameDataManager get() {
    return provideGameDataManager(
        (List<GameUI>) gamesProvider.get(),
        (List<GameRules>) gameRulesProvider.get(),
        (DashboardRepository) dashboardRepositoryProvider.get(),
        (GameRulesRepository) gameRulesRepositoryProvider.get(),
        (AppPreferences) preferencesProvider.get());
  }
}
