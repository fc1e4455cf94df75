/*
 * Runs a two-stage kitty mini game: the start tap hides the intro, the player strokes the kitty
 * until enough movement builds up, and the scene then switches to a kitchen where the player taps
 * food dishes. Most transitions are chains of ViewAnimator groups, and each chain's onStop
 * callbacks start the next step. State is shared across stages in a few fields: touchProgress for
 * petting, feedCount for feeding, and the single Lottie view, whose clip changes from petting.json
 * to feed.json. The usual order is onStartChallengeClicked, startPettingAnimation, onTouch,
 * resetPetting, playFeedIntro, onDishTapped, then onAnimationEnd telling the presenter that
 * feeding is done. The presenter's results come back through the public view callbacks.
 */
package gr.dorberen.ui.happy_kitty;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.github.florent37.viewanimator.ViewAnimator;

import javax.inject.Inject;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.webview.WebViewActivity;
import gr.dorberen.utils.TextConstants;
import app.jalvedor.DialogFactory;
import app.jalvedor.TypefaceCache;
import app.jalvedor.GameNavigator;
import gr.dorberen.utils.common.PointsFormatter;
import app.jalvedor.AppPreferences;
import app.jalvedor.ViewUtils;
import app.dialog.ButtonChoiceCallback;

/**
 * Serves as the view for HappyKittyPresenter. It is also the touch listener for both kitty views,
 * the animator listener for the Lottie kitty and the button callback for the Wi-Fi error dialog,
 * so all these roles share the fields below.
 */
public class HappyKittyActivity extends BaseActivity implements HappyKittyView, View.OnTouchListener, Animator.AnimatorListener, ButtonChoiceCallback {

    @BindView(R.id.image_kitty)
    ImageView mKittyImage;
    @BindView(R.id.image_back)
    ImageView mBackImage;
    @BindView(R.id.image_kitchen_background)
    ImageView mBackgroundKitchenImg;
    @BindView(R.id.image_livingroom_background)
    ImageView mBackgroundLivingRoomImg;
    @BindView(R.id.image_feed_me)
    ImageView mFeedMeImage;
    @BindView(R.id.image_feed_me_completed)
    ImageView mFeedMeCompletedImage;
    @BindView(R.id.image_petting_me_completed)
    ImageView mPettingMeCompletedImage;
    @BindView(R.id.image_petting_me)
    ImageView mPettingMeImage;
    @BindView(R.id.image_action)
    ImageView mActionImage;
    @BindView(R.id.image_start)
    ImageView mStartImage;
    @BindView(R.id.info_btn)
    ImageView mInfoImage;
    @BindView(R.id.progress_kitty)
    ProgressBar mProgressBar;
    @BindView(R.id.lottie_animation_kitty)
    LottieAnimationView mKittyLottieImage;
    @BindView(R.id.text_info)
    TextView mInfoText;
    @BindView(R.id.text_offered)
    TextView mCompletedText;
    @BindView(R.id.text_points)
    TextView mCompletedPointsText;
    @BindView(R.id.text_total_points)
    TextView mCompletedTotalPointsText;
    @BindView(R.id.text_action)
    TextView mActionText;
    @BindView(R.id.image_background)
    ImageView mBackgroundImage;
    @BindView(R.id.container_kitty)
    ConstraintLayout mKittyContainer;
    @BindView(R.id.dish_img)
    ImageView mDishImg;
    /**
     * The five food views are the tappable dishes; each tap goes through onDishTapped, which
     * counts it toward feedCount.
     */
    @BindView(R.id.food_view)
    ImageView mDishAnimationView;
    @BindView(R.id.food_view2)
    ImageView mDishAnimationView2;
    @BindView(R.id.food_view3)
    ImageView mDishAnimationView3;
    @BindView(R.id.food_view4)
    ImageView mDishAnimationView4;
    @BindView(R.id.food_view5)
    ImageView mDishAnimationView5;


