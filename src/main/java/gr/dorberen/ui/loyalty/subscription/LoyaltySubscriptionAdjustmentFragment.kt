/*
 * Inflates the loyalty subscription form. When it is hosted by LoyaltyActivity, it also adjusts
 * that activity's chrome: the title depends on the open_from argument, the toolbar view is passed
 * to BooleanUtils.animateIn, and the fab container is hidden.
 */
package gr.dorberen.ui.loyalty.subscription

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.databinding.FragmentLoyaltySubscriptionBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.LoyaltyActivity
import gr.dorberen.utils.ScreenTracker.BooleanUtils

class LoyaltySubscriptionAdjustmentFragment : BaseBindingFragment<FragmentLoyaltySubscriptionBinding>() {

    override fun inflateBinding(): FragmentLoyaltySubscriptionBinding {
        return FragmentLoyaltySubscriptionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle yields null, which never equals the id, so the adjustment
        // still runs; only the one excluded destination id skips it.
        if (arguments?.getInt("open_from") != R.id.redirectToOpapStoreFragment) {

            // The migration screen hosts this graph too; its title and bars are its own.
            val activity = requireActivity() as? LoyaltyActivity ?: return
            // When opened from registration, the title is the register text; from anywhere else,
            // it is the my details text.
            if (arguments?.getInt("open_from") == R.id.loyaltyRegistrationFragment) {
                activity.mTitleView?.text = getString(R.string.loyalty_register_title)
            } else {
                activity.mTitleView?.text = getString(R.string.my_details)
            }

            val loyalty = activity.findViewById<View>(ViewIds.toolbarView)!!
            BooleanUtils.animateIn(loyalty, 0, 200)
            val foot = activity.findViewById<LinearLayout>(ViewIds.fab)!!
            foot.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
