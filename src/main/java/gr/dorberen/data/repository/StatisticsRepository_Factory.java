/*
 * Creates StatisticsRepository instances for dependency injection from a single provider of the
 * statistics API interface. get asks the provider for a value each time, casts it and builds a new
 * repository through newInstance.
 */
package gr.dorberen.data.repository;

import javax.inject.Provider;

import gr.dorberen.data.network.StatisticsApiInterface;

import dagger.internal.Factory;

public final class StatisticsRepository_Factory implements Factory<StatisticsRepository> {
  private final Provider statisticsApiInterfaceProvider;

  public StatisticsRepository_Factory(Provider statisticsApiInterfaceProvider) {
    this.statisticsApiInterfaceProvider = statisticsApiInterfaceProvider;
  }

  public static StatisticsRepository_Factory create(
      Provider statisticsApiInterfaceProvider) {
    return new StatisticsRepository_Factory(statisticsApiInterfaceProvider);
  }

  public static StatisticsRepository newInstance(
      StatisticsApiInterface statisticsApiInterface) {
    return new StatisticsRepository(statisticsApiInterface);
  }

  @Override
  public StatisticsRepository get() {
    return newInstance((StatisticsApiInterface) statisticsApiInterfaceProvider.get());
  }
}
