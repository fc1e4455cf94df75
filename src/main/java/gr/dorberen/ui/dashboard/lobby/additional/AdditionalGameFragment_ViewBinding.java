/*
 * Binds the three views AdditionalGameFragment marks with @BindView by looking them up by id in
 * the inflated layout, and clears them again on unbind.
 */
package gr.dorberen.ui.dashboard.lobby.additional;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.utils.layout.NonSwipeableViewPager;
import gr.dorberen.views.NoScrollRecycler;

public class AdditionalGameFragment_ViewBinding implements Unbinder {
	private AdditionalGameFragment target;

	public AdditionalGameFragment_ViewBinding(final AdditionalGameFragment target, final View source) {
		this.target = target;

		// Throws if the id is missing or the view has another type, and names the field in the
		// message.
		target.mBannersView = Utils.findRequiredViewAsType(source, R.id.bannerRecycler, "field 'mBannersView'", NoScrollRecycler.class);
		target.mGameCategoriesTabLayout = Utils.findRequiredViewAsType(source, R.id.game_categories, "field 'mGameCategoriesTabLayout'", TabLayout.class);
		target.mCategoriesPager = Utils.findRequiredViewAsType(source, R.id.categories_pager, "field 'mCategoriesPager'", NonSwipeableViewPager.class);

	}

	@Override
	public void unbind() {
		final AdditionalGameFragment target = this.target;
		if (target == null) {
			// A second unbind throws, because the first one set target to null.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mBannersView = null;
		target.mGameCategoriesTabLayout = null;
		target.mCategoriesPager = null;

	}
}
