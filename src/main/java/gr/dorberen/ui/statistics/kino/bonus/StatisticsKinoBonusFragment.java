/*
 * Shows two five-column grids of bonus numbers for the game found under "1100", one listed by
 * delays and one by repeats. The data does not come from the presenter. onCreate subscribes to the
 * RxBus, and each NumsBonusInfo event replaces the items of both adapters. onViewReady colors the
 * views from game and builds the grids. It therefore needs findGame to have run, and events need
 * the adapters it creates. The presenter is attached in initPresenter and detached in
 * releaseResources, and onDestroy drops the bus subscription.
 */
package gr.dorberen.ui.statistics.kino.bonus;

import app.base.ButterKnifeFragment;
import app.base.BaseView;

import app.kino.model.NumsBonusInfo;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.GameDataManager;
import app.jalvedor.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.RxBus;

import app.common.DefaultPresenter;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusDelays;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusRepeats;
import gr.dorberen.utils.manager.GridLayoutWrapperManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class StatisticsKinoBonusFragment extends ButterKnifeFragment implements BaseView {

    @BindView(R.id.container)
    ConstraintLayout mContainer;

    @BindView(R.id.item_delays)
    View mItemDelays;

    @BindView(R.id.item_occurrences)
    View mItemOccurrences;

    @BindView(R.id.title_delays)
    TextView mTitleDelays;

    @BindView(R.id.title_occurrences)
    TextView mTitleOccurrences;

    @BindView(R.id.recycler_delays)
    RecyclerView mTopDelaysRecyclerView;

    @BindView(R.id.recycler_occurrences)
    RecyclerView mTopOccurrencesRecyclerView;

    /**
     * Created in onViewReady and null before it, so showNumsInfo depends on the view being ready.
     */
    private StatisticsKinoBonusAdapter topDelaysAdapter;
    private StatisticsKinoBonusAdapter topOccurrencesAdapter;

    /**
     * Package-private so StatisticsKinoBonusFragmentInjector can set it, as it does for presenter
     * and eventBus.
     */
    GameDataManager gameRepository;

    DefaultPresenter presenter;

    RxBus eventBus;

    /**
     * Loaded by findGame in both initPresenter and setupListeners and read by applyColors; a null
     * game would make applyColors throw.
     */
    private GameUI game;

    public StatisticsKinoBonusFragment() {
    }

    /**
     * No arguments bundle is set; the fragment takes its data only from bus events.
     */
    public static StatisticsKinoBonusFragment newInstance() {
        return new StatisticsKinoBonusFragment();
    }

    @Override
    protected void initPresenter() {
        presenter.attachView(this);
        game = gameRepository.findGame("1100");
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_kino_bonus;
    }

    @Override
    protected void setupListeners() {
        game = gameRepository.findGame("1100");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fill both lists whenever bonus statistics arrive on the bus
        Consumer<NumsBonusInfo> consumerN = info -> handleNumsInfo(info);
        // this is the key that onDestroy later passes to unsubscribe.
        eventBus.subscribe(this, app.kino.model.NumsBonusInfo.class, consumerN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the fixed argument, the screen name becomes GAME_STATISTICS_KENO BONUS.
        AnalyticsLogger.trackScreenView(getActivity(), String.format("GAME_STATISTICS_%s", "KENO BONUS"));
    }

    @Override
    protected void onViewReady() {
        applyColors();

        // The second argument gives 5 columns per row; each RecyclerView gets its own manager, and
        // its adapter receives that same manager.
        GridLayoutWrapperManager mDelaysLayoutManager = new GridLayoutWrapperManager(requireContext(), 5);

        topDelaysAdapter = new StatisticsKinoBonusAdapter(mDelaysLayoutManager);
        // Fixed size tells RecyclerView that item changes don't alter its own size, so it can skip
        // resizing itself.
        mTopDelaysRecyclerView.setHasFixedSize(true);
        mTopDelaysRecyclerView.setLayoutManager(mDelaysLayoutManager);
        mTopDelaysRecyclerView.setAdapter(topDelaysAdapter);

        GridLayoutWrapperManager mOccurencesLayoutManager = new GridLayoutWrapperManager(requireContext(), 5);

        topOccurrencesAdapter = new StatisticsKinoBonusAdapter(mOccurencesLayoutManager);
        mTopOccurrencesRecyclerView.setHasFixedSize(true);
        mTopOccurrencesRecyclerView.setLayoutManager(mOccurencesLayoutManager);
        mTopOccurrencesRecyclerView.setAdapter(topOccurrencesAdapter);
    }

    private void handleNumsInfo(NumsBonusInfo data) {
        showNumsInfo(data.getDelays(), data.getRepeats());
    }

    private void applyColors() {
        // Without the game's color object the titles use white; otherwise they use the game's
        // statistics secondary color string, parsed by parseColorOrDefault.
        String secondaryColor = game.getJalveDor() == null ? "#FFFFFF" : game.getJalveDor().getStatisticsSecondaryColor();
        mContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.badge_count_circle));
        mTitleDelays.setTextColor(ViewUtils.parseColorOrDefault(secondaryColor));
        mTitleOccurrences.setTextColor(ViewUtils.parseColorOrDefault(secondaryColor));
        mItemDelays.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.badge_count_circle));
        mItemOccurrences.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.badge_count_circle));
    }

    private void showNumsInfo(NumsInfoBonusDelays itemDelays, NumsInfoBonusRepeats itemOccurrences) {
        // A null half of the event becomes an empty list and clears that grid; for example, delays
        // present with repeats null fills the delays grid and empties the occurrences grid.
        topDelaysAdapter.setItems(itemDelays != null ? itemDelays.getNumInfoBonusDelays() : new ArrayList<>());
        topOccurrencesAdapter.setItems(itemOccurrences != null ? itemOccurrences.getNumInfoBonusRepeats() : new ArrayList<>());
    }
}
