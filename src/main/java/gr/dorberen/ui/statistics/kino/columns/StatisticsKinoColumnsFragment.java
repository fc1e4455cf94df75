/*
 * Shows the columns statistics list and keeps it in step with draw events from the event bus.
 * setupListeners looks up the game whose colours applyColors uses, and onViewReady then builds the
 * adapter from stored preferences and connects it to the recycler view and its layout manager.
 * Each DrawData event passes its numbers and winning list into the adapter with animated layout
 * switched on. Any scroll state change or row click switches the adapter to direct layout. The bus
 * subscription is taken in onCreate and dropped in onDestroy.
 */
package gr.dorberen.ui.statistics.kino.columns;

import app.base.BaseView;
import app.base.ButterKnifeFragment;

import app.kino.model.DrawData;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.glide.RxBus;

import app.common.DefaultPresenter;

import adapters.ListAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import gr.dorberen.R;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.ui.statistics.kino.StatisticsKinoActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class StatisticsKinoColumnsFragment extends ButterKnifeFragment implements BaseView {
    public StatisticsKinoColumnsAdapter adapter;
    AppPreferences settings;
    @BindView(R.id.constraint_layout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.statistics_columns_delays)
    TextView mColumnsDelaysTxt;
    @BindView(R.id.statistics_columns_occurrences)
    TextView mColumnsOccurrencesTxt;
    @BindView(R.id.statistics_number_title)
    TextView numberTitle;
    @BindView(R.id.statistics_num_logo)
    ImageView mSideBetsLogo;
    @BindView(R.id.statistics_number_recyclerview)
    RecyclerView mStatisticsRecyclerView;
    DefaultPresenter presenter;

    RxBus eventBus;

    TypefaceCache statisticsLoader;

    GameDataManager gameProvider;
    private int backgroundColor;
    private GameUI game;
    private int textColor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_kino_columns;
    }

    public static StatisticsKinoColumnsFragment newInstance() {
        return new StatisticsKinoColumnsFragment();
    }

    @Override
    protected void initPresenter() {
        this.presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        this.presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.eventBus.unsubscribe(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Subscribes for the fragment's whole life, not just the view's, and each DrawData is
        // handled on the fragment.
        this.eventBus.subscribe(this, DrawData.class, (Consumer<DrawData>) drawData -> handleDrawEvent(drawData));
    }

    private void handleDrawEvent(DrawData drawData) {
        // Draw id, draw time and next draw time are passed in that order, and updateAdapter stores
        // them as maximum occurrences, maximum delays and total.
        updateAdapter(drawData.getWinningNumbers(), drawData.getDrawId(), drawData.getDrawTime(), drawData.getNextDrawTime());
    }

    @Override
    protected void setupListeners() {
        // applyColors reads this game, so this lookup must come before onViewReady.
        this.game = this.gameProvider.findGame("1100");
    }

    @Override
    protected void onViewReady() {
        applyColors();
        StatisticsKinoActivity statisticsKinoActivity = (StatisticsKinoActivity) getActivity();
        this.adapter = new StatisticsKinoColumnsAdapter(this.settings.getString("LANGUAGE"));
        // Dimensions are set before the adapter is attached because each holder reads them only in
        // its constructor.
        this.adapter.setDimensions(this.settings.getInt("BALL_DIMENS"), this.settings.getFloat("TEXT_DIMENS"));
        this.mStatisticsRecyclerView.setHasFixedSize(true);
        this.mStatisticsRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(requireContext()));
        LinearLayoutWrapperManager linearLayoutWrapperManager = (LinearLayoutWrapperManager) this.mStatisticsRecyclerView.getLayoutManager();
        // The adapter needs this manager to find visible positions while binding, so it is set
        // before any items arrive.
        this.adapter.setLayoutManager(linearLayoutWrapperManager);
        ((androidx.recyclerview.widget.SimpleItemAnimator) this.mStatisticsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero change duration, notifyItemRangeChanged from
        // uncheckAll rebinds rows in place without a cross-fade.
        this.mStatisticsRecyclerView.getItemAnimator().setChangeDuration(0L);
        this.mStatisticsRecyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((view, listAdapter, item, position) ->
                onNumberClicked(statisticsKinoActivity, view, listAdapter, (StatisticNumber) item, position));
        this.mStatisticsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // After the first scroll state change, rows bound during scrolling take their bar
                // widths at once instead of animating.
                StatisticsKinoColumnsFragment.this.adapter.setUseDirectLayout(true);
            }
        });
    }

    private void onNumberClicked(StatisticsKinoActivity statisticsKinoActivity, View view, ListAdapter listAdapter, StatisticNumber statisticNumber, int i) {
        // A click also switches to direct layout, so rows rebound after the selection change do
        // not replay the bar animation.
        this.adapter.setUseDirectLayout(true);
        statisticsKinoActivity.onColumnClicked(statisticNumber, i);
    }

    private void applyColors() {
        this.backgroundColor = ContextCompat.getColor(getActivity(), R.color.badge_count_circle);
        this.textColor = ViewUtils.parseColorOrDefault(this.game.getJalveDor().getStatisticsTextColor());
        this.mConstraintLayout.setBackgroundColor(this.backgroundColor);
        this.mColumnsOccurrencesTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.badge_accent));
        this.mColumnsDelaysTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.badge_accent));
        this.numberTitle.setTextColor(this.textColor);
    }

    private void updateAdapter(ArrayList arrayList, long j, long j2, long j3) {
        // Animated layout is switched back on and all values are set before setItems, because the
        // rows bound from the new items read them.
        this.adapter.setUseDirectLayout(false);
        this.adapter.setMaxOccurrences(j);
        this.adapter.setMaxDelays(j2);
        this.adapter.setTotal(j3);
        this.adapter.setItems(arrayList);
    }
}
