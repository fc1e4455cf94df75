/*
 * Shows the edit details screen with a view binding inflated from the fragment's layoutInflater.
 */
package gr.dorberen.ui.scratch_second_chance.edit_details

import gr.dorberen.databinding.FragmentScratchSecondChanceEditDetailsBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.utils.tracking.FragmentTracker

class ScratchSecondChanceEditDetailsFragment : BaseBindingFragment<FragmentScratchSecondChanceEditDetailsBinding>() {

    override fun inflateBinding(): FragmentScratchSecondChanceEditDetailsBinding =
        FragmentScratchSecondChanceEditDetailsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Tracking in onResume counts every return to this screen, not only its first creation.
        FragmentTracker.track(this)
    }
}
