package com.pribelix.android.sdk.dagger;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import e.d.c_2;
import dagger.internal.Preconditions;

import f.a.a;

/**
 * Reads the application context on each get() and passes it to AppModule. The result goes through
 * Preconditions.checkNotNull with the non-null message.
 */
public final class AppModule_ProvideNotificationManagerCompatFactory implements c_2<NotificationManagerCompat> {
  private final a<Context> applicationContextProvider;

  public AppModule_ProvideNotificationManagerCompatFactory(a<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(
      a<Context> applicationContextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(applicationContextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    return Preconditions.checkNotNull(AppModule.provideNotificationManagerCompat(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(applicationContextProvider.get());
  }
}
