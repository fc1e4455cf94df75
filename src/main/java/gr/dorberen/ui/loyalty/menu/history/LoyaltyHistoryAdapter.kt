/*
 * Keeps the history's tab pages in a list: the pager's page count is the list's size, and each
 * position returns the fragment added at that index.
 */
package gr.dorberen.ui.loyalty.menu.history

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The history's tab pages, in the order they are added. */
class LoyaltyHistoryAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
