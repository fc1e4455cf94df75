/*
 * Resolves an info type from 1 to 6 into three Android resource ids: an icon drawable, a title
 * string and a details string. Each method reads a resource name from its SparseArray and passes
 * it to Resources.getIdentifier along with the app package. The three tables share the same keys,
 * so one info type gives a matching icon, title and details.
 */
package app.game.catalog;

import android.content.Context;
import android.util.SparseArray;

public abstract class InfoResourceLookup {

    private static final SparseArray ICON_NAMES = new SparseArray();
    private static final SparseArray TITLE_NAMES = new SparseArray();
    private static final SparseArray DETAILS_NAMES = new SparseArray();

    static {
        ICON_NAMES.put(  3, "ic_manual");
        ICON_NAMES.put(  1, "ic_favorite");
        ICON_NAMES.put(  2, "ic_random");
        ICON_NAMES.put(  5, "ic_stats_play");
        ICON_NAMES.put(  4, "ic_geolocation");
        ICON_NAMES.put(  6, "ic_random_20");

        TITLE_NAMES.put( 3, "info_manual_title");
        TITLE_NAMES.put(1, "info_favorite_title");
        TITLE_NAMES.put(2, "info_random_title");
        TITLE_NAMES.put(5, "info_statistics_title");
        TITLE_NAMES.put(4, "info_geolocation_title");
        TITLE_NAMES.put(6, "info_random20_title");

        DETAILS_NAMES.put( 3, "info_manual_details");
        DETAILS_NAMES.put(1, "info_favorite_details");
        DETAILS_NAMES.put(2, "info_random_details");
        DETAILS_NAMES.put(5, "info_statistics_details");
        DETAILS_NAMES.put(4, "info_geolocation_details");
        DETAILS_NAMES.put(6, "info_random20_details");
    }


    public static int getDetailsResId(Context context, int infoType) {
        String resName = (String) DETAILS_NAMES.get(infoType);
        // An unlisted type gives a null name, which is replaced so getIdentifier never receives
        // null; callers get 0 whenever getIdentifier finds no match.
        if(resName == null) {
            resName = "";
        }
        int resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());

        return resId;
    }

    /**
     * Same lookup against the drawable type; for example, infoType 2 resolves the name ic_random.
     */
    public static int getIconResId(Context context, int infoType) {
        String resName = (String) ICON_NAMES.get(infoType);
        if(resName == null) {
            resName = "";
        }
        int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());

        return resId;
    }

    /**
     * Same lookup against string resources; for example, infoType 6 resolves info_random20_title.
     */
    public static int getTitleResId(Context context, int infoType) {
        String resName = (String) TITLE_NAMES.get(infoType);
        if(resName == null) {
            resName = "";
        }
        int resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());

        return resId;
    }


}
