/*
 * Builds NewsletterRepository for Dagger from one Provider of NewsletterApiInterface. Each
 * create() returns a new factory, and each get() returns a new repository built from the
 * provider's current value.
 */
package gr.dorberen.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorberen.data.network.NewsletterApiInterface;

public final class NewsletterRepository_Factory implements Factory<NewsletterRepository> {
    private final Provider<NewsletterApiInterface> newsletterApiInterfaceProvider;

    public NewsletterRepository_Factory(
            Provider<NewsletterApiInterface> newsletterApiInterfaceProvider) {
        this.newsletterApiInterfaceProvider = newsletterApiInterfaceProvider;
    }

    @Override
    public NewsletterRepository get() {
        // The provider is read here, not in the constructor, so the API object is fetched on each
        // get().
        return newInstance(newsletterApiInterfaceProvider.get());
    }

    public static NewsletterRepository_Factory create(
            Provider<NewsletterApiInterface> newsletterApiInterfaceProvider) {
        return new NewsletterRepository_Factory(newsletterApiInterfaceProvider);
    }

    /**
     * Builds the repository straight from an existing API interface, skipping the provider.
     */
    public static NewsletterRepository newInstance(
            NewsletterApiInterface newsletterApiInterface) {
        return new NewsletterRepository(newsletterApiInterface);
    }
}