    @Inject
    HappyKittyPresenter presenter;
    @Inject
    TypefaceCache fontProvider;
    @Inject
    AppPreferences preferences;

    /**
     * Obtained in initViews and pulsed for 100 ms on each move event while petting.
     */
    private Vibrator vibrator;
    /**
     * Kept so showWifiDialog can skip building another error dialog while one is still showing.
     */
    private MaterialDialog dialog;
    /**
     * Drawable ids chosen by updateLanguageImages; they stay 0 until a language value is found,
     * and showFeedPrompt and showPettingPrompt put them on the action banner.
     */
    private int feedMeImageRes = 0;
    private int pettingMeImageRes = 0;
    /**
     * Number of dish taps so far; onAnimationEnd ends the feeding stage once it reaches 5.
     */
    private int feedCount = 0;

    /**
     * Sum of the x coordinates of the move events while petting; resetPetting sets it back to 0
     * once it reaches 30000.
     */
    private float touchProgress = 0;

    @OnClick
    void onBackClicked() {
        onBackPressed();
    }

    @OnClick
    void onFoodViewClicked() {
        onDishTapped(mDishAnimationView);
    }

    @OnClick
    void onFoodView2Clicked() {
        onDishTapped(mDishAnimationView2);
    }

    @OnClick
    void onFoodView3Clicked() {
        onDishTapped(mDishAnimationView3);
    }

    @OnClick
    void onFoodView4Clicked() {
        onDishTapped(mDishAnimationView4);
    }

