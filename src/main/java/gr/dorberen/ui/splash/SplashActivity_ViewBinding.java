/*
 * Binds the splash layout's views into SplashActivity's fields after the base binding runs. It
 * also sends clicks on the select-games view to onSelectGameClicked. Each lookup requires its view
 * to exist with the expected type. unbind clears every field it set, removes the click listener
 * and then calls the base unbind, and a second unbind throws.
 */
package gr.dorberen.ui.splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  private View viewSelectGame;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.splash_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWelcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_user, "field 'mWelcomeText'", TextView.class);
    target.mFavoriteGameText = Utils.findRequiredViewAsType(source, R.id.favorite_games, "field 'mFavoriteGameText'", TextView.class);
    // One lookup serves two purposes: the view fills the field and it also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.select_games, "field 'mSelectGameText' and method 'onSelectGameClicked'");
    target.mSelectGameText = Utils.castView(view, R.id.select_games, "field 'mSelectGameText'", TextView.class);
    // Kept so unbind can remove the click listener.
    viewSelectGame = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap starts the chooser only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View selectGameView) {
        target.onSelectGameClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWelcomeText = null;
    target.mFavoriteGameText = null;
    target.mSelectGameText = null;

    viewSelectGame.setOnClickListener(null);
    viewSelectGame = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
