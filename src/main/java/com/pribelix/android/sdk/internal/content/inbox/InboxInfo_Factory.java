/*
 * Dagger factory that builds a new InboxInfo on each get(), taking a Context and Settings from its
 * providers every time; create wraps the providers, and newInstance calls the constructor
 * directly.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import android.content.Context;

import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxInfo_Factory implements Factory<InboxInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public InboxInfo_Factory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public InboxInfo get() {
    // Nothing is cached here, so each call returns a separate InboxInfo.
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static InboxInfo_Factory create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    return new InboxInfo_Factory(contextProvider, settingsProvider);
  }

  public static InboxInfo newInstance(Context context, Settings settings) {
    return new InboxInfo(context, settings);
  }
}
