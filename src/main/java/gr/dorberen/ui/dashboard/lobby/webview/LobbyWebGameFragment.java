/*
 * Shows a web game's lobby: fixed banner images around a horizontally paging carousel of further
 * banners, where every tap opens a content URL through LinkUtils. readArguments, run from
 * setupListeners, stores the game id and fetches its GameUI from the presenter. getLayoutId and
 * onViewReady then pick the layout and the banner arrangement from that id. While the fragment is
 * started, a Handler advances the carousel every 5 seconds: onStart posts the first run, each run
 * re-posts before scrolling, and onStop removes every pending post.
 */
package gr.dorberen.ui.dashboard.lobby.webview;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.ActivityCallbacks;
import app.base.ButterKnifeFragment;
import app.base.BasePresenter;
import gr.dorberen.ui.dashboard.lobby.BannersAdapter;
import app.glide.GlideApp;
import gr.dorberen.utils.helpers.LinkUtils;
import app.jalvedor.ViewUtils;
import gr.dorberen.views.NoScrollRecycler;

public class LobbyWebGameFragment extends ButterKnifeFragment implements ActivityCallbacks, BannersAdapter.BannerClickListener {

    LobbyWebGamePresenter<?> presenter;

    /**
     * Game id from the arguments; it selects both the layout and the banner arrangement.
     */
    private String gameId;
    @BindView(R.id.bannerRecycler) NoScrollRecycler mBannersView;
    @BindView(R.id.left_image) ImageView mLeftView;
    @BindView(R.id.right_image) ImageView mRightView;
    @BindView(R.id.bottom_image) ImageView mBottomImg;
    @BindView(R.id.pamestoixima_image) ImageView mPameStoiximaView;
    @BindView(R.id.placeholder) View mPlaceHolder;

    private BannersAdapter bannersAdapter;
    /**
     * Handler bound to the looper of the thread that creates the fragment; it carries only
     * autoScrollRunnable posts, which onStop clears.
     */
    private Handler handler = new Handler();
    private boolean userVisible;
    // Re-posts itself, so the banners keep scrolling every 5 seconds until onStop
    private Runnable autoScrollRunnable = () -> autoScroll();

    /**
     * Null when arguments are absent or the presenter has no GameUI for the id; onViewReady then
     * sets up nothing.
     */
    private GameUI gameUi;

