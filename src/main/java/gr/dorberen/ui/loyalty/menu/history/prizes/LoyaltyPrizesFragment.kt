package gr.dorberen.ui.loyalty.menu.history.prizes

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import gr.dorberen.R
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.databinding.FragmentLoyaltyPrizesBinding
import gr.dorberen.domain.loyalty.prize.Prize
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.utils.navigation.NavigationHelper
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The history's prizes tab: the member's won prizes as the server lists them. A tap keeps the
 * prize in [LoyaltyUserManager.currentPrize] and opens its details.
 */
class LoyaltyPrizesFragment : BaseBindingFragment<FragmentLoyaltyPrizesBinding>() {

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var loyaltyUserManager: LoyaltyUserManager

    private val prizesAdapter = LoyaltyPrizesAdapter(::onPrizeClicked)

    override fun inflateBinding() = FragmentLoyaltyPrizesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.prizesRecycler.adapter = prizesAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed call leaves the list empty, as an empty history does.
            val history = runCatching { loyaltyRepository.getWonPrizes() }.getOrNull()
            // runCatching also catches the cancellation when the view goes first; stop here then.
            ensureActive()
            binding.progressBar.visibility = View.GONE
            binding.lastUpdatedTxt.text = history?.lastUpdatedDate
            prizesAdapter.setItems(history?.prizes.orEmpty())
        }
    }

    private fun onPrizeClicked(prize: Prize) {
        loyaltyUserManager.currentPrize = prize
        NavigationHelper.navigate(findNavController(), R.id.loyaltyPrizeDetailsFragment)
    }
}
