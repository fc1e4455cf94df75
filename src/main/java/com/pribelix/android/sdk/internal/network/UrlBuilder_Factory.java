package com.pribelix.android.sdk.internal.network;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UrlBuilder. Each get() resolves the PribeLixUrls provider again and builds
 * a new UrlBuilder.
 */
public final class UrlBuilder_Factory implements Factory<UrlBuilder> {
  private final Provider<PribeLixUrls> pribeLixUrlsProvider;

  public UrlBuilder_Factory(Provider<PribeLixUrls> pribeLixUrlsProvider) {
    this.pribeLixUrlsProvider = pribeLixUrlsProvider;
  }

  @Override
  public UrlBuilder get() {
    return newInstance(pribeLixUrlsProvider.get());
  }

  public static UrlBuilder_Factory create(Provider<PribeLixUrls> pribeLixUrlsProvider) {
    return new UrlBuilder_Factory(pribeLixUrlsProvider);
  }

  /**
   * Builds a UrlBuilder directly from a value, with no provider involved.
   */
  public static UrlBuilder newInstance(PribeLixUrls pribeLixUrls) {
    return new UrlBuilder(pribeLixUrls);
  }
}
