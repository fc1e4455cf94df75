package gr.dorberen.ui.splash;

import app.dashboard.DashboardPresenter;

import k0.b_2;

public abstract class SplashActivityInjector implements b_2 {
  public static void injectPresenter(SplashActivity activity,
      DashboardPresenter presenter) {
    // Writes the field directly, which is why presenter is package-visible instead of private.
    activity.presenter = presenter;
  }
}
