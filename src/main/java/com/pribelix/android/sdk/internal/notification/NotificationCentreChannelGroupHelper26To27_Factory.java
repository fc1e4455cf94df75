/*
 * Dagger factory for the stateless 26To27 helper; create hands back one shared factory instance,
 * while each get() still constructs a new helper.
 */
package com.pribelix.android.sdk.internal.notification;

import dagger.internal.Factory;

public final class NotificationCentreChannelGroupHelper26To27_Factory implements Factory<NotificationCentreChannelGroupHelper26To27> {
  @Override
  public NotificationCentreChannelGroupHelper26To27 get() {
    return newInstance();
  }

  public static NotificationCentreChannelGroupHelper26To27_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationCentreChannelGroupHelper26To27 newInstance() {
    return new NotificationCentreChannelGroupHelper26To27();
  }

  /**
   * Holder class so the shared factory is created only on the first create() call, with class
   * initialisation keeping it to one instance.
   */
  private static final class InstanceHolder {
    private static final NotificationCentreChannelGroupHelper26To27_Factory INSTANCE = new NotificationCentreChannelGroupHelper26To27_Factory();
  }
}
