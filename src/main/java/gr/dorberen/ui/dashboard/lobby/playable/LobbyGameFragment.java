/*
 * Shows one game's lobby: an auto-advancing banner strip, a pager of recent draw results, a row of
 * option tabs and, for game id "1100", a live draw link. The game id comes from the arguments set
 * by newInstance. setupListeners resolves the game through the presenter, and onViewReady builds
 * the widgets only when that game is set. The presenter loads draws and answers through
 * showResults, resetPager, notifyRefreshed and showLatestDraw, while user actions go to
 * GameNavigator. onStart starts a 5-second banner timer that onStop cancels.
 */
package gr.dorberen.ui.dashboard.lobby.playable;

import app.base.ButterKnifeFragment;

import app.kino.model.TabsRefreshEvent;

import app.jalvedor.GameNavigator;

import pager.InboxSource;

import app.jalvedor.AnalyticsLogger;

import app.game.catalog.GameCodeNames;

import app.game.catalog.IconNames;

import app.games.lobby.ScaleTransformer;

import app.glide.RxBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.dashboard.lobby.BannersAdapter;
import gr.dorberen.ui.dashboard.lobby.playable.kinoLiveDraw.KinoLiveDrawWebViewActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;
import gr.dorberen.views.NoScrollRecycler;

import java.util.List;

