/*
 * Maps ticket status code strings to display resources: message text, an icon, a text color and a
 * badge background color. Text and colors are stored as compiled R ids, while icons are stored as
 * drawable names and resolved at run time through getIdentifier. The color getters fall back to a
 * default for unknown codes. The text getters need a listed code, so hasStatusText is the guard to
 * call first.
 */
package app.game.status;

import android.content.Context;

import gr.dorberen.R;
import java.util.HashMap;

public abstract class GameStatusResources {

    /**
     * Maps a status code to a string resource id; its key set decides what hasStatusText accepts.
     */
    private static final HashMap TEXT_RES_IDS = new HashMap();
    /**
     * Holds drawable names rather than ids; getDrawableId turns a name into an id at call time.
     */
    private static final HashMap DRAWABLE_NAMES = new HashMap();
    /**
     * Several codes share a color; for example, 101, 106, 107, 109 and 112 all map to status_won.
     */
    private static final HashMap COLOR_RES_IDS = new HashMap();
    /**
     * Only 101, 102, 106, 107, 108, 109 and 112 use status_text_light; every other listed code
     * uses badge_accent, which is also the fallback in getBackgroundColor.
     */
    private static final HashMap BG_COLOR_RES_IDS = new HashMap();
    /**
     * Four codes are flagged here; only the presence of a key matters, since every value is true.
     */
    private static final HashMap SPECIAL_CODES = new HashMap();

    static {
        TEXT_RES_IDS.put("100", R.string.status_100);
        TEXT_RES_IDS.put("101", R.string.status_101);
        TEXT_RES_IDS.put("102", R.string.status_102);
        TEXT_RES_IDS.put("103", R.string.status_103);
        TEXT_RES_IDS.put("106", R.string.status_106);
        TEXT_RES_IDS.put("107", R.string.status_107);
        TEXT_RES_IDS.put("108", R.string.status_108);
        TEXT_RES_IDS.put("109", R.string.status_109);
        TEXT_RES_IDS.put("117", R.string.status_117);
        TEXT_RES_IDS.put("112", R.string.status_112);
        TEXT_RES_IDS.put("134", R.string.status_134);
        TEXT_RES_IDS.put("1732", R.string.status_1732);
        TEXT_RES_IDS.put("1733", R.string.status_1733);
        TEXT_RES_IDS.put("135", R.string.status_135);
        TEXT_RES_IDS.put("160", R.string.status_160);
        TEXT_RES_IDS.put("1633", R.string.status_1633);
        TEXT_RES_IDS.put("1736", R.string.status_1736);
        TEXT_RES_IDS.put("1737", R.string.status_1737);
        TEXT_RES_IDS.put("1634", R.string.status_1634);
        TEXT_RES_IDS.put("1531", R.string.status_1531);
        TEXT_RES_IDS.put("1801", R.string.status_1801);
        TEXT_RES_IDS.put("1504", R.string.status_1504);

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

        COLOR_RES_IDS.put("100", R.color.status_open);
        COLOR_RES_IDS.put("101", R.color.status_won);
        COLOR_RES_IDS.put("102", R.color.status_lost);
        COLOR_RES_IDS.put("103", R.color.status_open);
        COLOR_RES_IDS.put("106", R.color.status_won);
        COLOR_RES_IDS.put("107", R.color.status_won);
        COLOR_RES_IDS.put("108", R.color.status_lost);
        COLOR_RES_IDS.put("109", R.color.status_won);
        COLOR_RES_IDS.put("112", R.color.status_won);
        COLOR_RES_IDS.put("117", R.color.status_neutral);
        COLOR_RES_IDS.put("134", R.color.status_open);
        COLOR_RES_IDS.put("135", R.color.status_neutral);
        COLOR_RES_IDS.put("160", R.color.status_neutral);
        COLOR_RES_IDS.put("1732", R.color.status_neutral);
        COLOR_RES_IDS.put("1733", R.color.status_neutral);
        COLOR_RES_IDS.put("1633", R.color.status_open);
        COLOR_RES_IDS.put("1736", R.color.status_open);
        COLOR_RES_IDS.put("1737", R.color.status_open);
        COLOR_RES_IDS.put("1634", R.color.status_open);
        COLOR_RES_IDS.put("1531", R.color.status_open);
        COLOR_RES_IDS.put("1801", R.color.status_open);
        COLOR_RES_IDS.put("1504", R.color.status_neutral);

        BG_COLOR_RES_IDS.put("100", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("101", R.color.status_text_light);
        BG_COLOR_RES_IDS.put("102", R.color.status_text_light);
        BG_COLOR_RES_IDS.put("103", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("106", R.color.status_text_light);
        BG_COLOR_RES_IDS.put("107", R.color.status_text_light);
        BG_COLOR_RES_IDS.put("108", R.color.status_text_light);
        BG_COLOR_RES_IDS.put("109", R.color.status_text_light);
        BG_COLOR_RES_IDS.put("112", R.color.status_text_light);
        BG_COLOR_RES_IDS.put("117", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("134", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("135", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("160", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1732", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1733", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1633", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1736", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1737", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1634", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1531", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1801", R.color.badge_accent);
        BG_COLOR_RES_IDS.put("1504", R.color.badge_accent);

        SPECIAL_CODES.put("1737", true);
        SPECIAL_CODES.put("1634", true);
        SPECIAL_CODES.put("1531", true);
        SPECIAL_CODES.put("1801", true);
    }

    /**
     * An unknown or null code falls back to status_neutral; for example, "102" gives status_lost
     * and "999" gives status_neutral.
     */
    public static int getTextColor(String code) {
        return COLOR_RES_IDS.get(code) == null ? R.color.status_neutral : ((Integer) COLOR_RES_IDS.get(code)).intValue();
    }

    /**
     * The result is 0 when getIdentifier finds no drawable with the looked-up name, so callers
     * should treat 0 as no icon.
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
     * statusCode must be a key in TEXT_RES_IDS; otherwise get returns null and unboxing it throws
     * NullPointerException.
     */
    public static String getStatusText(Context context, String statusCode) {
        return context.getResources().getString(
                ((Integer)TEXT_RES_IDS.get(statusCode)).intValue());
    }

    /**
     * winningAmount is also the format argument. A value of 1 selects status_open_single and -1
     * selects status_open_none, and both ignore statusCode. Any other value, e.g. ("101", 5),
     * formats status_101 with 5, so statusCode must be listed or the unboxing throws.
     */
    public static String getFormattedStatusText(Context context, String statusCode, int winningAmount) {
        String text;
        if(winningAmount == 1) {
            text = context.getResources().getString(
                    R.string.status_open_single, winningAmount);
        } else if(winningAmount == -1) {
            text = context.getResources().getString(
                    R.string.status_open_none);
        } else {
            text = context.getResources().getString(
                    ((Integer)TEXT_RES_IDS.get(statusCode)).intValue(), winningAmount);
        }

        return text;
    }

    /**
     * An unknown code falls back to badge_accent; for example, "101" gives status_text_light and
     * "999" gives badge_accent.
     */
    public static int getBackgroundColor(String ticketStatus) {
        return BG_COLOR_RES_IDS.get(ticketStatus) == null ? R.color.badge_accent : ((Integer) BG_COLOR_RES_IDS.get(ticketStatus)).intValue();
    }

    /**
     * Check this before getStatusText, or before getFormattedStatusText when the amount is neither
     * 1 nor -1, to avoid the NullPointerException on unlisted codes.
     */
    public static boolean hasStatusText(String statusCode) {
        return TEXT_RES_IDS.containsKey(statusCode);
    }

}
