/*
 * Implements Factory for the notification centre. It keeps one provider for each API-level
 * implementation and wraps both in lazies on get(), so AppModule constructs only the one that
 * matches Build.VERSION.SDK_INT. A null result fails immediately in the static provide method.
 */
package com.pribelix.android.sdk.dagger;

import com.pribelix.android.sdk.internal.notification.NotificationCentre;
import com.pribelix.android.sdk.internal.notification.NotificationCentre25AndBelow;
import com.pribelix.android.sdk.internal.notification.NotificationCentre26AndAbove;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationCentreFactory implements Factory<NotificationCentre> {
  /**
   * Asked for a value only on API 25 or lower.
   */
  private final Provider<NotificationCentre25AndBelow> notificationCentre25AndBelowProvider;

  /**
   * Asked for a value only on API 26 or higher.
   */
  private final Provider<NotificationCentre26AndAbove> notificationCentre26AndAboveProvider;

  public AppModule_ProvideNotificationCentreFactory(
      Provider<NotificationCentre25AndBelow> notificationCentre25AndBelowProvider,
      Provider<NotificationCentre26AndAbove> notificationCentre26AndAboveProvider) {
    this.notificationCentre25AndBelowProvider = notificationCentre25AndBelowProvider;
    this.notificationCentre26AndAboveProvider = notificationCentre26AndAboveProvider;
  }

  public static AppModule_ProvideNotificationCentreFactory create(
      Provider<NotificationCentre25AndBelow> notificationCentre25AndBelowProvider,
      Provider<NotificationCentre26AndAbove> notificationCentre26AndAboveProvider) {
    return new AppModule_ProvideNotificationCentreFactory(notificationCentre25AndBelowProvider, notificationCentre26AndAboveProvider);
  }

  public static NotificationCentre provideNotificationCentre(
      Lazy<NotificationCentre25AndBelow> notificationCentre25AndBelowLazy,
      Lazy<NotificationCentre26AndAbove> notificationCentre26AndAboveLazy) {
    // Wrapped in Preconditions.checkNotNull with the non-null message, unlike the NotificationManager factory.
    return Preconditions.checkNotNull(AppModule.provideNotificationCentre(notificationCentre25AndBelowLazy, notificationCentre26AndAboveLazy), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationCentre get() {
    // Each call builds fresh lazies, so the chosen implementation is requested from its provider
    // again on every get().
    return provideNotificationCentre(DoubleCheck.lazy(notificationCentre25AndBelowProvider), DoubleCheck.lazy(notificationCentre26AndAboveProvider));
  }
}
