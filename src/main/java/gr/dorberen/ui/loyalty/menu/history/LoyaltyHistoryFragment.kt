/*
 * Builds a two-tab history screen. Once the view exists, it fills a LoyaltyHistoryAdapter with a
 * prizes page and then a points-history page, and sets that adapter on the view pager. It then
 * attaches a TabLayoutMediator whose strategy names each tab from the history_titles string array
 * by pager position. The order of the pages and the order of the titles must match.
 */
package gr.dorberen.ui.loyalty.menu.history

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyHistoryBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.menu.history.points.LoyaltyPointsHistoryFragment
import gr.dorberen.ui.loyalty.menu.history.prizes.LoyaltyPrizesFragment

class LoyaltyHistoryFragment : BaseBindingFragment<FragmentLoyaltyHistoryBinding>() {

    override fun inflateBinding() = FragmentLoyaltyHistoryBinding.inflate(layoutInflater)

    private var viewCache: MutableMap<Int, Any>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    /**
     * Reads binding views, so it must run after super.onViewCreated has created the binding.
     */
    private fun setupViewPager() {
        val tabTitles = resources.getStringArray(R.array.history_titles)
        // Page order sets the positions: 0 is prizes and 1 is points history. Any page added here
        // needs a title at the same index in history_titles.
        val frags = LoyaltyHistoryAdapter(this).apply {
            addFragment(LoyaltyPrizesFragment())
            addFragment(LoyaltyPointsHistoryFragment())
        }

        binding.historyViewpager.apply {
            adapter = frags
        }

        // Once attach() is called, the tabs are built from the adapter's page count and stay in
        // step with the pager's selected page.
        TabLayoutMediator(
            binding.tabLayout, binding.historyViewpager,
            TabTitleConfigurator(tabTitles)
        ).attach()
    }

    class TabTitleConfigurator(private val titles: Array<String>) :
        TabLayoutMediator.TabConfigurationStrategy {
        /**
         * The pager position is used directly as an index, so position 1 shows titles[1]. A title
         * array shorter than the page count throws here.
         */
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
