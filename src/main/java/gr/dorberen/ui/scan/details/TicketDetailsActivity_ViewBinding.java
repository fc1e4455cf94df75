/*
 * Looks up every widget of the ticket details screen in a given root view and stores each one in a
 * field of the activity. It also wires the info button's click to the activity's onInfoBtnClicked.
 * The constructor must run after the layout is inflated, since each lookup is required. Unbind
 * later clears the same fields and the listener, then lets the base binding release its own. Field
 * assignment and unbind are paired, so adding a view means editing both places.
 */
package gr.dorberen.ui.scan.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private TicketDetailsActivity target;
    /**
     * The info button is kept separately so unbind can remove its click listener after the
     * activity's field has been cleared.
     */
    private View infoButtonView;

    public TicketDetailsActivity_ViewBinding(final TicketDetailsActivity ticketDetailsActivity, View view) {
        // The base binding is set up first, so any views it binds are ready before this class
        // binds the screen-specific ones.
        super(ticketDetailsActivity, view);
        this.target = ticketDetailsActivity;
        // Each required lookup throws an exception naming the quoted field when the id is absent
        // from the layout or the view is not of the requested class.
        ticketDetailsActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar_details, "field 'mProgressBar'", ProgressBar.class);
        ticketDetailsActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView_footer_details, "field 'mScrollView'", ScrollView.class);
        ticketDetailsActivity.mFindSuccessCard = Utils.findRequiredViewAsType(view, R.id.cardView_find_success, "field 'mFindSuccessCard'", CardView.class);
        ticketDetailsActivity.mLinearAllViewsContainer = Utils.findRequiredViewAsType(view, R.id.linear_all_views_container, "field 'mLinearAllViewsContainer'", LinearLayout.class);
        ticketDetailsActivity.mBarcodeLabelTxt = Utils.findRequiredViewAsType(view, R.id.barcode_label_details, "field 'mBarcodeLabelTxt'", TextView.class);
        ticketDetailsActivity.mBarcodeText = Utils.findRequiredViewAsType(view, R.id.barcode_text_details, "field 'mBarcodeText'", TextView.class);
        // This view is looked up untyped first because it serves both as the typed field and as
        // the click target. The description names both uses, so a missing view reports each of
        // them.
        View view2 = Utils.findRequiredView(view, R.id.info_button_details, "field 'mInfoButton' and method 'onInfoBtnClicked'");
        ticketDetailsActivity.mInfoButton = Utils.castView(view2, R.id.info_button_details, "field 'mInfoButton'", ImageView.class);
        this.infoButtonView = view2;
        // The debouncing listener drops repeat taps that arrive before the current one has been
        // handled, so a quick double tap does not run onInfoBtnClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ticketDetailsActivity.onInfoBtnClicked(view);
            }
        });
        ticketDetailsActivity.mInfoIndicatorImg = Utils.findRequiredViewAsType(view, R.id.information_indicator_img, "field 'mInfoIndicatorImg'", ImageView.class);
        // Plain View lookups are used where the field holds no particular widget class, so no cast
        // is checked.
        ticketDetailsActivity.mInfoDividerView = Utils.findRequiredView(view, R.id.divider_view_details_wrapper, "field 'mInfoDividerView'");
        ticketDetailsActivity.mInfoTxt = Utils.findRequiredViewAsType(view, R.id.information_txt, "field 'mInfoTxt'", TextView.class);
        ticketDetailsActivity.mStatusView = Utils.findRequiredView(view, R.id.status_view_details, "field 'mStatusView'");
        ticketDetailsActivity.mStatusImg = Utils.findRequiredViewAsType(view, R.id.status_img_details, "field 'mStatusImg'", ImageView.class);
        ticketDetailsActivity.mStatusMessageTxt = Utils.findRequiredViewAsType(view, R.id.status_message_txt_details, "field 'mStatusMessageTxt'", TextView.class);
        ticketDetailsActivity.mWinAmountLabelTxt = Utils.findRequiredViewAsType(view, R.id.win_amount_label, "field 'mWinAmountLabelTxt'", TextView.class);
        ticketDetailsActivity.mWinAmountTxt = Utils.findRequiredViewAsType(view, R.id.win_amount, "field 'mWinAmountTxt'", TextView.class);
        ticketDetailsActivity.mGrossAmountLabelTxt = Utils.findRequiredViewAsType(view, R.id.gross_amount_label, "field 'mGrossAmountLabelTxt'", TextView.class);
        ticketDetailsActivity.mGrossAmountTxt = Utils.findRequiredViewAsType(view, R.id.gross_amount, "field 'mGrossAmountTxt'", TextView.class);
        ticketDetailsActivity.mTaxAmountLabelTxt = Utils.findRequiredViewAsType(view, R.id.tax_amount_label, "field 'mTaxAmountLabelTxt'", TextView.class);
        ticketDetailsActivity.mTaxAmountTxt = Utils.findRequiredViewAsType(view, R.id.tax_amount, "field 'mTaxAmountTxt'", TextView.class);
        ticketDetailsActivity.mFooterDividerView = Utils.findRequiredView(view, R.id.divider_view_footer_details_wrapper, "field 'mFooterDividerView'");
        ticketDetailsActivity.mCouponDateLabelTxt = Utils.findRequiredViewAsType(view, R.id.coupon_date_label, "field 'mCouponDateLabelTxt'", TextView.class);
        ticketDetailsActivity.mCouponDateTxt = Utils.findRequiredViewAsType(view, R.id.coupon_date, "field 'mCouponDateTxt'", TextView.class);
        ticketDetailsActivity.mCouponCostLabelTxt = Utils.findRequiredViewAsType(view, R.id.coupon_cost_label, "field 'mCouponCostLabelTxt'", TextView.class);
        ticketDetailsActivity.mCouponCostTxt = Utils.findRequiredViewAsType(view, R.id.coupon_cost, "field 'mCouponCostTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before it is cleared, so the fields can still be reset
        // through it.
        TicketDetailsActivity ticketDetailsActivity = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (ticketDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ticketDetailsActivity.mProgressBar = null;
        ticketDetailsActivity.mScrollView = null;
        ticketDetailsActivity.mFindSuccessCard = null;
        ticketDetailsActivity.mLinearAllViewsContainer = null;
        ticketDetailsActivity.mBarcodeLabelTxt = null;
        ticketDetailsActivity.mBarcodeText = null;
        ticketDetailsActivity.mInfoButton = null;
        ticketDetailsActivity.mInfoIndicatorImg = null;
        ticketDetailsActivity.mInfoDividerView = null;
        ticketDetailsActivity.mInfoTxt = null;
        ticketDetailsActivity.mStatusView = null;
        ticketDetailsActivity.mStatusImg = null;
        ticketDetailsActivity.mStatusMessageTxt = null;
        ticketDetailsActivity.mWinAmountLabelTxt = null;
        ticketDetailsActivity.mWinAmountTxt = null;
        ticketDetailsActivity.mGrossAmountLabelTxt = null;
        ticketDetailsActivity.mGrossAmountTxt = null;
        ticketDetailsActivity.mTaxAmountLabelTxt = null;
        ticketDetailsActivity.mTaxAmountTxt = null;
        ticketDetailsActivity.mFooterDividerView = null;
        ticketDetailsActivity.mCouponDateLabelTxt = null;
        ticketDetailsActivity.mCouponDateTxt = null;
        ticketDetailsActivity.mCouponCostLabelTxt = null;
        ticketDetailsActivity.mCouponCostTxt = null;
        // Removing the listener matters because the anonymous listener holds the activity; leaving
        // it in place would keep the activity reachable from the view.
        this.infoButtonView.setOnClickListener(null);
        this.infoButtonView = null;
        // Base bindings are released last, after this class has cleared its own fields.
        super.unbind();
    }
}
