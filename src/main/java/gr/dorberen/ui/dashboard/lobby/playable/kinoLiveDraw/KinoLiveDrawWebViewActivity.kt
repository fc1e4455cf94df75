/*
 * Shows two web views stacked on one screen, each configured the same way and loading a fixed draw
 * page, with one shared progress bar driven through their DeepLinkWebViewClient. handleIntent
 * stores the title and URL extras, initViews colours the title and calls setupWebViews, and the
 * refresh menu item reloads both views. The views come from ButterKnife @BindView fields, so
 * binding has to happen before initViews touches them. start puts only WEB_TITLE in the intent, so
 * url stays null for screens launched that way.
 */
package gr.dorberen.ui.dashboard.lobby.playable.kinoLiveDraw

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.webview.DeepLinkWebViewClient
import butterknife.BindView
import gr.dorberen.R
import gr.dorberen.ui.base.BaseActivity

class KinoLiveDrawWebViewActivity : BaseActivity() {
    private var url: String? = null
    private var title: String? = null

    /**
     * These lateinit fields are filled by ButterKnife; reading one before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.viewVideo1)
    lateinit var mWebView1: WebView
    @BindView(R.id.viewVideo2)
    lateinit var mWebView2: WebView
    @BindView(R.id.progressBar)
    lateinit var mProgressBar: ProgressBar

    private fun setupWebViews(url: String?) {
        mWebView1.webChromeClient = WebChromeClient()
        // Both clients receive the same mProgressBar, so either view's page load can show or hide
        // it.
        mWebView1.webViewClient = DeepLinkWebViewClient(mProgressBar)
        mWebView1.settings.javaScriptEnabled = true
        mWebView1.settings.useWideViewPort = true
        // LOAD_NO_CACHE makes every load and reload go to the network, so a refresh shows current
        // content instead of a cached page.
        mWebView1.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView1.settings.loadWithOverviewMode = true
        // Wide viewport, overview mode and a minimal initial scale together make the page zoom out
        // to fit the view width.
        mWebView1.setInitialScale(1)

        mWebView2.webChromeClient = WebChromeClient()
        mWebView2.webViewClient = DeepLinkWebViewClient(mProgressBar)
        mWebView2.settings.javaScriptEnabled = true
        mWebView2.settings.useWideViewPort = true
        mWebView2.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView2.settings.loadWithOverviewMode = true
        mWebView2.setInitialScale(1)

        if ("prod" == "uat") {
            mWebView1.loadUrl("https://dsuat.draws.example/games_f7391a473c/genericIframe.html?settings=[{\"category\"%3A\"category\"%2C\"value\"%3A\"kino_v2\"}%2C{\"category\"%3A\"widget\"%2C\"value\"%3A\"kino_v2\"}%2C{\"category\"%3A\"templates\"%2C\"value\"%3A\"kino_202201\"}%2C{\"category\"%3A\"resolutions\"%2C\"value\"%3A\"1280x1024\"}%2C{\"category\"%3A\"type\"%2C\"value\"%3A\"full_animation\"}%2C{\"category\"%3A\"api\"%2C\"value\"%3A\"internetUAT\"}]")
            mWebView2.loadUrl("https://dsuat.draws.example/games_f7391a473c/genericIframe.html?settings=[{\"category\"%3A\"category\"%2C\"value\"%3A\"kino_v2\"}%2C{\"category\"%3A\"widget\"%2C\"value\"%3A\"kino_v2\"}%2C{\"category\"%3A\"templates\"%2C\"value\"%3A\"sidebets_202201\"}%2C{\"category\"%3A\"resolutions\"%2C\"value\"%3A\"1280x1024\"}%2C{\"category\"%3A\"type\"%2C\"value\"%3A\"full_animation\"}%2C{\"category\"%3A\"api\"%2C\"value\"%3A\"internetUAT\"}]")
        } else {
            mWebView1.loadUrl("https://ds.draws.example/games/genericIframe.html?settings=%5B%7B%22category%22%3A%22category%22%2C%22value%22%3A%22kino_v2%22%7D%2C%7B%22category%22%3A%22widget%22%2C%22value%22%3A%22kino_v2%22%7D%2C%7B%22category%22%3A%22templates%22%2C%22value%22%3A%22kino_202201%22%7D%2C%7B%22category%22%3A%22resolutions%22%2C%22value%22%3A%221280x1024%22%7D%2C%7B%22category%22%3A%22type%22%2C%22value%22%3A%22full_animation%22%7D%5D")
            mWebView2.loadUrl("https://ds.draws.example/games/genericIframe.html?settings=%5B%7B%22category%22%3A%22category%22%2C%22value%22%3A%22kino_v2%22%7D%2C%7B%22category%22%3A%22widget%22%2C%22value%22%3A%22kino_v2%22%7D%2C%7B%22category%22%3A%22templates%22%2C%22value%22%3A%22sidebets_202201%22%7D%2C%7B%22category%22%3A%22resolutions%22%2C%22value%22%3A%221280x1024%22%7D%2C%7B%22category%22%3A%22type%22%2C%22value%22%3A%22full_animation%22%7D%5D")
        }
        // Both views start at the top, matching the blocked scrolling below.
        mWebView1.scrollY = 0
        mWebView2.scrollY = 0
        // Swallow move events so the web views cannot be scrolled
        mWebView1.setOnTouchListener { _, motionEvent -> motionEvent.action == MotionEvent.ACTION_MOVE }
        // Returning true for ACTION_MOVE consumes drags, while taps still reach the page.
        mWebView2.setOnTouchListener { _, motionEvent -> motionEvent.action == MotionEvent.ACTION_MOVE }
    }

    override fun getTitleText(): String {
        return getString(R.string.kino_live_draw_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kino_live_draw_webview
    }

    override fun getMenuResId(): Int {
        return R.menu.csg
    }

    override fun getLogoUrl(): String? {
        return null
    }

    override fun getLogoPlaceholderRes(): Int {
        return 0
    }

    override fun getBarColor(): String? {
        return null
    }

    override fun injectDependencies() {}
    override fun releaseResources() {}
    /**
     * getStringExtra returns null for a missing extra, so both fields may be null.
     */
    override fun handleIntent(intent: Intent) {
        url = intent.getStringExtra("WEB_URL")
        title = intent.getStringExtra("WEB_TITLE")
    }

    override fun initViews() {
        // The !! throws if the base class has not created the title view yet.
        mTitleView!!.setTextColor(ContextCompat.getColor(this, R.color.title_text))
        setupWebViews(url)
    }

    /**
     * Every menu item is reported as handled; only refresh does anything, reloading both views
     * together so they stay in step.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_refresh -> {
                mWebView1.reload()
                mWebView2.reload()
            }
        }
        return true
    }

    companion object {
        /**
         * The title is passed as an intent extra and read back in handleIntent; a null title is
         * accepted.
         */
        fun start(activity: Activity, title: String?) {
            val intent = Intent(activity, KinoLiveDrawWebViewActivity::class.java)
            intent.putExtra("WEB_TITLE", title)
            activity.startActivity(intent)
        }
    }
}
