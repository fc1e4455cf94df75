/*
 * Assigns a given dashboard presenter to a splash activity's presenter field.
 */
package gr.dorberen.ui.splash;

import app.dashboard.DashboardPresenter;

import dagger.MembersInjector;

public abstract class SplashActivityInjector implements MembersInjector {
  public static void injectPresenter(SplashActivity activity,
      DashboardPresenter presenter) {
    activity.presenter = presenter;
  }
}
