/*
 * Re-exports R.id values under the names the loyalty and second-chance screens use, so their
 * lookups compile against one holder. Each constant equals the R.id field it copies, fixed at
 * compile time.
 */
package gr.dorberen;

/**
 * The view ids the loyalty and second-chance screens look up, under the name they use for R.id.
 */
public final class ViewIds {

    /**
     * Because these are copies, they must stay in step with the layouts. If an id is removed from
     * the layouts, this class stops compiling instead of a lookup failing at run time.
     */
    public static final int backgroundLayout = R.id.backgroundLayout;
    public static final int closeBtn = R.id.closeBtn;
    public static final int closeImageView = R.id.closeImageView;
    public static final int confirmButton = R.id.confirmButton;
    public static final int dismissTextView = R.id.dismissTextView;
    public static final int fab = R.id.fab;
    public static final int heroImageView = R.id.heroImageView;
    public static final int informationView = R.id.informationView;
    public static final int loadingUIGroup = R.id.loadingUIGroup;
    public static final int loyalty_remember_subscription = R.id.loyalty_remember_subscription;
    public static final int promoActionBtn = R.id.promoActionBtn;
    public static final int promoContentLayout = R.id.promoContentLayout;
    public static final int promoDescriptionTxt = R.id.promoDescriptionTxt;
    /**
     * promoImage and promoImg are different resource names with different ids, so a lookup with
     * the wrong one finds another view or none.
     */
    public static final int promoImage = R.id.promoImage;
    public static final int promoImg = R.id.promoImg;
    public static final int promoMessageLayout = R.id.promoMessageLayout;
    public static final int promoRootLayout = R.id.promoRootLayout;
    public static final int promoTitleTxt = R.id.promoTitleTxt;
    public static final int promo_message_action_btn = R.id.promo_message_action_btn;
    public static final int promo_message_body = R.id.promo_message_body;
    public static final int promo_message_card = R.id.promo_message_card;
    public static final int promo_message_image = R.id.promo_message_image;
    public static final int promo_message_root = R.id.promo_message_root;
    public static final int promo_message_title = R.id.promo_message_title;
    public static final int subscriptionToggleView = R.id.subscriptionToggleView;
    public static final int tab_icon = R.id.tab_icon;
    public static final int tab_text = R.id.tab_text;
    public static final int toolbarView = R.id.toolbarView;

    /**
     * Private, so the holder is used only through its static fields.
     */
    private ViewIds() {
    }
}
