/*
 * Implements Factory so Dagger can obtain a NotificationManagerCompat built from the application
 * context provider.
 */
package com.pribelix.android.sdk.dagger;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the application context on each get() and passes it to AppModule. The result goes through
 * Preconditions.checkNotNull with the non-null message.
 */
public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideNotificationManagerCompatFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(applicationContextProvider);
  }

  /**
   * Callers that already hold a Context can use this without a provider. A null result throws
   * NullPointerException.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    return Preconditions.checkNotNull(AppModule.provideNotificationManagerCompat(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(applicationContextProvider.get());
  }
}
