/*
 * Gives the component a static way to fill the settings field of an ActivityLifecycleCallbacks,
 * assigning the Settings it is handed as is.
 */
package com.pribelix.android.sdk;

import com.pribelix.android.sdk.internal.settings.Settings;

/**
 * Dagger members injector for ActivityLifecycleCallbacks, in the shape Dagger generates (the static injections the component calls).
 */
public final class ActivityLifecycleCallbacks_MembersInjector {

  public static void injectSettings(ActivityLifecycleCallbacks instance, Settings settings) {
    instance.settings = settings;
  }
}
