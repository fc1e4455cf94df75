/*
 * Shows a lobby for one game: a horizontal strip of banners that snaps to one item and advances
 * every five seconds, and a tab layout tied to a non-swipeable pager of game categories.
 * readArguments takes the game id from the arguments and passes it to the presenter. onViewReady
 * builds both adapters with that id and asks the presenter to load data, which comes back through
 * showBanners and showCategories. Auto-scrolling runs on a single Handler from onStart until
 * onStop.
 */
package gr.dorberen.ui.dashboard.lobby.additional;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameCategory;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import app.base.ButterKnifeFragment;
import gr.dorberen.ui.dashboard.lobby.BannersAdapter;
import gr.dorberen.utils.DialogUtils.LinkUtils;
import app.jalvedor.ViewUtils;
import gr.dorberen.utils.layout.NonSwipeableViewPager;
import gr.dorberen.views.NoScrollRecycler;

import java.util.List;

public class AdditionalGameFragment extends ButterKnifeFragment implements AdditionalGameView, BannersAdapter.BannerClickListener {

	@BindView(R.id.bannerRecycler) NoScrollRecycler mBannersView;
	@BindView(R.id.game_categories) TabLayout mGameCategoriesTabLayout;
	@BindView(R.id.categories_pager) NonSwipeableViewPager mCategoriesPager;

	private String gameId;
	/**
	 * Never assigned in this class; initPresenter only attaches to it, so it must be set from
	 * outside before that call.
	 */
	AdditionalGamePresenter<AdditionalGameView> presenter;
	private BannersAdapter bannersAdapter;
	private GameCategoriesAdapter pagerAdapter;

	private Handler handler = new Handler();
	private boolean userVisible;


	/**
	 * A single Runnable is reused for every post.
	 */
	private Runnable autoScrollTask = () -> autoScroll();

	private int findFirstCompletelyVisiblePosition() {
		return ((LinearLayoutManager) mBannersView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
	}

	private void scheduleAutoScroll() {
		final int DELAY_MILLIS = 5000;
		handler.postDelayed(autoScrollTask, DELAY_MILLIS);
	}

	/**
	 * The next tick is scheduled before the scroll, so the loop keeps going even when
	 * scrollBannersToCurrent returns early because the views or adapter are not yet set.
	 */
	private void autoScroll() {
		scheduleAutoScroll();
		scrollBannersToCurrent();
	}

	public AdditionalGameFragment() {
	}

	public static AdditionalGameFragment newInstance(final String gameId) {
		final AdditionalGameFragment fragment = new AdditionalGameFragment();
		final Bundle args = new Bundle();
		args.putString("GAME_ID", gameId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initPresenter() {
		this.presenter.attachView(this);
	}

	@Override
	public void showBanners(final GameUI gameUI) {
		if (gameUI != null) {
			bannersAdapter.setItems(gameUI.getBanners());
		}
	}

	@Override
	protected void releaseResources() {
		presenter.detachView();
	}

	@Override
	public void showCategories(final List<GameCategory> categories, final String gameColor) {
		pagerAdapter.setCategories(categories);
		// Loops over the tabs the layout holds once the categories are set. Tab i gets its custom
		// view from the pager adapter, and the state colours go on that view's parent.
		for (int i = 0; i < mGameCategoriesTabLayout.getTabCount(); i++) {
			final TabLayout.Tab tab = mGameCategoriesTabLayout.getTabAt(i);
			tab.setCustomView(pagerAdapter.getTabView(getContext(), i));
			final View view = (View) tab.getCustomView().getParent();
			ViewUtils.applyStateColors(view, gameColor);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.additional_game_lobby;
	}

	@Override
	protected void setupListeners() {
		readArguments();
	}

	protected void readArguments() {
		if (getArguments() != null) {
			gameId = getArguments().getString("GAME_ID");
			presenter.setGameId(gameId);
		}
	}

	@Override
	protected void onViewReady() {
		// Uses the gameId field, so readArguments must already have run; otherwise both adapters
		// get null.
		pagerAdapter = new GameCategoriesAdapter(getChildFragmentManager(), gameId);
		mCategoriesPager.setAdapter(pagerAdapter);
		// The dimension arrives in pixels as a float, and the cast truncates it.
		mCategoriesPager.setPageMargin((int) getResources().getDimension(R.dimen.half_margin));

		bannersAdapter = new BannersAdapter(gameId, this);
		final PagerSnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(mBannersView);
		mBannersView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		mBannersView.setAdapter(bannersAdapter);
		// The tabs take their count and titles from the pager adapter set above.
		mGameCategoriesTabLayout.setupWithViewPager(mCategoriesPager);

		presenter.initData();
		presenter.loadData();
	}

	public void scrollBannersToCurrent() {
		if (null == mBannersView || null == bannersAdapter) {
			return;
		}
		// Returns -1 when no banner is fully visible, for example mid-scroll; nextIndex decides
		// where that leads.
		int currentPosition = findFirstCompletelyVisiblePosition();
		mBannersView.smoothScrollToPosition(bannersAdapter.nextIndex(currentPosition));
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start posts one tick; onStop clears every pending post, so the ticks stop while the
		// fragment is stopped.
		scheduleAutoScroll();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (handler != null) {
			// A null token removes every callback and message queued on this handler.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
	}

	@Override
	public void openLink(final String link, final String linkText) {
		LinkUtils.openLink(getActivity(), link, linkText, null);
	}

	@Override
	public void onBannerClicked(final String gameId, final String url) {
		LinkUtils.openLink(getActivity(), gameId, url, null);
	}
}
