package app.game.status;

import android.content.Context;

import java.util.HashMap;

/**
 * Maps string ticket status codes to text, icon, text colour and background colour resources.
 */
public abstract class GameStatusResources {

    private static final HashMap TEXT_RES_IDS = new HashMap();
    private static final HashMap DRAWABLE_NAMES = new HashMap();
    private static final HashMap COLOR_RES_IDS = new HashMap();
    private static final HashMap BG_COLOR_RES_IDS = new HashMap();
    private static final HashMap SPECIAL_CODES = new HashMap();

    static {
        // TEXT_RES_IDS, DRAWABLE_NAMES, COLOR_RES_IDS and BG_COLOR_RES_IDS share the same 22
        // codes. A new code needs an entry in all four.
        TEXT_RES_IDS.put("100", 2131951933);
        TEXT_RES_IDS.put("101", 2131952062);
        TEXT_RES_IDS.put("102", 2131951861);
        TEXT_RES_IDS.put("103", 2131951659);
        TEXT_RES_IDS.put("106", 2131951648);
        TEXT_RES_IDS.put("107", 2131952064);
        TEXT_RES_IDS.put("108", 2131951860);
        TEXT_RES_IDS.put("109", 2131951647);
        TEXT_RES_IDS.put("117", 2131951822);
        TEXT_RES_IDS.put("112", 2131952063);
        TEXT_RES_IDS.put("134", 2131952058);
        TEXT_RES_IDS.put("1732", 2131951691);
        TEXT_RES_IDS.put("1733", 2131951864);
        TEXT_RES_IDS.put("135", 2131951654);
        TEXT_RES_IDS.put("160", 2131952059);
        TEXT_RES_IDS.put("1633", 2131951732);
        TEXT_RES_IDS.put("1736", 2131951731);
        TEXT_RES_IDS.put("1737", 2131951770);
        TEXT_RES_IDS.put("1634", 2131951773);
        TEXT_RES_IDS.put("1531", 2131951772);
        TEXT_RES_IDS.put("1801", 2131951771);
        TEXT_RES_IDS.put("1504", 2131951747);

        DRAWABLE_NAMES.put("100", "ic_open_status");
        DRAWABLE_NAMES.put("101", "ic_won_status");
        DRAWABLE_NAMES.put("102", "ic_lost_status");
        DRAWABLE_NAMES.put("103", "ic_cancelled_status");
        DRAWABLE_NAMES.put("106", "ic_already_paid_status");
        DRAWABLE_NAMES.put("107", "ic_won_and_open_status");
        DRAWABLE_NAMES.put("108", "ic_lost_and_open_status");
        DRAWABLE_NAMES.put("109", "ic_already_paid_status");
        DRAWABLE_NAMES.put("117", "ic_not_available_status");
        DRAWABLE_NAMES.put("112", "ic_won_status");
        DRAWABLE_NAMES.put("134", "ic_contact_store_status");
        DRAWABLE_NAMES.put("135", "ic_cancelled_status");
        DRAWABLE_NAMES.put("160", "ic_open_status");
        DRAWABLE_NAMES.put("1732", "ic_contact_store_status");
        DRAWABLE_NAMES.put("1733", "ic_contact_store_status");
        DRAWABLE_NAMES.put("1633", "ic_contact_store_status");
        DRAWABLE_NAMES.put("1736", "ic_not_available_status");
        DRAWABLE_NAMES.put("1737", "ic_contact_store_status");
        DRAWABLE_NAMES.put("1634", "ic_contact_store_status");
        DRAWABLE_NAMES.put("1531", "ic_contact_store_status");
        DRAWABLE_NAMES.put("1801", "ic_contact_store_status");
        DRAWABLE_NAMES.put("1504", "ic_contact_store_status");

        COLOR_RES_IDS.put("100", 2131099788);
        COLOR_RES_IDS.put("101", 2131099787);
        COLOR_RES_IDS.put("102", 2131099789);
        COLOR_RES_IDS.put("103", 2131099788);
        COLOR_RES_IDS.put("106", 2131099787);
        COLOR_RES_IDS.put("107", 2131099787);
        COLOR_RES_IDS.put("108", 2131099789);
        COLOR_RES_IDS.put("109", 2131099787);
        COLOR_RES_IDS.put("112", 2131099787);
        COLOR_RES_IDS.put("117", 2131099785);
        COLOR_RES_IDS.put("134", 2131099788);
        COLOR_RES_IDS.put("135", 2131099785);
        COLOR_RES_IDS.put("160", 2131099785);
        COLOR_RES_IDS.put("1732", 2131099785);
        COLOR_RES_IDS.put("1733", 2131099785);
        COLOR_RES_IDS.put("1633", 2131099788);
        COLOR_RES_IDS.put("1736", 2131099788);
        COLOR_RES_IDS.put("1737", 2131099788);
        COLOR_RES_IDS.put("1634", 2131099788);
        COLOR_RES_IDS.put("1531", 2131099788);
        COLOR_RES_IDS.put("1801", 2131099788);
        COLOR_RES_IDS.put("1504", 2131099785);

        BG_COLOR_RES_IDS.put("100", 2131099709);
        BG_COLOR_RES_IDS.put("101", 2131099786);
        BG_COLOR_RES_IDS.put("102", 2131099786);
        BG_COLOR_RES_IDS.put("103", 2131099709);
        BG_COLOR_RES_IDS.put("106", 2131099786);
        BG_COLOR_RES_IDS.put("107", 2131099786);
        BG_COLOR_RES_IDS.put("108", 2131099786);
        BG_COLOR_RES_IDS.put("109", 2131099786);
        BG_COLOR_RES_IDS.put("112", 2131099786);
        BG_COLOR_RES_IDS.put("117", 2131099709);
        BG_COLOR_RES_IDS.put("134", 2131099709);
        BG_COLOR_RES_IDS.put("135", 2131099709);
        BG_COLOR_RES_IDS.put("160", 2131099709);
        BG_COLOR_RES_IDS.put("1732", 2131099709);
        BG_COLOR_RES_IDS.put("1733", 2131099709);
        BG_COLOR_RES_IDS.put("1633", 2131099709);
        BG_COLOR_RES_IDS.put("1736", 2131099709);
        BG_COLOR_RES_IDS.put("1737", 2131099709);
        BG_COLOR_RES_IDS.put("1634", 2131099709);
        BG_COLOR_RES_IDS.put("1531", 2131099709);
        BG_COLOR_RES_IDS.put("1801", 2131099709);
        BG_COLOR_RES_IDS.put("1504", 2131099709);

        SPECIAL_CODES.put("1737", true);
        SPECIAL_CODES.put("1634", true);
        SPECIAL_CODES.put("1531", true);
        SPECIAL_CODES.put("1801", true);
    }

