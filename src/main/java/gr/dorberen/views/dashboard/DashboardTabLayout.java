/*
 * Reads how many tabs should show at once from XML, then, in constructor order, uses that count to
 * size each scrollable tab from the display width.
 */
package gr.dorberen.views.dashboard;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import res.StyleableAttrs;

public class DashboardTabLayout extends TabLayout {

    private int visibleTabCount = 0;

    public DashboardTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        // Must run after readAttributes, because it reads visibleTabCount.
        applyScrollableTabWidth();
    }

    private void readAttributes(AttributeSet attrs) {
        // With no attributes visibleTabCount stays 0, and the width step falls back to 4 tabs.
        if (attrs == null) return;
        TypedArray attr = getContext().obtainStyledAttributes(attrs, StyleableAttrs.TAB_LAYOUT_ATTRS);
        try {
            // Number of tabs visible at once; defaults to 4.
            visibleTabCount = attr.getInt(0, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the array is recycled even if reading fails.
        attr.recycle();
    }

    private void applyScrollableTabWidth() {
        // Sets TabLayout's private minimum scrollable tab width via reflection so that
        // the visible tabs share the screen width minus 16dp.
        int tabs = visibleTabCount > 0 ? visibleTabCount : 4;
        try {
            Field f = TabLayout.class.getDeclaredField("scrollableTabMinWidth");
            f.setAccessible(true);
            // Holds pixels despite its name, matching dpToPx's pixel result; e.g. 1080px wide,
            // 48px padding, 4 tabs gives (1080-48)/4 = 258px.
            int screenDp = getContext().getResources().getDisplayMetrics().widthPixels;
            int paddingDp = ViewUtils.dpToPx(getContext(), 16);
            f.set(this, (screenDp - paddingDp) / tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
