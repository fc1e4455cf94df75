package com.pribelix.android.sdk.dagger;

import android.app.NotificationManager;
import android.content.Context;

import e.d.c_2;

import f.a.a;

/**
 * No Preconditions.checkNotNull wrapping here, so if getSystemService returns null, callers of get() receive that null
 * directly.
 */
public final class AppModule_ProvideNotificationManagerFactory implements c_2<NotificationManager> {
  private final a<Context> applicationContextProvider;

  public AppModule_ProvideNotificationManagerFactory(a<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static AppModule_ProvideNotificationManagerFactory create(
      a<Context> applicationContextProvider) {
    return new AppModule_ProvideNotificationManagerFactory(applicationContextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    return AppModule.provideNotificationManager(context);
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(applicationContextProvider.get());
  }
}
