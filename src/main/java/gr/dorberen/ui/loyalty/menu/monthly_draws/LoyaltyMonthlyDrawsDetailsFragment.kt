/*
 * Shows the details of one monthly draw picked on the list screen. The draw arrives through
 * navigation arguments, and its date and title go into two text views. A fixed list of six prizes
 * fills a recycler through PrizeAdapter. The options menu adds a share action that sends a string
 * resource through GameNavigator.shareText.
 */
package gr.dorberen.ui.loyalty.menu.monthly_draws

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.navArgs
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyMonthlyDrawsDetailsBinding
import gr.dorberen.domain.loyalty.monthly_draw_prize.MonthlyDrawPrize
import gr.dorberen.ui.base.BaseBindingFragment
import app.jalvedor.GameNavigator

class LoyaltyMonthlyDrawsDetailsFragment: BaseBindingFragment<FragmentLoyaltyMonthlyDrawsDetailsBinding>() {

    private val prizesAdapter = PrizeAdapter()

    /**
     * Read lazily from the fragment's arguments on first access. It is only usable once the
     * fragment holds its arguments bundle, and a missing bundle fails at that first read.
     */
    private val args by navArgs<MonthlyDrawDetailsArgs>()

    private fun setupViews(){
        binding.topPrizesOfTheNextMonthlyDrawsRecycler.adapter = prizesAdapter
        binding.dateOfTheMonthlyDrawTxt.text = args.monthlyDraw.date
        binding.monthlyDrawTxt.text = args.monthlyDraw.title

    }

    private fun loadPrizes(){
        val list = listOf(
            MonthlyDrawPrize("KINO1", "KINO1", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO2", "KINO2", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO3", "KINO3", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO4", "KINO4", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO5", "KINO5", R.drawable.ic_avatar, "0"),
            MonthlyDrawPrize("KINO6", "KINO6", R.drawable.ic_avatar, "0")
        )
        prizesAdapter.setItems(list)
    }

    override fun inflateBinding() = FragmentLoyaltyMonthlyDrawsDetailsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment framework never calls onCreateOptionsMenu or
        // onOptionsItemSelected, so the share item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_kino_draw, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the click, while false leaves any other menu item for the
        // activity or other fragments to handle.
        return when (item.itemId) {
            R.id.share ->
            {
                val shareTxt = getString(R.string.wheel_prize_share_txt)
                GameNavigator.shareText(requireContext(), shareTxt)
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached to the recycler before loadPrizes hands it items.
        setupViews()
        loadPrizes()
    }
}
