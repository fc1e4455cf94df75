/*
 * Builds an InboxManager through ActionResolver.actionFactory.inboxManager. It feeds that method
 * AppPreferences and four inbox mappers: the list, delete, read and count mappers. Each dependency
 * arrives as a Provider. get() resolves all five on every call and passes them to the static
 * provideResults, which rejects a null manager.
 */
package app.di;

import app.jalvedor.AppPreferences;
import app.inbox.InboxManager;
import app.inbox.mapper.DeleteInboxMessageMapper;
import app.inbox.mapper.InboxCountMapper;
import app.inbox.mapper.InboxMapper;
import app.inbox.mapper.ReadInboxMessageMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultsProvider implements Factory<InboxManager> {
  /**
   * moduleProvider yields AppPreferences; by type, statisticsProvider yields the InboxMapper,
   * ticketProvider the DeleteInboxMessageMapper, drawProvider the ReadInboxMessageMapper and
   * storeProvider the InboxCountMapper.
   */
  private final Provider<AppPreferences> moduleProvider;

  private final Provider<InboxMapper> statisticsProvider;

  private final Provider<DeleteInboxMessageMapper> ticketProvider;

  private final Provider<ReadInboxMessageMapper> drawProvider;

  private final Provider<InboxCountMapper> storeProvider;

  public ResultsProvider(Provider<AppPreferences> moduleProvider,
      Provider<InboxMapper> statisticsProvider,
      Provider<DeleteInboxMessageMapper> ticketProvider,
      Provider<ReadInboxMessageMapper> drawProvider, Provider<InboxCountMapper> storeProvider) {
    this.moduleProvider = moduleProvider;
    this.statisticsProvider = statisticsProvider;
    this.ticketProvider = ticketProvider;
    this.drawProvider = drawProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public InboxManager get() {
    // The providers are read in constructor order. Each call asks every provider again, so any
    // sharing of mapper instances depends on how those providers were built.
    return provideResults(moduleProvider.get(), statisticsProvider.get(), ticketProvider.get(), drawProvider.get(), storeProvider.get());
  }

  public static ResultsProvider create(Provider<AppPreferences> moduleProvider,
      Provider<InboxMapper> statisticsProvider,
      Provider<DeleteInboxMessageMapper> ticketProvider,
      Provider<ReadInboxMessageMapper> drawProvider, Provider<InboxCountMapper> storeProvider) {
    return new ResultsProvider(moduleProvider, statisticsProvider, ticketProvider, drawProvider, storeProvider);
  }

  public static InboxManager provideResults(AppPreferences module, InboxMapper statistics,
      DeleteInboxMessageMapper ticket, ReadInboxMessageMapper draw, InboxCountMapper store) {
    // inboxManager receives AppPreferences, InboxMapper, delete mapper, read mapper, count mapper
    // in that order. A null result makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ActionResolver.actionFactory.inboxManager(module, statistics, ticket, draw, store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
