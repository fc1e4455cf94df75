/*
 * Shows per-number Kino statistics in a ten-column grid, with two tabs that switch the adapter
 * between an occurrences mode (1) and a delays mode (-1). Number lists arrive through the RxBus as
 * NumsBonusInfo events and go to showNumbers, which hands them to the adapter. The adapter is
 * built in onViewReady, so events delivered before that point would find it null. The game fetched
 * in setupListeners supplies the colours used by applyColors, so that lookup must run before
 * onViewReady. Each tab click restyles both tabs, swaps the legend texts and calls refreshAdapter
 * so the grid redraws in the new mode.
 */
package gr.dorberen.ui.statistics.kino.numbers;

import app.base.ButterKnifeFragment;

import app.base.BaseView;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.GameNavigator;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ButtonChoiceCallback;

import app.glide.RxBus;

import app.kino.model.NumsBonusInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.statistics.kino.StatisticsKinoActivity;
import gr.dorberen.utils.manager.GridLayoutWrapperManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kinonumbers.KinoNumbersPresenter;
import kinonumbers.StatisticsNumbersAdapter;

public class StatisticsKinoNumbersFragment extends ButterKnifeFragment implements BaseView, ButtonChoiceCallback {

    @BindView(R.id.check_delays)
    TextView checkDelays;
    @BindView(R.id.check_occurrences)
    TextView checkOccurrences;

    @BindView(R.id.green_text) TextView greenText;

    @BindView(R.id.number_title)
    TextView numberTitle;

    @BindView(R.id.check_delays_selected)
    ImageView mDelaysSelectedView;

    @BindView(R.id.check_occurrences_selected)
    ImageView mOccurrencesSelectedView;

    @BindView(R.id.statistics_number_constraint_layout)
    ConstraintLayout mConstraintLayout;

    @BindView(R.id.statistic_numbers_item_list) RecyclerView mStatisticsRecyclerView;

    @BindView(R.id.orange_text) TextView orangeText;

    @Inject KinoNumbersPresenter presenter;

    @Inject AppPreferences dimensions;
    @Inject TypefaceCache resources;
    @Inject GameDataManager gameRepository;
    @Inject RxBus eventBus;

    public StatisticsNumbersAdapter adapter;

    /**
     * Current tab mode: 1 means occurrences (the starting tab) and -1 means delays. The click
     * handlers compare against these two values, so any other value would let either tab apply
     * itself.
     */
    private int selectedMode = 1;
    private ArrayList numbers = new ArrayList<>();

    private GameUI game;
    private int selectedColor;
    private int primaryColor;
    private int backgroundColor;
    private int textColor;

    /**
     * RxBus callback registered in onCreate. It forwards the event's number list with showLoading
     * set to false.
     */
    private void onStatisticsReceived(NumsBonusInfo statisticsData) {
        showNumbers(statisticsData.getNumbers(), false);
    }

    public StatisticsKinoNumbersFragment() {
        // Required empty public constructor
    }

    public static StatisticsKinoNumbersFragment newInstance() {
        return new StatisticsKinoNumbersFragment();
    }

    /**
     * Only one selection marker is visible at a time. true shows the delays marker, and false
     * shows the occurrences marker.
     */
    private void setSelectedIndicator(boolean delaysSelected) {
        mDelaysSelectedView.setVisibility(delaysSelected ? View.VISIBLE: View.GONE);
        mOccurrencesSelectedView.setVisibility(delaysSelected ?
                View.GONE : View.VISIBLE);
    }

    /**
     * Reads the three statistics colours from the game found in setupListeners, so game must
     * already be set when this runs. The starting styling matches the occurrences tab: that tab
     * gets the full selected colour, and the delays tab gets the same colour darkened by 0.2.
     */
    private void applyColors() {
        backgroundColor = ContextCompat.getColor(requireContext(),
                R.color.black_1010);
        selectedColor = ViewUtils.parseColorOrDefault(game.getJalveDor().getStatisticsSecondaryColor());
        primaryColor = ViewUtils.parseColorOrDefault(game.getJalveDor().getStatisticsPrimaryColor());
        textColor = ViewUtils.parseColorOrDefault(game.getJalveDor().getStatisticsTextColor());
        mConstraintLayout.setBackgroundColor(backgroundColor);
        mDelaysSelectedView.setImageDrawable( ViewUtils.tintDrawable(getActivity(),
                selectedColor, R.drawable.ic_selection_ind));
        mOccurrencesSelectedView.setImageDrawable( ViewUtils.tintDrawable(getActivity(),
                selectedColor, R.drawable.ic_selection_ind));
        checkDelays.setTextColor(primaryColor);
        checkDelays.setBackgroundColor(ViewUtils.darkenColor(selectedColor, 0.2f));
        setSelectedIndicator(false);
        checkOccurrences.setTextColor(primaryColor);
        checkOccurrences.setBackgroundColor(selectedColor);
        numberTitle.setTextColor(textColor);
        orangeText.setTextColor(textColor);
        greenText.setTextColor(textColor);
    }

