/*
 * Sets the activity's package-private presenter field directly from the static helper.
 */
package gr.dorberen.ui.webview;

import dagger.MembersInjector;

import app.ui.games.GamePresenter;

public abstract class WebViewInjector implements MembersInjector {

  public static void injectPresenter(WebViewActivity obj, GamePresenter presenter) {
    obj.presenter = presenter;
  }
}
