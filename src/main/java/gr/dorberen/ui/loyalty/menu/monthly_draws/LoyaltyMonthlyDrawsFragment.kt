/*
 * Lists recent monthly draws under a row of top prizes. Two recyclers get their adapters first,
 * then fixed lists of six prizes and four draws are pushed into them, and the progress overlay is
 * hidden. Tapping a draw row calls back into the fragment with that row's MonthlyDraw. The
 * fragment wraps the draw in a navigation action and moves to the details screen, which reads it
 * back from its navigation arguments.
 */
package gr.dorberen.ui.loyalty.menu.monthly_draws

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyMonthlyDrawsBinding
import gr.dorberen.domain.loyalty.monthly_draw.MonthlyDraw
import gr.dorberen.domain.loyalty.monthly_draw_prize.MonthlyDrawPrize
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.utils.navigation.NavigationHelper

class LoyaltyMonthlyDrawsFragment : BaseBindingFragment<FragmentLoyaltyMonthlyDrawsBinding>() {

    private val prizesAdapter = PrizeAdapter()
    /**
     * The adapter receives a function reference, so each tap on a row reaches
     * onMonthlyDrawClickListener with that row's item. Both adapters are fields built with the
     * fragment, not with its view.
     */
    private val monthlyDrawsAdapter = MonthlyDrawAdapter(::onMonthlyDrawClickListener)

    private fun onMonthlyDrawClickListener(item: MonthlyDraw) {
        // The action carries the tapped draw as an argument, and the details screen reads its date
        // and title from it.
        val action = MonthlyDrawsDirections.toMonthlyDrawDetails(item)
        NavigationHelper.navigate(findNavController(), action, R.id.loyaltyMonthlyDrawsFragment)
    }


    private fun setupRecyclers(){
        binding.topPrizesOfTheNextMonthlyDrawsRecycler.adapter = prizesAdapter
        binding.mostRecentMonthlyDrawsRecycler.adapter = monthlyDrawsAdapter
    }

    private fun setupEmptyState() {
    }

    private fun loadDemoData(){
        val prizesList = listOf(
            MonthlyDrawPrize("KINO1", "KINO1", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO2", "KINO2", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO3", "KINO3", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO4", "KINO4", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO5", "KINO5", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO6", "KINO6", R.drawable.ic_avatar, "0")
        )
        prizesAdapter.setItems(prizesList)

        val monthlyDrawsList = listOf(
            MonthlyDraw("KINO1", "KINO1", "22 September 2020"),
            MonthlyDraw("KINO1", "KINO1", "22 September 2020"),
            MonthlyDraw("KINO1", "KINO1", "22 September 2020"),
            MonthlyDraw("KINO1", "KINO1", "22 September 2020")
        )
        monthlyDrawsAdapter.setItems(monthlyDrawsList)

        // The progress bar and its background are hidden only after both lists are set, so the
        // overlay stays until content is in place.
        binding.progressBar.visibility = View.GONE
        binding.progressBarBackground.visibility = View.GONE
    }


    override fun inflateBinding() = FragmentLoyaltyMonthlyDrawsBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must be attached before loadDemoData fills them and hides the progress views.
        setupRecyclers()

        loadDemoData()

        setupEmptyState()
    }
}
