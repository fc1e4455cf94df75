/*
 * Shows a coupon's QR code on a screen coloured from the current game, above a horizontal,
 * snapping carousel of three instruction steps that advances on its own. handleIntent reads the
 * coupon text and game id, asks the presenter to load the game and keeps its GameUI, which
 * initViews, onResume and the toolbar getters read, so they need handleIntent to have run first.
 * QR generation is requested once the image view has a measured width, and the bitmap comes back
 * through showQrCode. The carousel timer runs between onStart and onStop, and every scroll,
 * automatic or by hand, keeps the caption matched to the first fully visible step.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.qr;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.BetCalculator;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameNavigator;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import app.favorite.FavoriteView;
import app.favorite.FavoritesPresenter;

import app.game.catalog.GameCodeNames;

import app.glide.RxBus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;
import com.github.florent37.viewanimator.ViewAnimator;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.dashboard.PromoItem;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.ArrayList;
import java.util.List;

public class QRActivity extends BaseActivity implements FavoriteView, ButtonChoiceCallback {

    /**
     * Set by QRActivityInjector; attached to this view in injectDependencies and detached in
     * releaseResources.
     */
    FavoritesPresenter presenter;
    
    RxBus mediator;

    /**
     * Used here only to fetch the two fonts applied to the step captions.
     */
    TypefaceCache colorResolver;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.qr)
    ImageView mQRView;

    @BindView(R.id.back_to_main)
    TextView mBackToMainView;

    @BindView(R.id.step)
    TextView mStepView;

    private GameUI game;

    private String couponQr;

    private EditText dialogInput;

    private QRAdapter adapter;

    /**
     * Index of the step whose label the caption shows; the scroll listener compares against it so
     * the caption is only reset when the first fully visible item actually changes.
     */
    private int currentStepIndex;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * scrollTask runs on that thread.
     */
    private Handler handler = new Handler();

    // Advances the step carousel and reschedules itself every five seconds.
    private Runnable scrollTask = () -> {
        // Rescheduling before scrolling keeps the loop alive even when scrollToNextStep returns
        // early because views or adapter are not set.
        scheduleAutoScroll();
        scrollToNextStep();
    };

    /**
     * The cast needs the LinearLayoutWrapperManager installed in initViews; while an item is only
     * partly on screen this returns RecyclerView.NO_POSITION (-1).
     */
    private int findFirstVisiblePosition() {
        return ((LinearLayoutWrapperManager) mRecyclerView.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Each call queues one more run; onStart starts the chain and scrollTask continues it.
     */
    private void scheduleAutoScroll() {
        handler.postDelayed(scrollTask, 5000);
    }

    /**
     * The two extras use the same keys that handleIntent reads back.
     */
    public static void launch(Activity activity, String gameId, String qr) {
        Intent intent = new Intent(activity, QRActivity.class);
        intent.putExtra("GAME_ID", gameId);
        intent.putExtra("COUPON_QR", qr);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Passed unchanged to generateQrAsync once layout has happened.
        couponQr = intent.getStringExtra("COUPON_QR");
        String gameId = intent.getStringExtra("GAME_ID");
        // Without a GAME_ID extra nothing is loaded and game is whatever the presenter already
        // holds.
        if (gameId != null) {
            presenter.loadGame(gameId);
        }

        game = presenter.getGameUI();
    }

    @Override
    protected void initViews() {

        // Before the first layout pass the view's width is zero, so generation waits for this
        // callback, and the listener removes itself so the QR code is requested only once.
        mQRView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                presenter.generateQrAsync(couponQr, mQRView.getWidth());
                mQRView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        getWindow().getDecorView().setBackgroundColor(game.getStatisticsPrimaryColor());
        mRecyclerView.setBackgroundColor(game.getStatisticsPrimaryColor());
        mBackToMainView.setBackgroundColor(game.getStatisticsSecondaryColor());
        mBackToMainView.setTextColor(game.getStatisticsTextColor());
        mBackToMainView.setText(getString(R.string.back_to_main_screen).toUpperCase());

        List<PromoItem> promoItems = new ArrayList<>();

        // Step i uses the label prefix formatted with i+1 and the resources qr_label_step{i+1} and
        // qr_step{i+1}, looked up by name at runtime, so renaming those resources breaks the
        // screen without a compile error.
        for (int i = 0; i < 3; i++) {
            Spanny spanny = new Spanny();
            spanny.append(String.format(getString(R.string.qr_label_template), i+1), new CustomTypefaceSpan(colorResolver.getTypeface(R.font.encode_sans_semi_bold)))
                    .append(getString(getResources().getIdentifier("qr_label_step" + (i + 1), "string", getPackageName())),new CustomTypefaceSpan(colorResolver.getTypeface(R.font.encode_sans_medium)));

            int stepDrawable = getResources().getIdentifier("qr_step" + (i + 1), "drawable", getPackageName());
            promoItems.add(new PromoItem(
                    spanny,
                    ContextCompat.getDrawable(this, stepDrawable ))
            );
        }

        mStepView.setBackgroundColor(ViewUtils.darkenColor(game.getStatisticsPrimaryColor(), 0.5f));

        adapter = new QRAdapter();
        adapter.setItems(promoItems);

        (new LinearSnapHelper()).attachToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);

        // Starts the caption on step 0 so that the listener's first callback, which also reports
        // position 0, changes nothing.
        currentStepIndex = 0;
        setStepText(adapter.labelAt(0));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisible = findFirstVisiblePosition();
                // NO_POSITION appears mid-scroll between two items and is skipped so the caption
                // keeps the last settled step.
                if (firstVisible != RecyclerView.NO_POSITION && currentStepIndex != firstVisible) {
                    currentStepIndex = firstVisible;

                    Spanny spanny = adapter.labelAt(firstVisible);
                    // labelAt returns null for positions outside the item list.
                    if (spanny != null) {
                        setStepText(spanny);
                    }
                }
            }
        });
    }

    @OnClick(R.id.back_to_main)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_to_main) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_rename:
                bindDialogInput();
                break;
            case R.id.action_count:
                presenter.updateCount();
        }

        return true;
    }

    private void bindDialogInput() {
        MaterialDialog materialDialog = DialogFactory.createCustomDialog(this, this, 3, 1);

        dialogInput = (EditText) materialDialog.getCustomView().findViewById(R.id.editTextInput);
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int choice) {
        // Choice 1 copies the columns under the typed name and closes the dialog only when the
        // text is non-blank; with blank or missing input the dialog stays open. Choice 3 just
        // closes it, and other values are ignored.
        if (choice == 1) {
            if (dialogInput != null && !FormatUtils.isBlank(dialogInput.getText().toString())) {
                presenter.copyColumns(dialogInput.getText().toString());
                dialog.dismiss();
            }
        } else if (choice == 3) {
            dialog.dismiss();
        }
    }

    @Override
    protected int getMenuResId() {
        return R.menu.activity_qr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void showCount(int count) {
        GameNavigator.shareText(this, getString(R.string.activity_share_extractions_msg,
                getString(count)));
    }

    /**
     * Wraps to the start: with three steps, position 2 gives nextPosition 0, and NO_POSITION (-1)
     * also gives 0, so the carousel loops.
     */
    public void scrollToNextStep() {
        if (mRecyclerView == null || adapter == null) return;

        int currentPos = findFirstVisiblePosition();
        int nextPos = adapter.nextPosition(currentPos);

        mRecyclerView.smoothScrollToPosition(nextPos);
    }

    public void setStepText(Spanny description) {
        mStepView.setText(description);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Game id "1100" is tracked as QR_CODE_KENO; every other id is tracked under the name
        // GameCodeNames returns for it.
        if ("1100".equals(game.getGameId())) {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("QR_CODE_%s", "KENO"));
        } else {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("QR_CODE_%s", GameCodeNames.getNameForCode(game.getGameId())));
        }
    }

    @Override
    public void addColumn(final Column column, String type, final GameRules rules) {
        BetCalculator.applyCostRules(this, type, column, rules);
    }

    @Override
    public void showQrCode(Bitmap qrCodeBitmap) {
        // Fades the bitmap in from fully transparent to opaque over 400 ms.
        mQRView.setImageBitmap(qrCodeBitmap);
        ViewAnimator.animate(mQRView)
                .fadeIn()
                .alpha(0.0F, 1.0F)
                .duration(400L)
                .start();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so no ticks run while the activity is stopped, and returning to the
        // screen starts a fresh chain.
        scheduleAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // A null token removes every pending post on this handler, including the queued
            // scrollTask.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getLogoUrl() {
        return game.getLogoUrl();
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // Resolves the game's local logo name to a drawable id by name.
        return getResources().getIdentifier(game.getLogoLocal(), "drawable",
                getPackageName());
    }

    @Override
    protected String getBarColor() {
        return game.getPrimaryColor();
    }
}
