package app.jalvedor;

import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;

import java.util.List;

import factory.Provider;
import provider.ValueProvider;

/**
 * Builds a new GameDataManager on each get() and pulls every dependency from its provider at that
 * moment.
 */
public final class GameDataManagerFactory implements Provider {
  private final ValueProvider gamesProvider;

  private final ValueProvider gameRulesProvider;

  private final ValueProvider dashboardRepositoryProvider;

  private final ValueProvider gameRulesRepositoryProvider;

  private final ValueProvider preferencesProvider;

  public GameDataManagerFactory(
      ValueProvider gamesProvider,
      ValueProvider gameRulesProvider,
      ValueProvider dashboardRepositoryProvider,
      ValueProvider gameRulesRepositoryProvider,
      ValueProvider preferencesProvider) {
    this.gamesProvider = gamesProvider;
    this.gameRulesProvider = gameRulesProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.gameRulesRepositoryProvider = gameRulesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only keeps the providers. None is read until get().
   */
  public static GameDataManagerFactory create(
      ValueProvider gamesProvider,
      ValueProvider gameRulesProvider,
      ValueProvider dashboardRepositoryProvider,
      ValueProvider gameRulesRepositoryProvider,
      ValueProvider preferencesProvider) {
    return new GameDataManagerFactory(
        gamesProvider,
        gameRulesProvider,
        dashboardRepositoryProvider,
        gameRulesRepositoryProvider,
        preferencesProvider);
  }

  /**
   * Static form, so a manager can be built without a factory instance. Arguments keep the
   * constructor's order.
   */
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
   * The list casts are unchecked, so a wrong element type shows up only when an element is read.
   * The other casts throw ClassCastException here if a provider holds another type.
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
