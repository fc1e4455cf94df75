/*
 * Shows the loyalty "about" list, with items taken from the loyalty UI config according to
 * membership: members get the loyalty section, non-members only the "in_general" entries of the
 * non-loyalty section. The items are submitted once, from onViewCreated, before the adapter is
 * attached to the RecyclerView. The adapter's join callback logs an analytics event and then
 * navigates to registration. Each resume clears the adapter's loading state and, for non-members
 * only, logs a home-page visit.
 */
package gr.dorberen.ui.loyalty.menu.about

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyAboutBinding
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.utils.analytics.AnalyticsParams
import app.jalvedor.AnalyticsLogger
import app.jalvedor.GameDataManager
import app.jalvedor.AppPreferences
import gr.dorberen.utils.navigation.NavigationHelper
import javax.inject.Inject

class LoyaltyAboutFragment : BaseBindingFragment<FragmentLoyaltyAboutBinding>() {

    @Inject
    lateinit var gameHelper: GameDataManager

    @Inject
    lateinit var mLoyaltyUserManager: LoyaltyUserManager

    @Inject
    lateinit var preferencesHelper: AppPreferences

    override fun inflateBinding(): FragmentLoyaltyAboutBinding {
        return FragmentLoyaltyAboutBinding.inflate(layoutInflater)
    }

    /**
     * Lazy for the same reason as any injected dependency: the membership flag must be read after
     * injection, and here it is never refreshed afterwards.
     */
    private val aboutAdapter by lazy {
        LoyaltyAboutAdapter(
            isLoyaltyMember = mLoyaltyUserManager.isLoyaltyMember(),
            onJoinLoyaltyClicked = ::joinBtnClickListener,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        loadAboutItems()
        setupAboutList()
    }

    override fun onResume() {
        super.onResume()
        // Clears the adapter's loading flag every time the screen comes back to the foreground.
        aboutAdapter.setLoading(false)
        if (!mLoyaltyUserManager.isLoyaltyMember()) {
            val uuid = preferencesHelper.uuid
            AnalyticsLogger.logEvent(
                activity,
                "GENERAL",
                "LOYALTY_HOME_PAGE",
                AnalyticsParams.create(uuid)
            )
        }
    }

    private fun setupAboutList() {
        binding.aboutItemRecyclerView.adapter = aboutAdapter
    }

    private fun loadAboutItems() {
        // A missing config leaves aboutItems null, and that null is passed to submitList as it is.
        val about = gameHelper.getLoyaltyUi()?.about
        val isLoyaltyMember = mLoyaltyUserManager.isLoyaltyMember()

        // The choice is made once per view creation; a later membership change does not re-filter
        // until the view is rebuilt.
        val aboutItems = if (isLoyaltyMember) {
            about?.loyalty
        } else {
            // Non-members only see the general section
            about?.non_loyalty?.filter { it.type == "in_general" }
        }

        aboutAdapter.submitList(aboutItems)
    }

    private fun joinBtnClickListener() {
        val uuid = preferencesHelper.uuid
        AnalyticsLogger.logEvent(
            activity,
            "LOYALTY",
            "JOIN_LOYALTY_ABOUT_OPAP",
            AnalyticsParams.create(uuid)
        )

        // The click is logged before leaving, so the event is recorded even if navigation is
        // skipped.
        val action = LoyaltyAboutFragmentDirections.actionLoyaltyAboutFragmentToLoyaltyRegistrationFragment()
        NavigationHelper.navigate(findNavController(), action, R.id.loyaltyAboutFragment)
    }
}
