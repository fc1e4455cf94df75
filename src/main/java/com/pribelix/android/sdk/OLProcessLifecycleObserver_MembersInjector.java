/*
 * Provides the static setters the component calls to fill OLProcessLifecycleObserver's session and
 * remote notification services, each assigning its argument as is, so the observer can handle
 * ON_START and ON_STOP.
 */
package com.pribelix.android.sdk;

import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;

/**
 * Dagger members injector for OLProcessLifecycleObserver, in the shape Dagger generates (the static injections the component calls).
 */
public final class OLProcessLifecycleObserver_MembersInjector {

  public static void injectSessionService(OLProcessLifecycleObserver instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectRemoteNotificationService(OLProcessLifecycleObserver instance, RemoteNotificationService remoteNotificationService) {
    instance.remoteNotificationService = remoteNotificationService;
  }
}