public class LobbyGameFragment extends ButterKnifeFragment implements LobbyGameView, LobbyGameActions,
        InboxSource.AlphabetBuilder, BannersAdapter.BannerClickListener {

    /**
     * Posts run on the looper of the thread that constructed the fragment. onStop clears every
     * pending post.
     */
    private Handler handler = new Handler();
    /**
     * Held as one instance, so each repost schedules the same task.
     */
    private Runnable scrollTask = this::onAutoScroll;
    @BindView(R.id.banners)
    NoScrollRecycler mBannersView;
    @BindView(R.id.live_draw)
    TextView mLiveDrawView;
    @BindView(R.id.game_tabs)
    TabLayout mGameOptionsTabView;
    @BindView(R.id.results)
    ViewPager mResultsPager;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    /**
     * presenter and eventBus are package-private so LobbyGameInjector can assign them directly.
     */
    LobbyGamePresenter presenter;
    private GameUI game;
    private String gameId;
    private InboxSource pagerAdapter;
    RxBus eventBus;
    /**
     * Set by setUserVisibleHint. reloadResults reloads only while this is true.
     */
    private boolean visibleToUser;
    private BannersAdapter bannersAdapter;

    /**
     * The cast relies on onViewReady having installed a LinearLayoutWrapperManager on the banner
     * list.
     */
    private int findFirstVisibleItemPosition() {
        LinearLayoutWrapperManager layoutManager = (LinearLayoutWrapperManager) mBannersView.getLayoutManager();
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Schedules one tick 5000 ms from now. Only onAutoScroll schedules the following tick.
     */
    private void scheduleAutoScroll() {
        handler.postDelayed(scrollTask, 5000);
    }

    private void launchGameOption(Activity activity, int option, String gameId) {
        GameNavigator.handleMenuAction(activity, this, option, gameId);
    }

    // Re-arms itself, so the banners keep advancing every 5 seconds until onStop.
    private void onAutoScroll() {
        scheduleAutoScroll();
        scrollBanners();
    }

    /**
     * Logs an analytics event, then opens the live draw web view. onViewReady wires this only for
     * game id "1100".
     */
    private void onLiveDrawClick(View v) {
        AnalyticsLogger.logEventPlaceholder(getActivity(), "GENERAL", "LIVE_DRAW_KENO");
        KinoLiveDrawWebViewActivity.Companion.start(requireActivity(), "lala");
    }

    /**
     * Stores the game id under "GAME_ID", the key setupListeners reads back.
     */
    public static LobbyGameFragment newInstance(String gameId) {
        LobbyGameFragment fragment = new LobbyGameFragment();
        Bundle arguments = new Bundle();
        arguments.putString("GAME_ID", gameId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void notifyRefreshed() {
        // Posts a TabsRefreshEvent on the shared bus. The presenter calls this after it records a
        // new next-draw date.
        eventBus.post(new TabsRefreshEvent());
    }

    @Override
    public void setEmptyViewVisible(boolean shouldBeVisible) {
        // The null check lets presenter callbacks arrive after unbinding has cleared the view.
        if (mEmptyView!=null) {
            mEmptyView.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected void initPresenter() {
        // Paired with detachView in releaseResources.
        presenter.attachView(this);
    }

    @Override
    public void showGameInfo() {
        GameNavigator.openWebView(getActivity(), game.getGameId(), getString(R.string.game_more_info2), null);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    public void onBannerClicked(String gameId, String url) {
        GameNavigator.openWebView(getActivity(), gameId, url, null);
    }

    public void reloadResults() {
        // Does nothing while the page is hidden. Otherwise it passes refresh and resetPager as
        // true, so a non-empty result also returns the pager to page 0.
        if (visibleToUser) {
            presenter.loadDraws(game.getGameId(), true, true);
        }
    }

    public void scrollBanners() {
        // Both can be null: the views before binding or after unbind, and the adapter before
        // onViewReady or when no game was set. For example, with three banners and banner 2 fully
        // visible, next is 0, so the strip scrolls back to the start.
        if (mBannersView!=null && bannersAdapter!=null) {
            int next = bannersAdapter.nextIndex(findFirstVisibleItemPosition());
            mBannersView.smoothScrollToPosition(next);
        }
    }

    @Override
    public void openPastDraws() {
        // Game "1100" logs a fixed KENO suffix. Every other id logs the name GameCodeNames returns
        // for it.
        if ("1100".equals(game.getGameId())) {
            AnalyticsLogger.logEventPlaceholder(getActivity(), "GENERAL", String.format("PAST_DRAWS_%s", "KENO"));
        } else {
            AnalyticsLogger.logEventPlaceholder(getActivity(), "GENERAL", String.format("PAST_DRAWS_%s", GameCodeNames.getNameForCode(game.getGameId())));
        }
        GameNavigator.openDraws(this, game.getGameId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_lobby_game;
    }

    @Override
    public void showLatestDraw(String drawName, String date, String winningNumbers) {
        // Builds the share text from the game title and the draw fields. The presenter passes
        // three empty strings when no draw has loaded yet.
        final String text = getString(R.string.game_results_latest_draw_text,
                getString(GameNavigator.getGameTitleRes(game.getGameId())), drawName, date,
                winningNumbers);
        GameNavigator.shareText(getContext(), text);
    }

    @Override
    public void openGameRules() {
        GameNavigator.openStatistics(getActivity(), game.getGameId());
    }

    @Override
    public void showResults(List results) {
        // pagerAdapter exists only after onViewReady ran with a game set.
        pagerAdapter.setResults(results);
    }

    @Override
    protected void setupListeners() {
        // game stays null when there are no arguments, and onViewReady then builds nothing.
        if (getArguments()!=null) {
            gameId = getArguments().getString("GAME_ID");
            game = presenter.getGame(getArguments().getString("GAME_ID"));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Code 188 reloads draws for the game id returned in
        // the intent, without a forced refresh. Code 1224 reloads "1100" with refresh. Both ask
        // for a pager reset.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    String gameId = data.getStringExtra("GAME_ID");
                    presenter.loadDraws(gameId, false, true);
                    break;
                case 1224:
                    presenter.loadDraws("1100", true, true);
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Schedules the first tick; onAutoScroll keeps the chain going.
        scheduleAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes every pending post, including the scroll task, so no tick runs while the
        // fragment is stopped.
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onViewReady() {
        // All widget setup depends on game. Without it the screen stays as it was inflated.
        if (game!=null) {
            pagerAdapter = new InboxSource(getChildFragmentManager(), this);
            mResultsPager.setAdapter(pagerAdapter);
            mResultsPager.setPageTransformer(false, new ScaleTransformer());
            // The initial load neither forces a refresh nor resets the pager.
            presenter.loadDraws(game.getGameId(), false, false);
            if ("1100".equalsIgnoreCase(game.getGameId())) {
                mLiveDrawView.setVisibility(View.VISIBLE);
                mLiveDrawView.setOnClickListener(this::onLiveDrawClick);
            }
            bannersAdapter = new BannersAdapter(game.getGameId(), this);
            bannersAdapter.setItems(game.getBanners());
            // The snap helper settles the strip on a single banner after each scroll.
            new LinearSnapHelper().attachToRecyclerView(mBannersView);
            mBannersView.setLayoutManager(new LinearLayoutWrapperManager(requireContext(), LinearLayoutWrapperManager.HORIZONTAL, false));
            mBannersView.setAdapter(bannersAdapter);


            // Each option id becomes a tab whose icon is looked up by drawable name. A null or
            // unknown name yields resource id 0. The tag carries the option id to the listener
            // below.
            for (Integer menuId : game.getGameOptions()) {
                final String name = IconNames.getIconName(menuId);
                mGameOptionsTabView.addTab(mGameOptionsTabView.newTab()
                        .setIcon(getResources()
                                .getIdentifier(name != null ? name : "", "drawable", requireContext().getPackageName()))
                        .setTag(menuId));
            }
            mGameOptionsTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Selecting and reselecting both launch the option, so tapping the current tab
                    // again still acts. The field gameId, set in setupListeners, is used here.
                    launchGameOption(getActivity(), (Integer) tab.getTag(), gameId);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    launchGameOption(getActivity(), (Integer) tab.getTag(), gameId);
                }
            });
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cached for reloadResults.
        visibleToUser = isVisibleToUser;
    }

    @Override
    public void refreshLatestDraw() {
        presenter.showLatestDraw();
    }

    @Override
    public void openGameOverview() {
        GameNavigator.openInfoGame(getActivity(), game.getGameId());
    }

    @Override
    public void resetPager() {
        // The presenter calls this after a non-empty load that asked for a reset.
        mResultsPager.setCurrentItem(0);
    }
}
