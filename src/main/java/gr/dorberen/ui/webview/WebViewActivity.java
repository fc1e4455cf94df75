/*
 * Hosts a web page inside the app, with an optional game that brands the toolbar. start packs the
 * URL, title, game id and zoom flag into an Intent, and handleIntent reads them back. handleIntent
 * must run before initViews, because configureWebView loads the url field. When a game id is
 * present the presenter is asked for the game, and showGame stores the result. Until then, the
 * logo, bar colour and placeholder getters fall back to null or 0. The presenter is attached in
 * injectDependencies and detached in releaseResources.
 */
package gr.dorberen.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;

import app.ui.games.GamePresenter;
import app.ui.games.GameView;
import app.webview.DeepLinkWebViewClient;

public class WebViewActivity extends BaseActivity implements GameView {

  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;
  @BindView(R.id.web_view)
  WebView mWebView;
  GamePresenter presenter;
  private String url;
  private String title;
  private GameUI game;
  /**
   * Defaults to true, matching the fallback used in handleIntent when the extra is absent.
   */
  private Boolean magnifierEnabled = true;

  private void loadPage(String url) {
    mWebView.loadUrl(url);
  }

  /**
   * Installs the clients and zoom settings before choosing how to load, so the first load already
   * uses them.
   */
  private void configureWebView(String url) {

    mWebView.setWebChromeClient(new WebChromeClient());
    mWebView.setWebViewClient(new DeepLinkWebViewClient(mProgressBar));
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setBuiltInZoomControls(true);
    // Built-in zoom stays on, so pinch zoom keeps working; this flag only hides or shows the
    // on-screen zoom buttons.
    mWebView.getSettings().setDisplayZoomControls(magnifierEnabled);
    mWebView.getSettings().setSupportZoom(true);
    //Fix for pdf urls
    if (url != null && url.contains(".pdf")) {
      // The original URL is appended as the viewer's url parameter exactly as given, without
      // encoding.
      mWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);
    } else if (url != null && url.contains("#anchor-privacy")) {
      // Anchor links are loaded with a short delay
      new Handler().postDelayed(() -> {
        // Runs 300 ms later on the thread that created the Handler.
        loadPage(url);
      }, 300);
    } else {
      mWebView.loadUrl(url);
    }
  }

  public static void start(Activity context, String webUrl, String webTitle, String gameId,
      Boolean showZoom) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("GAME_ID", gameId);
    intent.putExtra("WEB_URL", webUrl);
    intent.putExtra("WEB_TITLE", webTitle);
    intent.putExtra("MAGNIFIER_ENABLED", showZoom);
    context.startActivity(intent);
  }
  @Override
  protected String getLogoUrl() {
      // Returns null until showGame has delivered a game.
      return game!=null ? game.getLogoUrl(): null;
  }
  @Override
  protected String getTitleText() {
      return title;
  }
  @Override
  protected String getBarColor() {
    return game!=null ? game.getPrimaryColor() : null;
  }

  @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // Resolves the game's local logo name to a drawable id in this package; getIdentifier
        // gives 0 when no such drawable exists, the same value used when there is no game.
        return  game != null ?this.getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName()) : 0;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_webview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        this.url = intent.getStringExtra("WEB_URL");
        this.title = intent.getStringExtra("WEB_TITLE");
        this.magnifierEnabled = intent.getBooleanExtra("MAGNIFIER_ENABLED", true);
        String gameId = intent.getStringExtra("GAME_ID");
        if(gameId!=null){
            // Uses the presenter here, so it must already be injected when handleIntent runs.
            presenter.loadGame(gameId);
        }
    }

    @Override
    protected void initViews() {
        mTitleView.setTextColor(ContextCompat.getColor(this, R.color.toolbar_title_dark));
        configureWebView(url);
    }

    @Override
    public void showGame(GameUI game) {
        this.game = game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            mWebView.reload();
        }
        // Every menu item is reported as handled, including items other than refresh.
        return true;
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }
}
