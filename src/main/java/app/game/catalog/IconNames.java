/*
 * Maps info types 1 to 5 to drawable names; getIconName returns null for any other type, because
 * SparseArray.get yields null for an absent key.
 */
package app.game.catalog;

import android.util.SparseArray;

public abstract class IconNames {

    private static final SparseArray ICON_NAMES = new SparseArray();

    static {
        ICON_NAMES.put(1, "ic_info");
        ICON_NAMES.put(2, "ic_statistics");
        ICON_NAMES.put(3, "ic_past_results");
        ICON_NAMES.put(4, "ic_share");
        ICON_NAMES.put(5, "ic_mona_zyga");
    }

    public static String getIconName (int infoType) {
        return (String) ICON_NAMES.get(infoType);
    }

}
