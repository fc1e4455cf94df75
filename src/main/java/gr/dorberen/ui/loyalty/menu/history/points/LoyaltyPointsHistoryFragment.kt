/*
 * Loads the member's draw participations once the view exists and fills the points tab's texts
 * from the result. The load runs in the view lifecycle's scope, so destroying the view cancels it.
 * The spinner is hidden after any load that was not cancelled, whether or not it succeeded.
 */
package gr.dorberen.ui.loyalty.menu.history.points

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import gr.dorberen.R
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.databinding.FragmentLoyaltyPointsHistoryBinding
import gr.dorberen.ui.base.BaseBindingFragment
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The history's points tab: the member's participations in the monthly and weekly draws, each
 * shown only when the server says so.
 */
class LoyaltyPointsHistoryFragment : BaseBindingFragment<FragmentLoyaltyPointsHistoryBinding>() {

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    override fun inflateBinding() = FragmentLoyaltyPointsHistoryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure from the repository becomes null, so a failed load takes the same path
            // as an empty answer.
            val participation = runCatching { loyaltyRepository.getParticipations() }.getOrNull()
            // runCatching also catches the cancellation when the view goes first; stop here then.
            ensureActive()
            binding.progressBar.visibility = View.GONE
            // On null this code sets no counts and no update date, and only hides the spinner.
            if (participation == null) return@launch
            // Each count is formatted into its string resource. Its visibility follows the
            // matching show flag from the server, so a hidden count still gets its text.
            binding.monthlyParticipationsTxt.text =
                getString(R.string.monthly_participations_txt, participation.monthlyParticipation)
            binding.monthlyParticipationsTxt.visibility =
                if (participation.showMonthlyParticipations) View.VISIBLE else View.GONE
            binding.weeklyParticipationsTxt.text =
                getString(R.string.weekly_participations_txt, participation.weeklyParticipation)
            binding.weeklyParticipationsTxt.visibility =
                if (participation.showWeeklyParticipations) View.VISIBLE else View.GONE
            binding.lastUpdatedTxt.text = participation.lastUpdatedDate
        }
    }
}