    private int getFirstVisibleBannerPosition() {
        // Depends on the LinearLayoutManager that onViewReady installs, so call this only after
        // that.
        return ((LinearLayoutManager) mBannersView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    private void scheduleAutoScroll() {
        handler.postDelayed(autoScrollRunnable, 5000L);
    }

    private void autoScroll() {
        // Scheduling before scrolling keeps the 5 s cadence: the next run is queued even when
        // scrollToNextBanner does nothing because the view or adapter is not ready.
        scheduleAutoScroll();
        scrollToNextBanner();
    }

    public static LobbyWebGameFragment newInstance(String gameId) {
        LobbyWebGameFragment fragment = new LobbyWebGameFragment();
        Bundle args = new Bundle();
        args.putString("GAME_ID", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Single-image arrangement: the left and right banners are hidden and the left banner URL
     * loads into the one wide view, with drawableId shown while it loads, under a 2000 ms timeout.
     */
    private void loadPlaceholderBanners(int drawableId) {
        mRightView.setVisibility(View.GONE);
        mLeftView.setVisibility(View.GONE);
        mPameStoiximaView.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(gameUi.getExtraBannersLeftUrl()).placeholder(drawableId).timeout(2000).into(mPameStoiximaView);
    }

    @Override
    protected void initPresenter() {
        ((BasePresenter) presenter).attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.onDetach();
    }

    @Override
    protected int getLayoutId() {
        // "9999" gets the horizontal layout used by the three-banner arrangement, and every other
        // id gets the standard lobby layout; gameId must already be set.
        switch (gameId) {
            case "9999":
                return R.layout.web_game_lobby_horizontal;
            default:
                return R.layout.web_game_lobby;
        }

    }

    @Override
    protected void setupListeners() {
        readArguments();
    }

    protected void readArguments() {
        if (getArguments() != null) {
            gameId = getArguments().getString("GAME_ID");
            gameUi = presenter.getGameUi(getArguments().getString("GAME_ID"));
        }
    }

    @Override
    protected void onViewReady() {
        if (gameUi != null) {
            final int TYPE_THREE_BANNERS = 0;
            final int TYPE_TWO_BANNERS = 1;
            final int TYPE_GAME_151041 = 2;
            final int TYPE_GAME_151042 = 3;
            final int TYPE_GAME_8888 = 4;

            // Picks the banner layout from the game id
            int type = -1;
            switch (gameId) {
                case "9999":
                    type = TYPE_THREE_BANNERS;
                    break;
                case "6000":
                    type = TYPE_TWO_BANNERS;
                    break;
                case "151041":
                    type = TYPE_GAME_151041;
                    break;
                case "151042":
                    type = TYPE_GAME_151042;
                    break;
                case "8888":
                    type = TYPE_GAME_8888;
                    break;
            }

            // Example: gameId "6000" maps to type 1, which shows the placeholder view and loads
            // only the right and left banners. An id outside the five listed keeps type -1 and
            // falls to the default, the same single-image view as "8888".
            switch(type) {
                case TYPE_THREE_BANNERS:
                    mPlaceHolder.setVisibility(View.GONE);
                    mPameStoiximaView.setVisibility(View.GONE);
                    // Three-banner case: all three images share the same placeholder drawable, and
                    // the placeholder view and the single wide view are hidden.
                    GlideApp.with(this).load(gameUi.getExtraBannersRightUrl()).placeholder(R.drawable.virtual_stoixima_banner).timeout(2000).into(mRightView);
                    GlideApp.with(this).load(gameUi.getExtraBannersLeftUrl()).placeholder(R.drawable.virtual_stoixima_banner).timeout(2000).into(mLeftView);
                    GlideApp.with(this).load(gameUi.getExtraBannersBottomUrl()).placeholder(R.drawable.virtual_stoixima_banner).timeout(2000).into(mBottomImg);
                    break;
                case TYPE_TWO_BANNERS:
                    mPlaceHolder.setVisibility(View.VISIBLE);
                    mPameStoiximaView.setVisibility(View.GONE);
                    GlideApp.with(this).load(gameUi.getExtraBannersRightUrl()).placeholder(ViewUtils.getRightBannerPlaceholder()).timeout(2000).into(mRightView);
                    GlideApp.with(this).load(gameUi.getExtraBannersLeftUrl()).placeholder(ViewUtils.getLeftBannerPlaceholder()).timeout(2000).into(mLeftView);
                    break;
                case TYPE_GAME_151041:
                    loadPlaceholderBanners(ViewUtils.getBannerPlaceholder151041());
                    break;
                case TYPE_GAME_151042:
                    loadPlaceholderBanners(ViewUtils.getBannerPlaceholder151042());
                    break;
                case TYPE_GAME_8888:
                default:
                    loadPlaceholderBanners(ViewUtils.getDefaultBannerPlaceholder());
                    break;
            }

            bannersAdapter = new BannersAdapter(gameUi.getGameId(), this);
            bannersAdapter.setItems(gameUi.getBanners());
            // The snap helper stops scrolling on one banner at a time, so each auto-scroll lands
            // on a whole banner.
            new PagerSnapHelper().attachToRecyclerView(mBannersView);
            mBannersView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mBannersView.setAdapter(bannersAdapter);
        }
    }

    public void onReloadRequested() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the scroll chain that onStop cancels.
        scheduleAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // The null token removes every pending callback and message on this handler, which
            // here is the auto-scroll runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.left_image, R.id.right_image, R.id.bottom_image, R.id.pamestoixima_image})
    public void onViewClicked(View view) {
        // The left image and the single wide image both open the first content URL, matching
        // loadPlaceholderBanners loading the left URL into the wide view.
        switch (view.getId()) {
            case R.id.bottom_image:
                if (gameUi != null) {
                    LinkUtils.openLink(getActivity(), gameUi.getGameId(),gameUi.getExtraBannersBottomContentUrl(), null);
                }
                break;
            case R.id.left_image:
            case R.id.pamestoixima_image:
                if (gameUi != null) {
                    LinkUtils.openLink(getActivity(), gameUi.getGameId(),gameUi.getExtraBannersFirstContentUrl(), null);
                }
                break;
            case R.id.right_image:
                if (gameUi != null) {
                    LinkUtils.openLink(getActivity(), gameUi.getGameId(),gameUi.getExtraBannersRightContentUrl(), null);
                }
                break;
            default:
                break;
        }
    }

    public void scrollToNextBanner() {
        // Skipped until the views are bound and onViewReady has built the adapter; with no GameUI
        // the adapter never exists, and every run only re-schedules.
        if (mBannersView != null && bannersAdapter != null) {
            int firstBanner = getFirstVisibleBannerPosition();
            // nextIndex picks the target and receives -1 when no banner is fully visible.
            mBannersView.smoothScrollToPosition(bannersAdapter.nextIndex(firstBanner));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void onBannerClicked(String gameId, String contentUrl) {
        // Taps on carousel banners arrive here with the banner's own game id and content URL.
        LinkUtils.openLink(getActivity(), gameId, contentUrl, null);
    }

}
