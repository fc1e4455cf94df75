/*
 * Dagger factory that builds a new InboxRepositoryImpl on each get() call, taking an
 * InboxDataSource from the stored provider every time. create wraps a provider, and newInstance
 * builds a repository straight from a data source that is already in hand.
 */
package gr.dorberen.data.repository.inbox.repository;

import javax.inject.Provider;

import gr.dorberen.data.repository.inbox.datasource.InboxDataSource;

import dagger.internal.Factory;

public final class InboxRepositoryImpl_Factory implements Factory {
    private final Provider dataSourceProvider;

    public InboxRepositoryImpl_Factory(Provider dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static InboxRepositoryImpl_Factory create(Provider dataSourceProvider) {
        return new InboxRepositoryImpl_Factory(dataSourceProvider);
    }

    public static InboxRepositoryImpl newInstance(InboxDataSource inboxDataSource) {
        return new InboxRepositoryImpl(inboxDataSource);
    }

    @Override
    public InboxRepositoryImpl get() {
        // The raw Provider returns Object, so this cast throws ClassCastException if the bound
        // provider supplies anything other than an InboxDataSource.
        return newInstance((InboxDataSource) this.dataSourceProvider.get());
    }
}