    /**
     * Unknown or null codes get the default 2131099785, the same value "117" and "135" use.
     */
    public static int getTextColor(String code) {
        return COLOR_RES_IDS.get(code) == null ? 2131099785 : ((Integer) COLOR_RES_IDS.get(code)).intValue();
    }

    /**
     * Unknown codes give an empty name, so getIdentifier returns 0.
     */
    public static int getDrawableId(Context context, String code) {
        String resName = (String) DRAWABLE_NAMES.get(code);
        if(resName == null) {
            resName = "";
        }
        int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());

        return resId;
    }

    /**
     * A code missing from TEXT_RES_IDS unboxes null and throws NullPointerException. Check
     * hasStatusText first.
     */
    public static String getStatusText(Context context, String statusCode) {
        return context.getResources().getString(
                ((Integer)TEXT_RES_IDS.get(statusCode)).intValue());
    }

    /**
     * An amount of 1 or -1 selects a fixed string and ignores statusCode. Any other amount is
     * formatted into the status text, so 5 with "101" formats the "101" string with 5.
     */
    public static String getFormattedStatusText(Context context, String statusCode, int winningAmount) {
        String text;
        if(winningAmount == 1) {
            text = context.getResources().getString(
                    2131951935, winningAmount);
        } else if(winningAmount == -1) {
            text = context.getResources().getString(
                    2131951934);
        } else {
            // Unknown codes throw here just as in getStatusText. If the string has no placeholder,
            // the amount is ignored by formatting.
            text = context.getResources().getString(
                    ((Integer)TEXT_RES_IDS.get(statusCode)).intValue(), winningAmount);
        }

        return text;
    }

    /**
     * Unknown or null statuses fall back to 2131099709, the background most non-winning codes use.
     */
    public static int getBackgroundColor(String ticketStatus) {
        return BG_COLOR_RES_IDS.get(ticketStatus) == null ? 2131099709 : ((Integer) BG_COLOR_RES_IDS.get(ticketStatus)).intValue();
    }

    /**
     * Call this before either text method to avoid the unboxing failure.
     */
    public static boolean hasStatusText(String statusCode) {
        return TEXT_RES_IDS.containsKey(statusCode);
    }

}
