/*
 * Shows the result of checking one ticket barcode and works with an injected
 * FindWinningsPresenter. handleIntent passes the launch intent, which holds the code under the
 * BARCODE extra, to the presenter. As a FindWinningsView, the screen paints its card in
 * showWinnings or showFailure, shows its spinner in setLoading, and opens dialogs in showError and
 * showMessage; dialog buttons come back through onButtonClicked to refetch, open Wi-Fi settings or
 * close. primaryColor and secondaryColor are shared state: the theme helpers set them and
 * showWinnings reads them afterwards, so a theme must be chosen before the card is painted.
 */
package gr.dorberen.ui.scan.details;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BackgroundUtils;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameNavigator;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import app.game.catalog.GameCodeNames;
import app.game.status.GameStatusResources;

import winnings.FindWinningsPresenter;
import winnings.FindWinningsView;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.devs.vectorchildfinder.VectorChildFinder;
import com.devs.vectorchildfinder.VectorDrawableCompat;
import com.github.florent37.viewanimator.ViewAnimator;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;

import java.util.Calendar;

import javax.inject.Inject;

public class TicketDetailsActivity extends BaseActivity implements FindWinningsView,
        ButtonChoiceCallback {

    @Inject
    AppPreferences router;

    @Inject
    FindWinningsPresenter presenter;

    @BindView(R.id.scrollView_footer_details)
    ScrollView mScrollView;

    @BindView(R.id.cardView_find_success)
    CardView mFindSuccessCard;

    @BindView(R.id.barcode_label_details)
    TextView mBarcodeLabelTxt;

    @BindView(R.id.barcode_text_details)
    TextView mBarcodeText;

    @BindView(R.id.info_button_details)
    ImageView mInfoButton;

    @BindView(R.id.information_indicator_img)
    ImageView mInfoIndicatorImg;

    @BindView(R.id.divider_view_details_wrapper)
    View mInfoDividerView;

    @BindView(R.id.information_txt)
    TextView mInfoTxt;

    @BindView(R.id.tax_amount_label)
    TextView mTaxAmountLabelTxt;

    @BindView(R.id.tax_amount)
    TextView mTaxAmountTxt;

    @BindView(R.id.gross_amount_label)
    TextView mGrossAmountLabelTxt;

    @BindView(R.id.gross_amount)
    TextView mGrossAmountTxt;

    @BindView(R.id.win_amount_label)
    TextView mWinAmountLabelTxt;

    @BindView(R.id.win_amount)
    TextView mWinAmountTxt;

    @BindView(R.id.divider_view_footer_details_wrapper)
    View mFooterDividerView;

    @BindView(R.id.coupon_date_label)
    TextView mCouponDateLabelTxt;

    @BindView(R.id.coupon_date)
    TextView mCouponDateTxt;

    @BindView(R.id.coupon_cost_label)
    TextView mCouponCostLabelTxt;

    @BindView(R.id.coupon_cost)
    TextView mCouponCostTxt;

    @BindView(R.id.status_view_details)
    View mStatusView;

    @BindView(R.id.status_message_txt_details)
    TextView mStatusMessageTxt;

    @BindView(R.id.status_img_details)
    ImageView mStatusImg;

    @BindView(R.id.linear_all_views_container)
    LinearLayout mLinearAllViewsContainer;

    @BindView(R.id.progress_bar_details)
    ProgressBar mProgressBar;

    /**
     * Kept so that showMessage does not stack a second error dialog while one is showing.
     */
    private MaterialDialog infoDialog;

    /**
     * Flipped by onInfoBtnClicked; it starts false, so the first click expands the info section.
     */
    private boolean infoExpanded;

    /**
     * Set when the user is sent to Wi-Fi settings from a dialog, so that onResume can offer the
     * retry dialog again when they come back.
     */
    private boolean retryPending;

    /**
     * Card background and color-bar color, set by the theme helpers or by showFailure before the
     * card is painted.
     */
    private int primaryColor;

    /**
     * Foreground color shared by the card's text, icons and dividers.
     */
    private int secondaryColor;

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter reads the barcode from the intent; each start method puts it under the
        // BARCODE extra.
        presenter.onBarcodeIntent(intent);
    }

    /**
     * getLayoutTransition returns null unless the container has a LayoutTransition, so the layout
     * must keep one for this call; enabling CHANGING also animates the container's resize when the
     * info text is shown or hidden.
     */
    @Override
    protected void initViews() {
        // Also animate layout changes inside the container
        mLinearAllViewsContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        // Wait until the views has been measured
        mInfoButton.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so it fires only
                        // once.
                        mInfoButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A newly created screen has no pending retry.
        retryPending = false;
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    /**
     * Paints the card for a checked ticket: it logs the scan, picks a theme from couponTotal that
     * sets both shared colors (for ILOT_Numerics and BGT it also sets the status text), colors
     * every card element, fills in the amounts and date, styles the status strip from message, and
     * fades the result in. If couponTotal matches none of the three cases, no theme runs and the
     * colors keep their previous values, which are 0 on a first call.
     */
    @Override
    public void showWinnings(GameUI game, String barcode, String couponId, int price,
                             String couponTotal, String message, double couponCost,
                             Double winnings, Double grossAmount, Double taxesAmount) {
        // The id "1100" is logged with a fixed label; every other id is turned into a name through
        // GameCodeNames.
        if ("1100".equals(couponId)) {
            AnalyticsLogger.logEvent(this, "SCANNED_SLIP", "KENO");
        } else {
            AnalyticsLogger.logEvent(this, "SCANNED_SLIP",
                    GameCodeNames.getNameForCode(couponId));
        }

        switch (couponTotal) {
            // This branch sets no status text here, so the status message keeps whatever text it
            // already had.
            case "ILOT_HL":
                applyHlTheme(game);
                break;
            case "ILOT_Numerics":
                switch (message) {
                    // These three message codes get a status text formatted with price; any other
                    // code gets the plain text for its key.
                    case "100":
                    case "107":
                    case "108":
                        showDescription(GameStatusResources.getFormattedStatusText(this, message, price));
                        break;
                    default:
                        showDescription(GameStatusResources.getStatusText(this, message));
                        break;
                }
                applyNumericsTheme(game);
                break;
            case "BGT":
                switch (message) {
                    case "100":
                    case "107":
                    case "108":
                        showDescription(GameStatusResources.getFormattedStatusText(this, message, price));
                        break;
                    default:
                        showDescription(GameStatusResources.getStatusText(this, message));
                        break;
                }
                applyBgtTheme(game);
                break;
        }

        // Built from primaryColor, so it must come after the theme switch above.
        Drawable bkgDrawable = BackgroundUtils.createBackgroundDrawable(this, primaryColor,
                R.drawable.card_view_corner_radius);
        mFindSuccessCard.setBackground(bkgDrawable);
        mBarcodeLabelTxt.setTextColor(secondaryColor);
        mBarcodeText.setTextColor(secondaryColor);
        mBarcodeText.setText(barcode);

        // For "1100" the indicator gets a white rounded background instead of a flat primaryColor
        // fill.
        if (couponId.equals("1100")) {
            Drawable indicatorBackground = BackgroundUtils.createBackgroundDrawable(this,
                    Color.WHITE, R.drawable.keno_information_indicator_corner_radius);
            mInfoIndicatorImg.setBackground(indicatorBackground);
        } else {
            mInfoIndicatorImg.setBackgroundColor(primaryColor);
        }

        mInfoButton.setColorFilter(secondaryColor);
        mInfoIndicatorImg.setColorFilter(secondaryColor);
        mInfoDividerView.setBackgroundColor(secondaryColor);
        mInfoTxt.setTextColor(secondaryColor);

        mWinAmountLabelTxt.setTextColor(secondaryColor);
        mWinAmountTxt.setTextColor(secondaryColor);
        mTaxAmountLabelTxt.setTextColor(secondaryColor);
        mTaxAmountTxt.setTextColor(secondaryColor);
        mGrossAmountLabelTxt.setTextColor(secondaryColor);
        mGrossAmountTxt.setTextColor(secondaryColor);

        // values are in cents ... show in euros
        ViewUtils.setAmountText(mTaxAmountTxt, (taxesAmount != null) ? taxesAmount / 100 : null);
        // Null amounts go through as null and are not divided; e.g. a gross amount of 125050.0
        // cents becomes 1250.5.
        ViewUtils.setAmountText(mGrossAmountTxt, (grossAmount != null) ? grossAmount / 100 : null);
        ViewUtils.setAmountText(mWinAmountTxt, (winnings != null) ? winnings / 100 : null);

        mFooterDividerView.setBackgroundColor(secondaryColor);

        // current date
        String couponDate = FormatUtils.formatDate("dd MMMM yyyy",
                Calendar.getInstance().getTimeInMillis());
        // The date comes from the device clock when the card is painted, so the same ticket shows
        // a different date on another day.
        mCouponDateLabelTxt.setTextColor(secondaryColor);
        mCouponDateTxt.setText(couponDate);
        mCouponDateTxt.setTextColor(secondaryColor);

        // couponCost is a primitive double, so unlike the amounts above it is always divided; e.g.
        // 250 becomes 2.5 before formatEuro.
        mCouponCostLabelTxt.setTextColor(secondaryColor);
        // values are in cents ... show in euros
        mCouponCostTxt.setText(FormatUtils.formatEuro(couponCost / 100));
        mCouponCostTxt.setTextColor(secondaryColor);

        // All three status resources come from the same message key; the value from getTextColor
        // becomes the strip's background, and the one from getBackgroundColor becomes the text and
        // icon color.
        int drawableId = GameStatusResources.getDrawableId(this, message);
        int color = ContextCompat.getColor(this, GameStatusResources.getTextColor(message));
        int textColor = ContextCompat.getColor(this,
                GameStatusResources.getBackgroundColor(message));

        mStatusView.setBackgroundColor(color);
        mStatusMessageTxt.setTextColor(textColor);

        // A drawable id of 0 leaves the status image as it was.
        if (drawableId != 0) {
            // Ordinary icons are tinted whole with textColor. The two red drawables instead have
            // named vector paths recolored one by one, so their red parts stay red while the rest
            // takes textColor.
            if (drawableId != R.drawable.red_winning && drawableId != R.drawable.red_message) {
                mStatusImg.setImageDrawable(ViewUtils.tintDrawable(
                        this, textColor, drawableId));
            } else {
                // findPathByName looks up paths by the names given in the vector resource, so
                // these names must match those drawables.
                VectorChildFinder vector = new VectorChildFinder(this, drawableId, mStatusImg);
                VectorDrawableCompat.VFullPath path1 = vector.findPathByName("red");
                path1.setFillColor(ContextCompat.getColor(this, R.color.offline_red));
                VectorDrawableCompat.VFullPath path2 = vector.findPathByName("normal");
                path2.setFillColor(textColor);
                VectorDrawableCompat.VFullPath path3 = vector.findPathByName("circle");
                path3.setFillColor(textColor);
                VectorDrawableCompat.VFullPath path4 = vector.findPathByName("red1");
                path4.setFillColor(ContextCompat.getColor(this, R.color.offline_red));
                VectorDrawableCompat.VFullPath path5 = vector.findPathByName("red2");
                path5.setFillColor(ContextCompat.getColor(this, R.color.offline_red));
                VectorDrawableCompat.VFullPath path6 = vector.findPathByName("normal1");
                path6.setFillColor(textColor);
            }
        }

        // Fades the whole filled result in from fully transparent over 400 ms.
        ViewAnimator.animate(mScrollView)
                .alpha(0.0f, 1.0f)
                .duration(400)
                .start();
    }

    /**
     * Collapsed means one barcode line, the indicator turned 180 degrees, and the info text and
     * divider hidden; expanded allows two lines, turns the indicator back to 0 and shows both. The
     * flag is flipped last, so it then describes the state just applied.
     */
    @OnClick(R.id.info_button_details)
    public void onInfoBtnClicked(View view) {
        if (infoExpanded) {
            mBarcodeText.setMaxLines(1);
            mInfoIndicatorImg.setRotation(180);
            mInfoTxt.setVisibility(View.GONE);
            mInfoDividerView.setVisibility(View.GONE);
        } else {
            mBarcodeText.setMaxLines(2);
            mInfoIndicatorImg.setRotation(0);
            mInfoTxt.setVisibility(View.VISIBLE);
            mInfoDividerView.setVisibility(View.VISIBLE);
        }

        infoExpanded = !infoExpanded;
    }

    @Override
    protected void onNavigationClick(View view) {
        // Goes through onBackPressed, so navigation also sets RESULT_OK.
        goBack();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Uses up the flag set when Wi-Fi settings were opened; the retry dialog comes back only
        // if the presenter now reports a network, and otherwise nothing is shown.
        if (retryPending) {
            retryPending = false;

            if (presenter.isNetworkAvailable()) {
                showError("RETRY");
            }
        }

        AnalyticsLogger.trackScreenView(this, "SCANNED_SLIP_SCREEN");
    }

    /**
     * Request code 999 lets the caller recognize this result; a back press sets RESULT_OK before
     * closing.
     */
    public static void startForResult(Activity source, String code) {
        Intent i = new Intent(source, TicketDetailsActivity.class);
        i.putExtra("BARCODE", code);
        source.startActivityForResult(i, 999);
    }

    public static void start(Activity source, String code) {
        Intent i = new Intent(source, TicketDetailsActivity.class);
        i.putExtra("BARCODE", code);
        source.startActivity(i);
    }

    /**
     * Builds the same intent as start and also expects no result.
     */
    public static void startFromScanner(Activity source, String code) {
        Intent i = new Intent(source, TicketDetailsActivity.class);
        i.putExtra("BARCODE", code);
        source.startActivity(i);
    }

    /**
     * Paints the card for a failed check with fixed colors instead of a game theme: the success
     * background with a red foreground. It follows the same steps as showWinnings but writes no
     * amounts or cost text; the status text, strip and icon all come from msg.
     */
    @Override
    public void showFailure(String msg, String barcode) {
        showDescription(GameStatusResources.getStatusText(this, msg));

        // Overwrites the shared colors that showWinnings also reads.
        primaryColor = ContextCompat.getColor(getApplicationContext(),
                R.color.colorSuccessBackgroundFindSuccess);
        secondaryColor = ContextCompat.getColor(getApplicationContext(),
                R.color.offline_red);

        Drawable bkgDrawable = BackgroundUtils.createBackgroundDrawable(this, primaryColor,
                R.drawable.card_view_corner_radius);
        mFindSuccessCard.setBackground(bkgDrawable);

        mBarcodeText.setTextColor(secondaryColor);
        mBarcodeText.setText(barcode);
        mBarcodeLabelTxt.setTextColor(secondaryColor);
        mInfoButton.setColorFilter(secondaryColor);
        mInfoIndicatorImg.setColorFilter(secondaryColor);
        mInfoIndicatorImg.setBackgroundColor(primaryColor);
        mInfoDividerView.setBackgroundColor(secondaryColor);
        mInfoTxt.setTextColor(secondaryColor);
        mTaxAmountLabelTxt.setTextColor(secondaryColor);
        mTaxAmountTxt.setTextColor(secondaryColor);
        mGrossAmountLabelTxt.setTextColor(secondaryColor);
        mGrossAmountTxt.setTextColor(secondaryColor);
        mWinAmountLabelTxt.setTextColor(secondaryColor);
        mWinAmountTxt.setTextColor(secondaryColor);
        mFooterDividerView.setBackgroundColor(secondaryColor);

        String currentDate = FormatUtils.formatDate("dd MMMM yyyy",
                Calendar.getInstance().getTimeInMillis());
        mCouponDateLabelTxt.setTextColor(secondaryColor);
        mCouponDateTxt.setText(currentDate);
        mCouponDateTxt.setTextColor(secondaryColor);
        mCouponCostLabelTxt.setTextColor(secondaryColor);
        mCouponCostTxt.setTextColor(secondaryColor);

        int drawableId = GameStatusResources.getDrawableId(this, msg);
        int color = ContextCompat.getColor(this, GameStatusResources.getTextColor(msg));
        int textColor = ContextCompat.getColor(this,
                GameStatusResources.getBackgroundColor(msg));
        mStatusView.setBackgroundColor(color);
        mStatusMessageTxt.setTextColor(textColor);
        if (drawableId != 0) {
            if (drawableId != R.drawable.red_winning && drawableId != R.drawable.red_message) {
                mStatusImg.setImageDrawable(ViewUtils.tintDrawable(this, textColor, drawableId));
            } else {
                VectorChildFinder vector = new VectorChildFinder(this, drawableId, mStatusImg);
                VectorDrawableCompat.VFullPath path1 = vector.findPathByName("red");
                path1.setFillColor(ContextCompat.getColor(this, R.color.offline_red));
                VectorDrawableCompat.VFullPath path2 = vector.findPathByName("normal");
                path2.setFillColor(textColor);
                VectorDrawableCompat.VFullPath path3 = vector.findPathByName("circle");
                path3.setFillColor(textColor);
                VectorDrawableCompat.VFullPath path4 = vector.findPathByName("red1");
                path4.setFillColor(ContextCompat.getColor(this, R.color.offline_red));
                VectorDrawableCompat.VFullPath path5 = vector.findPathByName("red2");
                path5.setFillColor(ContextCompat.getColor(this, R.color.offline_red));
                VectorDrawableCompat.VFullPath path6 = vector.findPathByName("normal1");
                path6.setFillColor(textColor);
            }
        }

        ViewAnimator.animate(mScrollView)
                .alpha(0.0f, 1.0f)
                .duration(400)
                .start();
    }

    @Override
    public void showMessage(int titleStrId, int descrStrId) {
        // A new error dialog is made only if none exists or the last one is no longer showing, so
        // repeated calls while one is visible are dropped.
        if (infoDialog == null || !infoDialog.isShowing()) {
            infoDialog = DialogFactory.createErrorDialog(this, this, titleStrId, descrStrId);
        }
    }

    @Override
    public void showError(String msgKey) {
        // Show a dialog with the specified message
        switch (msgKey) {
            // RETRY, also raised from onResume, shares one retry text with NO_AVAILABLE_PROVIDER;
            // POLLING has its own text; any other key is itself used as the text of a confirm
            // dialog.
            case "RETRY":
            case "NO_AVAILABLE_PROVIDER":
                DialogFactory.createRetryDialog(this, this, getString(R.string.retry_err_message), 7, 1);
                break;
            case "POLLING":
                DialogFactory.createRetryDialog(this, this, getString(R.string.msgPollingFailed), 7, 1);
                break;
            default:
                DialogFactory.createConfirmDialog(this, this, msgKey, 7, 0);
                break;
        }
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void setLoading(boolean loading) {
        int visibility = (loading) ? View.VISIBLE : View.GONE;
        mProgressBar.setVisibility(visibility);
    }

    @Override
    public void showDescription(String text) {
        mStatusMessageTxt.setText(text);
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int which) {
        switch (which) {
            case 1:
                // Fetch again
                presenter.startFetch(true);
                break;
            case 4:
                GameNavigator.openWifiSettings(this);

                // flag dialog for re-showing it on onResume()
                retryPending = true;
                break;
            case 7:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Set before the default back handling finishes the activity, so a caller that used
        // startForResult sees RESULT_OK after a back press.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Picks colors for each game by matching the game id, ignoring case, against a fixed list; an
     * id not in the list leaves the colors as they were. A null game changes nothing, including
     * the color bar and the toolbar.
     */
    private void applyNumericsTheme(GameUI game) {
        if (game != null) {
            if (game.getGameId().equalsIgnoreCase("5104")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground5104);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground5104);
            } else if (game.getGameId().equalsIgnoreCase("1100")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground1100);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground1100);
            } else if (game.getGameId().equalsIgnoreCase("5103")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground5103);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground5103);
            } else if (game.getGameId().equalsIgnoreCase("2101")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground2101);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground2101);
            } else if (game.getGameId().equalsIgnoreCase("2100")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground2100);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground2100);
            } else if (game.getGameId().equalsIgnoreCase("5106")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground5106);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground5106);
            } else if (game.getGameId().equalsIgnoreCase("1110")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground1110);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground1110);
            } else if (game.getGameId().equalsIgnoreCase("3101")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground3101);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground3101);
            } else if (game.getGameId().equalsIgnoreCase("5105")) {
                primaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorBackground5105);
                secondaryColor = ContextCompat.getColor(getApplicationContext(),
                        R.color.colorForeground5105);
            }

            // toHexString writes the ARGB int alpha first, e.g. 0xFF1A2B3C gives "#ff1a2b3c".
            setupColorBar("#" + Integer.toHexString(primaryColor));
            // The logo URL comes from the game, and the fallback logo resource is looked up from
            // its id.
            setupToolbar(null, game.getLogoUrl(), ViewUtils.getLogoForCode(game.getGameId()));
        }
    }

    private void applyBgtTheme(GameUI game) {
        // Unlike the other themes, the colors here are set even for a null game; only the bar and
        // toolbar setup need a game.
        primaryColor = ContextCompat.getColor(getApplicationContext(),
                R.color.colorBackgroundBgt);
        secondaryColor = ContextCompat.getColor(getApplicationContext(),
                R.color.colorForegroundBgt);

        if (game != null) {
            setupColorBar("#" + Integer.toHexString(primaryColor));
            setupToolbar(null, game.getLogoUrl(), ViewUtils.getLogoForCode(game.getGameId()));
        }
    }

    private void applyHlTheme(GameUI game) {
        // A null game still gets a theme: header colors, an empty logo URL and a fixed pattern
        // drawable in place of the game's logo. The color bar is set after either branch.
        if (game != null) {
            primaryColor = ContextCompat.getColor(getApplicationContext(),
                    R.color.colorBackgroundHl);
            secondaryColor = ContextCompat.getColor(getApplicationContext(),
                    R.color.colorForegroundHl);
            setupToolbar(null, game.getLogoUrl(), ViewUtils.getLogoForCode(game.getGameId()));
        } else {
            primaryColor = ContextCompat.getColor(getApplicationContext(),
                    R.color.colorHeaderHl);
            secondaryColor = ContextCompat.getColor(getApplicationContext(),
                    R.color.colorHeaderForegroundHl);
            setupToolbar(null, "", R.drawable.hl_pattern);
        }
        setupColorBar("#" + Integer.toHexString(primaryColor));
    }
}
