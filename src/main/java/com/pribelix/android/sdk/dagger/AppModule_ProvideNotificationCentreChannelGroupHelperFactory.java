/*
 * Implements Factory for the notification channel group helper. It holds one provider for each
 * concrete helper. On get() it lets AppModule choose a helper by API level and rejects a null
 * result with Preconditions.checkNotNull, which turns a missing helper into a NullPointerException
 * here rather than at a later use.
 */
package com.pribelix.android.sdk.dagger;

import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper26To27;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper28AndAbove;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationCentreChannelGroupHelperFactory implements Factory<NotificationCentreChannelGroupHelper> {
  /**
   * Asked for a value only on API 27 or lower, when AppModule picks the 26To27 helper.
   */
  private final Provider<NotificationCentreChannelGroupHelper26To27> notificationCentreChannelGroupHelper26To27LazyProvider;

  /**
   * Asked for a value only on API 28 or higher.
   */
  private final Provider<NotificationCentreChannelGroupHelper28AndAbove> notificationCentreChannelGroupHelper28AndAboveLazyProvider;

  public AppModule_ProvideNotificationCentreChannelGroupHelperFactory(
      Provider<NotificationCentreChannelGroupHelper26To27> notificationCentreChannelGroupHelper26To27LazyProvider,
      Provider<NotificationCentreChannelGroupHelper28AndAbove> notificationCentreChannelGroupHelper28AndAboveLazyProvider) {
    this.notificationCentreChannelGroupHelper26To27LazyProvider = notificationCentreChannelGroupHelper26To27LazyProvider;
    this.notificationCentreChannelGroupHelper28AndAboveLazyProvider = notificationCentreChannelGroupHelper28AndAboveLazyProvider;
  }

  /**
   * Equivalent to calling the constructor. A new factory is returned on each call.
   */
  public static AppModule_ProvideNotificationCentreChannelGroupHelperFactory create(
      Provider<NotificationCentreChannelGroupHelper26To27> notificationCentreChannelGroupHelper26To27LazyProvider,
      Provider<NotificationCentreChannelGroupHelper28AndAbove> notificationCentreChannelGroupHelper28AndAboveLazyProvider) {
    return new AppModule_ProvideNotificationCentreChannelGroupHelperFactory(notificationCentreChannelGroupHelper26To27LazyProvider, notificationCentreChannelGroupHelper28AndAboveLazyProvider);
  }

  /**
   * Callers that hold their own Lazy values can use this instead of get(). If the chosen Lazy
   * yields null, checkNotNull throws NullPointerException with the message below.
   */
  public static NotificationCentreChannelGroupHelper provideNotificationCentreChannelGroupHelper(
      Lazy<NotificationCentreChannelGroupHelper26To27> notificationCentreChannelGroupHelper26To27LazyLazy,
      Lazy<NotificationCentreChannelGroupHelper28AndAbove> notificationCentreChannelGroupHelper28AndAboveLazyLazy) {
    return Preconditions.checkNotNull(AppModule.provideNotificationCentreChannelGroupHelper(notificationCentreChannelGroupHelper26To27LazyLazy, notificationCentreChannelGroupHelper28AndAboveLazyLazy), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationCentreChannelGroupHelper get() {
    // Each provider goes through DoubleCheck.lazy to match the Lazy parameters. AppModule calls get() only on
    // the helper for the device's API level.
    return provideNotificationCentreChannelGroupHelper(DoubleCheck.lazy(notificationCentreChannelGroupHelper26To27LazyProvider), DoubleCheck.lazy(notificationCentreChannelGroupHelper28AndAboveLazyProvider));
  }
}
