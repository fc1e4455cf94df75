/*
 * Holds the main screen's pages in a list, in the order addFragment adds them. The pager's count
 * is the list's size, and position n returns the nth added fragment.
 */
package gr.dorberen.ui.scratch_second_chance.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages, in the order they are added. */
class TabFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
