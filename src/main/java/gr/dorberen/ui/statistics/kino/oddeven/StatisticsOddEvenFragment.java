/*
 * Shows Kino odd/even draw results in a four-column grid, plus an indefinite Snackbar offering a
 * parity bet. DrawData events from the RxBus reach onNumbersLoaded, which replaces the adapter
 * items and the cached list and then rebuilds the Snackbar from that list. The Snackbar fills one
 * shared StatisticNumber, selectedNumber. Its ball click passes that number to the hosting
 * StatisticsKinoActivity, which is also the adapter's click listener. setupListeners asks the
 * presenter to load statistics and looks up the game, and applyColors needs that game before
 * onViewReady runs.
 */
package gr.dorberen.ui.statistics.kino.oddeven;

import app.base.ButterKnifeFragment;

import app.base.BaseView;

import app.jalvedor.AppPreferences;
import app.jalvedor.BackgroundUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.KinoSelections;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.RxBus;

import app.kino.model.DrawData;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.ui.statistics.kino.StatisticsKinoActivity;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import kinooddeven.StatisticsOddEvenPresenter;

public class StatisticsOddEvenFragment extends ButterKnifeFragment implements BaseView {

    @BindView(R.id.number_title)
    TextView numberTitle;

    @BindView(R.id.statistics_recycler_view)
    RecyclerView mStatisticsRecyclerView;

    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.side_bets_logo)
    ImageView mSideBetsLogo;

    @Inject StatisticsOddEvenPresenter presenter;

    @Inject GameDataManager gameRepository;
    @Inject AppPreferences dimensions;
    @Inject TypefaceCache resources;
    @Inject RxBus eventBus;

    public Snackbar snackbar;
    public StatisticsOddEvenAdapter adapter;

    /**
     * Only written inside the one-shot layout listener, where it is set to false just before being
     * read.
     */
    private boolean layoutPending;
    private StatisticsKinoActivity activity;
    private GameUI game;
    private int backgroundColor;
    private int textColor;

    private ArrayList numbers = new ArrayList<>();
    /**
     * Shared by the Snackbar's three click paths. showParitySnackbar overwrites its parity, type
     * and number each time a parity block runs.
     */
    private StatisticNumber selectedNumber = new StatisticNumber();

    /**
     * Registers a one-shot global layout listener that removes itself after its first callback.
     * Because layoutPending is forced to false right before the check, the height always ends up
     * as MATCH_CONSTRAINT, so the constraints decide the list height.
     */
    private void adjustRecyclerHeight() {
        mStatisticsRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            @Override
            public void onGlobalLayout() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mStatisticsRecyclerView.getLayoutParams();
                mStatisticsRecyclerView.getBottom();
                layoutPending = false;
                layoutParams.height = (layoutPending ? ConstraintLayout.LayoutParams.WRAP_CONTENT : ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                mStatisticsRecyclerView.setLayoutParams(layoutParams);
                mStatisticsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * All three parity handlers send the same shared selectedNumber with the value 12. What
     * differs between them is only what showParitySnackbar last wrote into selectedNumber.
     */
    private void onOddClick(View view) {
        this.activity.onNumberClicked(this.selectedNumber, 12);
    }

    private void onEvenClick(View view) {
        this.activity.onNumberClicked(this.selectedNumber, 12);
    }

    private void onDrawClick(View view) {
        this.activity.onNumberClicked(this.selectedNumber, 12);
    }

    /**
     * Forwards the drawn numbers as a fresh, non-cached load with category -1.
     */
    private void onStatisticsReceived(DrawData statisticsData) {
        onNumbersLoaded(statisticsData.getDrawnNumbers(), false, -1);
    }

    public StatisticsOddEvenFragment() {
        // Required empty public constructor
    }

    public static StatisticsOddEvenFragment newInstance() {
        return new StatisticsOddEvenFragment();
    }

    private void applyColors() {
        backgroundColor = ContextCompat.getColor(getActivity(), R.color.black_1010);
        textColor = ViewUtils.parseColorOrDefault(game.getJalveDor().getStatisticsTextColor());
        mConstraintLayout.setBackgroundColor(backgroundColor);
        numberTitle.setTextColor(textColor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_kino_oddeven;
    }

    @Override
    protected void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    /**
     * Starts the presenter load before looking up the game by id "1100".
     */
    @Override
    protected void setupListeners() {
        presenter.loadStatistics();
        game = gameRepository.findGame("1100");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts until onDestroy, so events can arrive while the view is gone.
        // onNumbersLoaded then needs both the adapter and the view.
        eventBus.subscribe(this, DrawData.class, this::onStatisticsReceived);
    }

    @Override
    protected void onViewReady() {
        applyColors();
        // activity is also used by the Snackbar click handlers, so it must be set before any
        // Snackbar ball is tapped.
        activity = (StatisticsKinoActivity) getActivity();
        adapter = new StatisticsOddEvenAdapter(activity);
        adapter.setDimens(dimensions.getInt("BALL_DIMENS"), dimensions.getFloat("TEXT_DIMENS"));
        // Four columns per row, in a grid that does not scroll.
        NonScrollableGridLayoutManager layoutManager = new NonScrollableGridLayoutManager(getActivity(), 4, true);
        mStatisticsRecyclerView.setLayoutManager(layoutManager);
        mStatisticsRecyclerView.setHasFixedSize(true);
        mStatisticsRecyclerView.setAdapter(adapter);
        // numbers is still the initial empty list unless onNumbersLoaded already replaced it.
        adapter.setItems(numbers);
        adjustRecyclerHeight();
    }

    /**
     * Builds a new indefinite Snackbar holding a custom view: a title and one parity ball sized
     * from the stored dimensions. Each isThereAny flag ends up true only when no loaded item has
     * that parity (case-insensitive). Blocks run in the order odd, even, draw, and each matching
     * block overwrites the title, ball, click handler and selectedNumber. So the last match wins.
     * Example: if every item is "odd", the even and draw blocks both run, and the Snackbar ends up
     * offering draw. If every parity is present, nothing is shown.
     */
    public void showParitySnackbar() {
        snackbar = Snackbar.make(mCoordinatorLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        View snackbarLayoutCustom = getLayoutInflater().inflate(R.layout.custom_snackbar_kino, null);
        TextView title = snackbarLayoutCustom.findViewById(R.id.text);
        TextView number = snackbarLayoutCustom.findViewById(R.id.number_view);
        number.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensions.getFloat("TEXT_DIMENS"));
        number.getLayoutParams().height = dimensions.getInt("BALL_DIMENS");
        number.getLayoutParams().width = dimensions.getInt("BALL_DIMENS");
        number.setTextColor(ContextCompat.getColor(getActivity(), R.color.olive_grey));
        snackbarLayout.setPadding(0, 0, 0,0);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
        layoutParams.setMargins((int) getActivity().getResources().getDimension(R.dimen.snackbar_start_margin),
                        0, (int) getActivity().getResources().getDimension(R.dimen.snackbar_start_margin), 0);
        snackbarLayout.setLayoutParams(layoutParams);

        // Index 0 places the custom view before the Snackbar's own default children.
        snackbarLayout.addView(snackbarLayoutCustom, 0);

        boolean isThereAnyDraw = true;
        boolean isThereAnyEven = true;
        boolean isThereAnyOdd = true;

        // Every item must be a StatisticNumber with a non-null parity for these scans to work.
        for (StatisticNumber data : (ArrayList<StatisticNumber>) numbers) {
            if (data.getParity().equalsIgnoreCase("draw")) {
                isThereAnyDraw = false;
                break;
            }
        }
        for (StatisticNumber data : (ArrayList<StatisticNumber>)numbers) {
            if (data.getParity().equalsIgnoreCase("even")) {
                isThereAnyEven = false;
                break;
            }
        }
        for (StatisticNumber data : (ArrayList<StatisticNumber>)numbers) {
            if (data.getParity().equalsIgnoreCase("odd")) {
                isThereAnyOdd = false;
                break;
            }
        }
        if (isThereAnyOdd) {
            title.setText(getString(R.string.will_win_message, getString(R.string.odd_sum)));
            int colorRes = KinoSelections.selectionColorRes("odd");
            number.setBackground(BackgroundUtils.createBackground(getActivity(),
                    ContextCompat.getColor(getActivity(), colorRes), R.drawable.outline_circle));
            number.setText(KinoSelections.selectionLabelRes("odd"));
            this.selectedNumber.setParity("odd");
            // Type -1 and the index from KinoSelections mark this as a parity selection rather
            // than a grid number.
            this.selectedNumber.setTypeNumber(-1);
            this.selectedNumber.setNumber(KinoSelections.selectionIndex("odd"));
            number.setOnClickListener(v -> {
                this.onOddClick(v);
            });
            snackbar.show();
        }
        if (isThereAnyEven) {
            title.setText(getString(R.string.will_win_message, getString(R.string.even_sum)));
            int colorRes = KinoSelections.selectionColorRes("even");
            number.setBackground(BackgroundUtils.createBackground(getActivity(),
                    ContextCompat.getColor(getActivity(), colorRes), R.drawable.outline_circle));
            number.setText(KinoSelections.selectionLabelRes("even"));
            this.selectedNumber.setParity("even");
            this.selectedNumber.setTypeNumber(-1);
            this.selectedNumber.setNumber(KinoSelections.selectionIndex("even"));
            number.setOnClickListener(v -> {
                this.onEvenClick(v);
            });
            snackbar.show();
        }
        if (isThereAnyDraw) {
            title.setText(getString(R.string.will_win_message, getString(R.string.draw)));
            int colorRes = KinoSelections.selectionColorRes("draw");
            number.setBackground(BackgroundUtils.createBackground(getActivity(),
                    ContextCompat.getColor(getActivity(), colorRes), R.drawable.outline_circle));
            number.setText(KinoSelections.selectionLabelRes("draw"));
            this.selectedNumber.setParity("draw");
            this.selectedNumber.setTypeNumber(-1);
            this.selectedNumber.setNumber(KinoSelections.selectionIndex("draw"));
            number.setOnClickListener(v -> {
                this.onDrawClick(v);
            });
            snackbar.show();
        }
    }

    /**
     * The field is updated before showParitySnackbar because that method scans this.numbers.
     * isCache and winningsCategory do not affect the result.
     */
    public void onNumbersLoaded(ArrayList numbers, boolean isCache, int winningsCategory) {
        adapter.setItems(numbers);
        this.numbers = numbers;
        showParitySnackbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreate, so no DrawData event reaches the fragment after it
        // is destroyed.
        eventBus.unsubscribe(this);
    }
}
