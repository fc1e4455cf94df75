/*
 * Static setters that place the fonts cache, the preferences object and the presenter into the
 * matching fields of a GeolocationPlayActivity. The activity uses these fields without null
 * checks, so they must be set before its lifecycle methods run.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.geolocation;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.alleto.JalvedorPresenter;

import dagger.MembersInjector;

public abstract class GeolocationPlayActivityInjector implements MembersInjector
{
  public static void injectFonts(GeolocationPlayActivity activity, TypefaceCache fonts)
  {
    activity.fonts = fonts;
  }

  public static void injectDimens(GeolocationPlayActivity activity, AppPreferences dimens)
  {
    activity.dimens = dimens;
  }

  public static void injectPresenter(GeolocationPlayActivity activity, JalvedorPresenter presenter)
  {
    activity.presenter = presenter;
  }
}
