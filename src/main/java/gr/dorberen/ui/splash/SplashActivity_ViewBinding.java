package gr.dorberen.ui.splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import h0.b_2;
import h0.c_2;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  private View viewSelectGame;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mProgressBar = c_2.d(source, R.id.splash_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWelcomeText = c_2.d(source, R.id.welcome_user, "field 'mWelcomeText'", TextView.class);
    target.mFavoriteGameText = c_2.d(source, R.id.favorite_games, "field 'mFavoriteGameText'", TextView.class);
    // select_games is both a bound field and a click target; the view is kept so unbind can clear
    // its listener.
    view = c_2.c(source, R.id.select_games, "field 'mSelectGameText' and method 'onSelectGameClicked'");
    target.mSelectGameText = c_2.a(view, R.id.select_games, "field 'mSelectGameText'", TextView.class);
    viewSelectGame = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View selectGameView) {
        target.onSelectGameClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWelcomeText = null;
    target.mFavoriteGameText = null;
    target.mSelectGameText = null;

    // Clearing the listener drops the view's reference to the activity.
    viewSelectGame.setOnClickListener(null);
    viewSelectGame = null;

    super.unbind();
  }
}
