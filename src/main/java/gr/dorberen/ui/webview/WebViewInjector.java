package gr.dorberen.ui.webview;

import k0.b_2;

import app.ui.games.GamePresenter;

public abstract class WebViewInjector implements b_2 {

  /**
   * Field injection: this must run before injectDependencies attaches the view.
   */
  public static void injectPresenter(WebViewActivity obj, GamePresenter presenter) {
    obj.presenter = presenter;
  }
}
