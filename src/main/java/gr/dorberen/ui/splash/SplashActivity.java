/*
 * Splash screen that loads the dashboard through the injected presenter once the activity is
 * created. On Android 13 and later it first asks for the notification permission, and it loads the
 * dashboard whether or not the permission is granted. The presenter reports back through the
 * DashboardView callbacks. showStatus toggles the progress bar, and on an overridable success it
 * opens the terms screen when needed and loads game draws. Picking games goes through
 * ChooseGamesActivity under request code 1. A returned game id from a fixed set becomes the
 * favourite and is confirmed. The presenter is attached in injectDependencies and detached in
 * releaseResources.
 */
package gr.dorberen.ui.splash;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.DialogFactory;
import app.dashboard.DashboardPresenter;
import app.dashboard.DashboardView;
import app.dialog.ButtonChoiceCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.florent37.viewanimator.ViewAnimator;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import gr.dorberen.R;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.ui.account.games.ChooseGamesActivity;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.splash.terms.TermsActivity;

/**
 *  SplashPage.
 */
public class SplashActivity extends BaseActivity implements DashboardView, ButtonChoiceCallback {
    @BindView(R.id.splash_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.welcome_user)
    TextView mWelcomeText;

    @BindView(R.id.favorite_games)
    TextView mFavoriteGameText;

    @BindView(R.id.select_games)
    TextView mSelectGameText;

    @Inject
    DashboardPresenter presenter;
    /**
     * Holds the update-required dialog so onPause can dismiss it; it stays null until that dialog
     * is shown.
     */
    private MaterialDialog dialog;

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setLoading(boolean loading) {
        // A loading state shows the progress bar, and any other state removes it from the layout
        // with GONE.
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    public void showAppUpdateRequired() {
        mProgressBar.setVisibility(View.GONE);
        // The action code 8 passed here is the only action onButtonClicked responds to.
        dialog = DialogFactory.createMessageDialog(this, this,
                getString(R.string.update_required_message), 8);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void showError() {
        // The three texts fade from alpha 0 to 1 over 400 ms.
        ViewAnimator.animate(mWelcomeText, mFavoriteGameText, mSelectGameText).
                duration(400L).fadeIn().
                alpha(0f, 1f).
                start();
    }

    @Override
    protected void initViews() {
        // Ball and text sizes, in px, that the number grids read: ten balls fit the screen's width.
        AppPreferences preferences = new AppPreferences(getSharedPreferences("OPAP_PREFERENCES", MODE_PRIVATE));
        // A 1080 px wide screen gives 108 px balls and 108/2.5 = 43.2 px text.
        int ballDimens = getResources().getDisplayMetrics().widthPixels / 10;
        preferences.putInt("BALL_DIMENS", ballDimens);
        preferences.putFloat("TEXT_DIMENS", ballDimens / 2.5f);
        // Puts the arrow drawable at the right end of the select-games text.
        mSelectGameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_arrow_right, 0);
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int action) {
        // Any other action leaves the dialog open.
        if (action == 8) {
            // Opens the app's store page through an ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the request made in onSelectGameClicked.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String gameId = data.getStringExtra("GAME_ID");
            // Ids outside this list are ignored, and no favourite is stored for them.
            switch (gameId) {
                case "1100":
                case "2100":
                case "2101":
                case "5103":
                case "5104":
                case "5106":
                    // The favourite is stored before the presenter confirms the selection.
                    presenter.setFavoriteGame(gameId);
                    presenter.confirmGameSelection();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so the dashboard loads at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.POST_NOTIFICATIONS).subscribe(this::proceedAfterPermission);
        } else {
            presenter.loadDashboard();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the screen under the name SPLASH_SCREEN each time the activity resumes.
        AnalyticsLogger.trackScreenPlaceholder(this, "SPLASH_SCREEN");
    }

    @OnClick(R.id.select_games)
    public void onSelectGameClicked() {
        Intent intent = new Intent(this, ChooseGamesActivity.class);
        // Tells the chooser that it was opened from the splash screen.
        intent.putExtra("ACTIVITY_NAME", "SPLASH");
        startActivityForResult(intent, 1);
    }

    @Override
    public void showStatus(StateWrapper.Status status, boolean overridable) {
        // Statuses other than these three are ignored.
        switch (status) {
            case LOADING:
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                mProgressBar.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // A non-overridable success changes nothing, and the progress bar keeps its
                // current state.
                if (overridable) {
                    mProgressBar.setVisibility(View.GONE);
                    AppPreferences preferences = new AppPreferences(
                            getSharedPreferences("OPAP_PREFERENCES", MODE_PRIVATE));
                    // Launching the terms screen does not stop the rest of this branch, so game
                    // draws load either way.
                    if (!preferences.isTermsAccepted()) {
                        TermsActivity.start(this);
                    }
                    if (presenter.isGameSelectionDone()) {
                        // Sets the stored favourite again before loading draws, and the flag
                        // passed below reflects whether a selection exists.
                        presenter.setFavoriteGame(presenter.getFavoriteGame());
                        presenter.loadGameDraws(true);
                    } else {
                        presenter.loadGameDraws(false);
                    }
                }
                break;
        }
    }

    @Override
    protected void injectDependencies() {
        // The presenter gets this activity as its view here and loses it in releaseResources.
        presenter.attachView(SplashActivity.this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    public void navigateToGameSelection() {
        // Finishing here removes the splash screen from the back stack after the dashboard opens.
        DashboardActivity.Launcher.launchWithExtras(this, null);
        finish();
    }

    private void proceedAfterPermission(Boolean granted) {
        // The dashboard loads whatever the permission result is.
        presenter.loadDashboard();
    }

    @Override
    protected String getTitleText() {
        return null;
    }
}