    @OnClick
    void onFoodView5Clicked() {
        onDishTapped(mDishAnimationView5);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {

        // The back arrow and the done tick are tinted at runtime; the one tinted tick drawable is
        // set on both completed images.
        final Drawable backDrawable = ViewUtils.tintDrawableFromColorRes(HappyKittyActivity.this, R.color.happy_kitty_info, R.drawable.ic_back);
        mBackImage.setImageDrawable(backDrawable);

        final Drawable kittyDoneImage = ViewUtils.tintDrawableFromColorRes(HappyKittyActivity.this, R.color.colorWhite, R.drawable.ic_kitty_done);
        mPettingMeCompletedImage.setImageDrawable(kittyDoneImage);
        mFeedMeCompletedImage.setImageDrawable(kittyDoneImage);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The Lottie kitty starts disabled; enableKitty turns it on only when an intro chain has
        // finished, and disableKitty turns it off when a stage ends.
        mKittyLottieImage.setEnabled(false);
        mKittyLottieImage.setClickable(false);

    }

    @Override
    public void updateLanguageImages() {
        // A null language leaves both ids at 0 and the images untouched; "en" selects the English
        // art, and any other value falls to the default branch and gets the gr images.
        if (preferences.getString("LANGUAGE") != null) {
            switch (preferences.getString("LANGUAGE")) {
                default:
                    feedMeImageRes = R.drawable.img_kitty_feed_me_gr;
                    pettingMeImageRes = R.drawable.img_kitty_petting_me_gr;
                    break;
                case "en":
                    feedMeImageRes = R.drawable.img_kitty_feed_me_en;
                    pettingMeImageRes = R.drawable.img_kitty_petting_me_en;
                    break;
            }
            mPettingMeImage.setImageResource(pettingMeImageRes);
            mFeedMeImage.setImageResource(feedMeImageRes);
        }
    }

    @OnClick
    void onStartChallengeClicked() {

        // Fades the start button and info text, pushes the progress bar 300 px down, and shrinks
        // the kitty and the dishes so the dishes stay hidden while petting; the petting stage
        // begins only when this group stops.
        ViewAnimator.animate(mStartImage, mInfoText)
                .duration(600)
                .fadeOut()
                .scale(1, 0)
                .andAnimate(mProgressBar).translationY(0, 300)
                .andAnimate(mKittyContainer, mDishAnimationView, mDishAnimationView2, mDishAnimationView3, mDishAnimationView4, mDishAnimationView5, mDishImg)
                .fadeOut()
                .scale(1, 0)
                .onStop(this::hideStartAndStartPetting)
                .start();

    }

    @OnClick
    public void onInfoClicked() {

        // As a string resource, the terms file name follows the app's resource configuration.
        final String fileName = getString(R.string.happykittyterms_html);

        WebViewActivity.start(this, fileName, "", null, true);
    }

    private void hideStartAndStartPetting() {
        // GONE rather than INVISIBLE, so the start image takes no layout space and gets no touches
        // during the game.
        mStartImage.setVisibility(View.GONE);
        startPettingAnimation();
    }

    private void disableKitty() {
        mKittyLottieImage.setEnabled(false);
        mKittyLottieImage.setClickable(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void startPettingAnimation() {
        // Both the static and the animated kitty send their touches to onTouch, which swaps their
        // visibility on every event.
        mKittyLottieImage.setOnTouchListener(this);
        mKittyImage.setOnTouchListener(this);
        // Registered once here, so onAnimationEnd runs after each Lottie play in both stages,
        // because playFeedIntro keeps the same view and only changes its clip.
        mKittyLottieImage.addAnimatorListener(this);
        // Images used by the clip are loaded from the images/ asset folder, and loop(false) makes
        // each ACTION_DOWN play the clip once.
        mKittyLottieImage.setImageAssetsFolder("images/");
        mKittyLottieImage.setAnimation("petting.json");
        mKittyLottieImage.loop(false);
        mKittyLottieImage.setVisibility(View.INVISIBLE);
        // Slides the two stage badges off to the right, grows the kitty back in, and swaps the
        // plain background for the living room coming in from the left. showPettingPrompt fills
        // the banner at the end of that group, so the text is correct before the banner slides in,
        // and enableKitty runs last.
        ViewAnimator.animate(mPettingMeImage, mFeedMeImage)
                .duration(600)
                .translationX(0, 2000)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(mKittyContainer)
                .duration(600)
                .fadeIn()
                .scale(0, 1)
                .andAnimate(mBackgroundImage)
                .duration(600)
                .translationX(0, 2000)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(mBackgroundLivingRoomImg)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new DecelerateInterpolator())
                .fadeIn()
                .onStop(HappyKittyActivity.this::showPettingPrompt)
                .thenAnimate(mActionImage, mActionText)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new DecelerateInterpolator())
                .onStop(this::enableKitty)
                .start();

    }

    private void playFeedIntro() {

        // The same Lottie view now gets the feeding clip; it stays invisible until a dish tap or a
        // touch makes it visible.
        mKittyLottieImage.setAnimation("feed.json");
        mKittyLottieImage.setVisibility(View.INVISIBLE);

        // The banner slides out and the living room leaves to the right while the kitchen comes in
        // from the left. showFeedPrompt switches the banner to the feed prompt before it slides
        // back, the dishes pop in last, and then the kitty is enabled.
        ViewAnimator.animate(mActionImage, mActionText)
                .duration(600)
                .translationX(0, 2000)
                .andAnimate(mKittyContainer)
                .duration(600)
                .scale(0, 1)
                .fadeIn()
                .andAnimate(mBackgroundLivingRoomImg)
                .duration(600)
                .translationX(0, 2000)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(mBackgroundKitchenImg)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new DecelerateInterpolator())
                .fadeIn()
                .interpolator(new AccelerateInterpolator())
                .onStop(HappyKittyActivity.this::showFeedPrompt)
                .thenAnimate(mActionImage, mActionText)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new DecelerateInterpolator())
                .thenAnimate(mDishImg, mDishAnimationView, mDishAnimationView2, mDishAnimationView3, mDishAnimationView4, mDishAnimationView5)
                .duration(400)
                .fadeIn()
                .scale(0, 1)
                .onStop(HappyKittyActivity.this::enableKitty)
                .start();
    }

    /**
     * Called when the bowl fade in showFeedingResult stops; INVISIBLE keeps the kitchen's place in
     * the layout.
     */
    private void hideKitchenBackground() {
        mBackgroundKitchenImg.setVisibility(View.INVISIBLE);
    }

    private void enableKitty() {
        mKittyLottieImage.setEnabled(true);
        mKittyLottieImage.setClickable(true);
    }

    /**
     * Maps a completion percentage to one of four pictures: above 75 gives state1, (50, 75]
     * state2, (25, 50] state3, and 25 or less state4. For example, 60 fails the first test and
     * passes the second, giving state2; exactly 75 also gives state2.
     */
    private static int getKittyStateImage(final float completedPercentage) {

        // This default is kept for values above 75 and also for NaN, since NaN fails every
        // comparison below.
        int result = R.drawable.img_kitty_state1;

        if (!(completedPercentage > 75.0f)) {
            if (completedPercentage > 50.0f && completedPercentage <= 75.0f) {
                result = R.drawable.img_kitty_state2;
            } else if (completedPercentage > 25.0f && completedPercentage <= 50.0f) {
                result = R.drawable.img_kitty_state3;
            } else if (completedPercentage <= 25.0f) {
                result = R.drawable.img_kitty_state4;
            }
        }

        return result;
    }

    private void showFeedPrompt() {
        // Makes every dish view visible before playFeedIntro scales them in from zero.
        mDishImg.setVisibility(View.VISIBLE);
        mDishAnimationView.setVisibility(View.VISIBLE);
        mDishAnimationView2.setVisibility(View.VISIBLE);
        mDishAnimationView3.setVisibility(View.VISIBLE);
        mDishAnimationView4.setVisibility(View.VISIBLE);
        mDishAnimationView5.setVisibility(View.VISIBLE);
        mActionText.setText(getString(R.string.happy_kitty_feed_me));
        mActionImage.setImageResource(feedMeImageRes);

    }

    private void showPettingPrompt() {
        mActionText.setText(getString(R.string.happy_kitty_pet_me));
        mActionImage.setImageResource(pettingMeImageRes);

    }

    private void showStartButton() {
        mStartImage.setVisibility(View.VISIBLE);
        // Set VISIBLE first because the animation only changes alpha and scale; the button starts
        // 800 ms after the call and takes 400 ms to grow in.
        ViewAnimator.animate(mStartImage)
                .startDelay(800)
                .duration(400)
                .fadeIn()
                .scale(0, 1)
                .start();
    }

    @Override
    protected void injectDependencies() {
        // Attaching hands this view to the presenter, whose results come back through the
        // callbacks below; releaseResources detaches it.
        presenter.attach(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detach();
    }

    @Override
    public void showWifiDialog() {

        // A new error dialog is built only when none exists or the last one is no longer showing;
        // this activity is passed as the callback, so its buttons reach onButtonClicked.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogFactory.createErrorDialog(this, this, R.string.wifi_settings, 4);
        }
    }

    @Override
    public void onKittyStateUpdated(float progress) {
        // Sets the picture for the reported progress, then brings in the start button.
        mKittyImage.setImageResource(getKittyStateImage(progress));
        showStartButton();
    }

    @Override
    public void showPettingResult(float points, float progress) {

        // Fills the score texts with the already-played wording, then resets them to transparent
        // and unshifted so the fade-in below starts from a known state.
        showAlreadyPlayedScore(points);
        mCompletedText.setAlpha(0);
        mCompletedTotalPointsText.setAlpha(0);
        mCompletedPointsText.setAlpha(0);
        mCompletedText.setTranslationX(0);
        mCompletedTotalPointsText.setTranslationX(0);
        mCompletedPointsText.setTranslationX(0);
        mKittyImage.setImageResource(getKittyStateImage(progress));

        // With one value, ofInt animates from the bar's current progress to the target; the float
        // is truncated, so 72.9 shows as 72.
        ObjectAnimator.ofInt(mProgressBar, "progress", (int) progress)
                .setDuration(600)
                .start();
        // Badges slide in from the left, the done ticks and score texts fade in 800 ms later, and
        // the kitty container slides back in from the right.
        ViewAnimator.animate(mPettingMeImage, mFeedMeImage)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new AccelerateDecelerateInterpolator())
                .andAnimate(mPettingMeCompletedImage, mFeedMeCompletedImage, mCompletedText, mCompletedTotalPointsText, mCompletedPointsText)
                .startDelay(800)
                .duration(400)
                .fadeIn()
                .andAnimate(mKittyContainer)
                .duration(600)
                .translationX(2000, 0)
                .interpolator(new FastOutSlowInInterpolator()).start();
    }

    @Override
    public void onCloseRequested() {
        onBackPressed();

    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onButtonClicked(final MaterialDialog dialog, final int action) {

        // Actions 0 and 3 close the activity, 4 opens the system Wi-Fi settings, and any other
        // action does nothing here.
        switch (action) {
            case 0:
            case 3:
                finish();
                break;
            case 4:
                GameNavigator.openWifiSettings(this);
                break;
        }

    }

    @Override
    public void showFeedingResult(float points) {
        // Blocks further kitty input, then writes the collected line with the points formatted by
        // PointsFormatter and the points suffix.
        disableKitty();
        mCompletedText.setText(getResources().getString(R.string.happy_kitty_collected) + PointsFormatter.format(points) + TextConstants.POINTS_SUFFIX);
        mCompletedText.setTypeface(fontProvider.getTypeface(R.font.pffutura_neu_semi_bold_regular));
        mCompletedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Only the bowl and the first dish view fade here; the kitchen is hidden when they finish,
        // and the banner and kitty leave in opposite directions. The badges and texts then slide
        // in, and onFeedingFinished reports to the presenter after the ticks pop in.
        ViewAnimator.animate(mDishImg, mDishAnimationView)
                .duration(400)
                .fadeOut()
                .onStop(this::hideKitchenBackground)
                .thenAnimate(mActionImage, mActionText)
                .duration(600)
                .translationX(0, 2000)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(mKittyContainer)
                .duration(600)
                .translationX(0, -2000)
                .thenAnimate(mPettingMeImage, mFeedMeImage, mCompletedText, mCompletedTotalPointsText, mCompletedPointsText)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new DecelerateInterpolator())
                .thenAnimate(mPettingMeCompletedImage, mFeedMeCompletedImage)
                .duration(400)
                .fadeIn()
                .scale(0, 1)
                .onStop(this::onFeedingFinished)
                .start();
    }

    private void onDishTapped(final ImageView animationView) {

        // Stops one dish from being counted twice: the view is disabled for its 600 ms fade and
        // enabled again only after it has been made INVISIBLE.
        if (!animationView.isEnabled()) {
            return;
        }
        animationView.setEnabled(false);

        // Each tap shows and plays the Lottie kitty; the end of that play runs onAnimationEnd,
        // which checks feedCount.
        mKittyLottieImage.setVisibility(View.VISIBLE);
        mKittyImage.setVisibility(View.INVISIBLE);
        mKittyLottieImage.playAnimation();


        ViewAnimator.animate(animationView)
                .duration(600)
                .fadeOut()
                .scale(1, 0)
                .onStop(() -> {
                    animationView.setVisibility(View.INVISIBLE);
                    animationView.setEnabled(true);
                }).start();


        // Counted when tapped, so on the fifth tap the count is already 5 before the clip it
        // started has ended, and onAnimationEnd then closes the stage.
        feedCount++;
    }

    private void animateCompletionResult(float points, float progress) {
        // Same steps as showPettingResult, except that the score texts use the completed wording.
        showCompletedScore(points);
        mCompletedText.setAlpha(0);
        mCompletedTotalPointsText.setAlpha(0);
        mCompletedPointsText.setAlpha(0);
        mCompletedText.setTranslationX(0);
        mCompletedTotalPointsText.setTranslationX(0);
        mCompletedPointsText.setTranslationX(0);
        mKittyImage.setImageResource(getKittyStateImage(progress));

        ObjectAnimator.ofInt(mProgressBar, "progress", (int) progress)
                .setDuration(600)
                .start();
        ViewAnimator.animate(mPettingMeImage, mFeedMeImage)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new AccelerateDecelerateInterpolator())
                .andAnimate(mPettingMeCompletedImage, mFeedMeCompletedImage, mCompletedText, mCompletedTotalPointsText, mCompletedPointsText)
                .startDelay(800)
                .duration(400)
                .fadeIn()
                .andAnimate(mKittyContainer)
                .duration(600)
                .translationX(2000, 0)
                .interpolator(new FastOutSlowInInterpolator()).start();
    }

    @Override
    public void onCompletionReady(float points, float progress) {
        animateCompletionResult(points, progress);
    }

    @Override
    public void onPettingProgress(float progress) {
        // Shows the picture and bar for the reported progress, slides the badges and info text in
        // from the left and the kitty in from the right.
        mKittyImage.setImageResource(getKittyStateImage(progress));
        ObjectAnimator.ofInt(mProgressBar, "progress", (int) progress)
                .setDuration(600)
                .start();

        ViewAnimator.animate(mPettingMeImage, mFeedMeImage, mInfoText)
                .duration(600)
                .translationX(-2000, 0)
                .interpolator(new AccelerateDecelerateInterpolator())
                .andAnimate(mKittyContainer)
                .duration(600)
                .translationX(2000, 0)
                .interpolator(new FastOutSlowInInterpolator()).start();

    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_happy_kitty;
    }

    protected int getNavigationIconResId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    protected String getSubtitle() {
        return null;
    }

    protected String getAnalyticsName() {
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // initViews runs right after the base class's onCreate returns.
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void handleIntent(final Intent intent) {
        // All intent handling is passed to the presenter.
        presenter.handleIntent(intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Masking removes the pointer index bits so the action can be compared with the constants
        // below; secondary-pointer events skip every case and reach the final return.
        final int action = MotionEventCompat.getActionMasked(event);
        // Every event, whatever its action, swaps the static kitty for the Lottie one.
        mKittyImage.setVisibility(View.INVISIBLE);
        mKittyLottieImage.setVisibility(View.VISIBLE);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each press plays the petting clip once; returning true keeps the move and up
                // events of this gesture coming to this listener.
                mKittyLottieImage.playAnimation();

                return true;

            case MotionEvent.ACTION_MOVE:
                mKittyLottieImage.setVisibility(View.VISIBLE);
                // petting amount grows with every move; enough of it moves on to feeding
                touchProgress += event.getX();
                // One 100 ms pulse per move event, so the phone keeps buzzing while the finger
                // moves.
                vibrator.vibrate(100);
                // For example, a finger held near x = 600 px adds 600 per move event, so about 50
                // move events reach 30000 and end petting.
                if (touchProgress >= 30000) {
                    resetPetting();
                }
                return true;
            case MotionEvent.ACTION_UP:

                // The same threshold is checked on lift; after resetPetting removes the listeners,
                // this method gets no more events.
                if (touchProgress >= 30000) {
                    resetPetting();
                }

                return true;

        }

        // Other actions, such as cancel, are also consumed.
        return true;
    }


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs at the end of each Lottie play and swaps back to the static picture.
        mKittyLottieImage.setVisibility(View.INVISIBLE);
        mKittyImage.setVisibility(View.VISIBLE);
        // feedCount grows only from dish taps, so this branch never fires during petting; at five
        // or more the kitty is disabled and the presenter is told feeding is complete.
        if(feedCount >= 5) {
            disableKitty();
            presenter.onFeedingCompleted();
        }


    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


    @Override
    public void showSessionEndAnimation(float progress, float points) {
        // Fades the score texts out and swaps in the new score and picture while they are
        // invisible. It then raises the bar 300 px and brings the kitty and dish back, animates
        // the bar, slides the kitty in from the right and fades the texts back in.
        ViewAnimator.animate(mCompletedText, mCompletedTotalPointsText, mCompletedPointsText)
                .startDelay(800)
                .duration(400)
                .fadeOut()
                .onStop(() -> updateKittyProgress(points, progress))
                .thenAnimate(mProgressBar)
                .duration(400)
                .translationY(300, 0)
                .andAnimate(mKittyContainer, mDishAnimationView, mDishImg)
                .duration(400)
                .translationY(0)
                .onStop(() -> animateProgressBar(progress))
                .thenAnimate(mKittyContainer)
                .startDelay(800)
                .duration(400)
                .translationX(2000, 0)
                .thenAnimate(mCompletedText, mCompletedTotalPointsText, mCompletedPointsText).duration(400).fadeIn()
                .start();
    }

    private void resetPetting() {

        // Ends petting: touchProgress goes back to 0 and both touch listeners are removed so later
        // touches no longer reach onTouch, and then the feeding intro starts.
        mKittyLottieImage.clearAnimation();
        mKittyLottieImage.setVisibility(View.INVISIBLE);
        mKittyImage.setVisibility(View.VISIBLE);
        touchProgress = 0;
        mKittyImage.setOnTouchListener(null);
        mKittyLottieImage.setOnTouchListener(null);
        playFeedIntro();

    }

    private void updateKittyProgress(float points, float progress) {
        showCompletedScore(points);
        mKittyImage.setImageResource(getKittyStateImage(progress));
    }

    private void animateProgressBar(float progress) {

        // Starts explicitly from the bar's current value, so the fill grows or shrinks from where
        // it stands.
        ObjectAnimator.ofInt(mProgressBar, "progress", mProgressBar.getProgress(), (int) progress)
                .setDuration(600)
                .start();
    }

    /**
     * Sets font, size and text on all three score lines; mCompletedText goes back to 20 sp after
     * showFeedingResult set it to 22.
     */
    private void showCompletedScore(float points) {

        mCompletedText.setTypeface(fontProvider.getTypeface(R.font.pffutura_neu_semi_bold_regular));
        mCompletedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mCompletedText.setText(getString(R.string.happy_kitty_completed));
        mCompletedPointsText.setTypeface(fontProvider.getTypeface(R.font.pffutura_neu_semi_bold_regular));
        mCompletedPointsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // The happy_kitty_points format string takes the formatted points as its one argument.
        mCompletedPointsText.setText(getString(R.string.happy_kitty_points, PointsFormatter.format(points)));
        mCompletedTotalPointsText.setTypeface(fontProvider.getTypeface(R.font.pffutura_neu_semi_bold_regular));
        mCompletedTotalPointsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mCompletedTotalPointsText.setText(getString(R.string.happy_kitty_total_points));
    }

    /**
     * Same layout as showCompletedScore; only the headline string differs.
     */
    private void showAlreadyPlayedScore(float points) {

        mCompletedText.setTypeface(fontProvider.getTypeface(R.font.pffutura_neu_semi_bold_regular));
        mCompletedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mCompletedText.setText(getString(R.string.happy_kitty_already_played));
        mCompletedPointsText.setTypeface(fontProvider.getTypeface(R.font.pffutura_neu_semi_bold_regular));
        mCompletedPointsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mCompletedPointsText.setText(getString(R.string.happy_kitty_points, PointsFormatter.format(points)));
        mCompletedTotalPointsText.setTypeface(fontProvider.getTypeface(R.font.pffutura_neu_semi_bold_regular));
        mCompletedTotalPointsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mCompletedTotalPointsText.setText(getString(R.string.happy_kitty_total_points));
    }

    private void onFeedingFinished() {
        // Tells the presenter that the collected-points animation in showFeedingResult has
        // finished.
        presenter.onCollectedAnimationFinished();


    }

    /**
     * Starts the activity with an intent that has no extras, so handleIntent gets only the
     * component.
     */
    public static void start2(final Context context) {
        final Intent intent = new Intent(context, HappyKittyActivity.class);
        context.startActivity(intent);
    }

}
