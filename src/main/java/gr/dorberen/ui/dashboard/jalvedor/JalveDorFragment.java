/*
 * Fills a tab strip and a pager with pages supplied by JalveDorAdapter. onViewReady builds the
 * adapter with the data provider, links the tabs to the pager and asks the presenter to load tabs.
 * The presenter replies through populateTabs, which hands the ids to the adapter and then gives
 * each tab a custom view and state colors. releaseResources detaches the presenter.
 */
package gr.dorberen.ui.dashboard.jalvedor;

import app.base.ButterKnifeFragment;

import jalvedor.JalveDorAdapter;
import jalvedor.JalveDorContract;
import jalvedor.JalveDorPresenter;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.GameDataManager;
import app.jalvedor.ViewUtils;

import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.utils.layout.NonSwipeableViewPager;
import gr.dorberen.views.dashboard.DashboardTabLayout;

import java.util.List;

/**
 * Hosts the bet slip tabs in a view pager. JalveDorFragmentInjector must set the presenter and
 * dataProvider before initPresenter and onViewReady run.
 */
public class JalveDorFragment extends ButterKnifeFragment implements JalveDorContract {

    JalveDorPresenter presenter;

    GameDataManager dataProvider;

    @BindView(R.id.viewPager) NonSwipeableViewPager mViewPager;
    @BindView(R.id.tabs) DashboardTabLayout mTabLayout;

    private JalveDorAdapter adapter;

    public static JalveDorFragment newInstance() {
        return new JalveDorFragment();
    }

    @Override
    protected void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bet_slip;
    }

    @Override
    protected void setupListeners() {
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not only on first display.
        AnalyticsLogger.trackScreenView(getActivity(), "JALVEDOR");
    }

    @Override
    protected void onViewReady() {
        adapter = new JalveDorAdapter(getChildFragmentManager(), dataProvider);
        mViewPager.setAdapter(adapter);
        // The dimension is converted to whole pixels for the gap between pages.
        mViewPager.setPageMargin((int) getResources().getDimension(R.dimen.value_x8));
        // setupWithViewPager makes the TabLayout build its tabs from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);

        presenter.loadTabs();
    }

    @Override
    public void populateTabs(List<String> tabIds) {
        // The loop reads the TabLayout's own tab count, so it styles whichever tabs exist after
        // setTabs.
        adapter.setTabs(tabIds);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {

            TabLayout.Tab tab =  mTabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(getContext(), i));

            // The custom view's parent is the tab's container, so the state colors apply to the
            // whole tab rather than only its content.
            View container = (View) tab.getCustomView().getParent();
            ViewUtils.applyStateColors(container, adapter.getTabStyle(i));
        }
    }

    public void selectTab(String tabName) {
        // A null presenter means injection has not happened yet, and the request is ignored.
        if (presenter != null) {
            presenter.loadTabs();
            // The position is resolved by name through the adapter right after the reload request.
            mViewPager.setCurrentItem(adapter.getTabPosition(tabName));
        }
    }
}
