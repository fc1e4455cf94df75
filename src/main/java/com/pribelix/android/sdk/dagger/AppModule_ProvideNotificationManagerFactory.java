/*
 * Implements Factory so Dagger can obtain the system NotificationManager, looked up from the
 * application context provider on each get().
 */
package com.pribelix.android.sdk.dagger;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No Preconditions.checkNotNull wrapping here, so if getSystemService returns null, callers of get() receive that null
 * directly.
 */
public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideNotificationManagerFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppModule_ProvideNotificationManagerFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideNotificationManagerFactory(applicationContextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    return AppModule.provideNotificationManager(context);
  }

  @Override
  public NotificationManager get() {
    // The context is fetched fresh on each call and the lookup is repeated. No instance is cached
    // here.
    return provideNotificationManager(applicationContextProvider.get());
  }
}
