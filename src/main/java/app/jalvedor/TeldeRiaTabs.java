/*
 * Builds four tab descriptors from three parallel static arrays. Each tab takes its colour, logo
 * name and tab name from the same index and uses that index as its id.
 */
package app.jalvedor;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.kino.TeldeRiaTab;

import java.util.ArrayList;
import java.util.List;

public abstract class TeldeRiaTabs {

    private static String[] logoNames = new String[]{"kino_logo", "kino_bonus_logo", "sidebets_odds_evens_no_padding", "sidebets_columns_no_padding"};
    private static String[] tabNames = new String[]{"KINO_NUMBERS", "KINO_BONUS", "SIDEBETS_ODDEVEN", "SIDEBETS_COLUMNS"};
    private static int[] tabColors = new int[]{R.color.orange, R.color.kino_bonus_color, R.color.blue, R.color.violet};

    public static List<TeldeRiaTab> createKinoTabs() {

        List<TeldeRiaTab> items = new ArrayList<TeldeRiaTab>();
        int i=0;
        // The bound is fixed at 4, so each array must keep at least four entries in matching
        // order. Index 0 gives the R.color.orange tab named KINO_NUMBERS with id 0.
        while (i<4) {
            TeldeRiaTab item = new TeldeRiaTab();
            item.setBackroundColor(tabColors[i]);
            item.setLogo(logoNames[i]);
            item.setName(tabNames[i]);
            item.setId(i);
            items.add(item);
            i++;
        }

        return items;
    }

}