    /**
     * Pushes the current mode and the presenter's statistics into the adapter. It then submits a
     * fresh ArrayList copy of the adapter's items rather than the same list object, so the grid is
     * rebound in the new mode.
     */
    private void refreshAdapter() {
        adapter.setMode(selectedMode);
        adapter.updateStatistics(presenter.getStatistics(), false);
        adapter.submitList(new ArrayList<>(adapter.getItems()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_kino_numbers;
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
    protected void setupListeners() {
        // Caches the game record under the fixed id "1100". applyColors later reads its statistics
        // colours.
        game = gameRepository.findGame("1100");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes in onCreate and unsubscribes in onDestroy, so statistics events reach this
        // fragment for its whole lifetime, including while it has no view.
        eventBus.subscribe(this, NumsBonusInfo.class, this::onStatisticsReceived);
    }

    @Override
    protected void onViewReady() {
        applyColors();
        orangeText.setText(getString(R.string.frequency_of_numbers));
        greenText.setText(getString(R.string.repeat_of_numbers));
        orangeText.setCompoundDrawablePadding(8);
        greenText.setCompoundDrawablePadding(8);
        orangeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_square, 0, 0, 0);
        greenText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_occurrence, 0, 0, 0);
        StatisticsKinoActivity activity = (StatisticsKinoActivity) getActivity();
        // Ten columns per row. The same manager instance is passed to the adapter and installed on
        // the RecyclerView.
        GridLayoutWrapperManager layoutManager = new GridLayoutWrapperManager(requireContext(), 10);
        adapter = new StatisticsNumbersAdapter(getActivity(), activity, layoutManager);
        adapter.setStatistics(presenter.getStatistics());
        mStatisticsRecyclerView.setLayoutManager(layoutManager);
        mStatisticsRecyclerView.setHasFixedSize(true);
        mStatisticsRecyclerView.setAdapter(adapter);
        adapter.setAppearance(dimensions.getInt("BALL_DIMENS"), dimensions.getFloat("TEXT_DIMENS"),
                resources.getTypeface(R.font.font_regular));
        // Starts the adapter in whatever mode is current; on first display this is occurrences
        // (1).
        adapter.setMode(selectedMode);
        mStatisticsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Seeds the grid from the fragment's own list. That list starts out empty.
        if (numbers != null) {
            adapter.setItems(numbers);
        }
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int which) {
        // Dialog callback. Only choice 4 has an effect: it opens the device Wi-Fi settings. Every
        // other choice is ignored.
        switch (which) {
            case 4:
                GameNavigator.openWifiSettings(requireActivity());
                break;
        }
    }

    /**
     * A null list leaves the adapter's items unchanged. A non-null list replaces them. This relies
     * on adapter having been created in onViewReady.
     */
    public void showNumbers(List numbers, boolean showLoading) {
        if (numbers != null) {
            adapter.setItems(numbers);
        }
    }

    @OnClick(R.id.check_delays)
    public void onDelaysClick() {
        // Does nothing when delays is already selected, so repeated taps do not restyle the tabs
        // or refresh the adapter.
        if (selectedMode != -1) {
            checkDelays.setBackgroundColor(selectedColor);
            checkOccurrences.setBackgroundColor(ViewUtils.darkenColor(selectedColor, 0.2f));
            setSelectedIndicator(true);
            selectedMode = -1;
            orangeText.setText(getString(R.string.delays_of_numbers));
            greenText.setText(getString(R.string.occurrences_of_numbers));
            refreshAdapter();
        }
    }

    @OnClick(R.id.check_occurrences)
    public void onOccurrencesClick() {
        // Mirror of onDelaysClick. It is a no-op while occurrences (1) is already the mode, and
        // otherwise restores the styling and legend texts used at start-up.
        if (selectedMode != 1) {
            checkDelays.setBackgroundColor(ViewUtils.darkenColor(selectedColor, 0.2f));
            checkOccurrences.setBackgroundColor(selectedColor);
            setSelectedIndicator(false);
            selectedMode = 1;
            orangeText.setText(getString(R.string.frequency_of_numbers));
            greenText.setText(getString(R.string.repeat_of_numbers));
            refreshAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the fragment resumes, so returning to it counts again.
        AnalyticsLogger.trackScreenPlaceholder(getActivity(), "GAME_STATISTICS_KENO");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing pairs with the subscribe in onCreate. Without it, the bus would keep
        // calling back into a destroyed fragment.
        eventBus.unsubscribe(this);
    }
}
