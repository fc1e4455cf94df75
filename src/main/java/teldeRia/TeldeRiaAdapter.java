/*
 * Pager adapter that turns a list of tabs into pages and tab header views. Each tab's id chooses
 * the page fragment, its background color is returned by getTabColor, and its logo name selects
 * the header image. setTabs swaps in a new list and notifies the pager, which then reads getCount
 * and getItem again.
 */
package teldeRia;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.glide.GlideApp;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.kino.TeldeRiaTab;
import gr.dorberen.ui.statistics.kino.bonus.StatisticsKinoBonusFragment;
import gr.dorberen.ui.statistics.kino.columns.StatisticsKinoColumnsFragment;
import gr.dorberen.ui.statistics.kino.numbers.StatisticsKinoNumbersFragment;
import gr.dorberen.ui.statistics.kino.oddeven.StatisticsOddEvenFragment;

import java.util.ArrayList;
import java.util.List;

public class TeldeRiaAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount is 0 and getItem returns null until setTabs runs; entries are cast
     * to TeldeRiaTab when read.
     */
    private List tabs = new ArrayList();

    public TeldeRiaAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int pos) {
        // Positions past the end of the list, and ids other than 0 to 3, fall through to null.
        if (this.tabs.size() > pos) {
            int id = ((TeldeRiaTab) this.tabs.get(pos)).getId();

            if (id == 0) {
                return StatisticsKinoNumbersFragment.newInstance();
            } else if (id == 1) {
                return StatisticsKinoBonusFragment.newInstance();
            } else if (id == 2) {
                return StatisticsOddEvenFragment.newInstance();
            } else if (id == 3) {
                return StatisticsKinoColumnsFragment.newInstance();
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * The position must be below getCount(), because the list is indexed directly.
     */
    public int getTabColor(int tabPosition) {
        return ((TeldeRiaTab) this.tabs.get(tabPosition)).getBackroundColor();
    }

    public View createTabView(Context context, int position) {
        // Inflated with no parent, so the layout params that fill the tab are set explicitly
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, (ViewGroup) null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_logo);

        // Looks up the logo by the tab's logo name as a drawable in this app's package, shows a
        // placeholder picked by the tab id while it loads, and stops waiting after a 1000 ms
        // timeout.
        GlideApp.with(context).load(context.getResources()
                .getIdentifier(((TeldeRiaTab) this.tabs.get(position)).getLogo(),
                        "drawable", context.getPackageName()))
                .placeholder(ViewUtils.getIconForType(((TeldeRiaTab) this.tabs.get(position)).getId()))
                .timeout(1000).into(imageView);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Keeps the given list reference itself, not a copy, then asks the pager to refresh.
     */
    public void setTabs(List tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }
}
