/*
 * Shows one text row per participation from the activity's shared view model. It starts observing
 * first, then asks for a refresh, so the result reaches the list.
 */
package gr.dorberen.ui.scratch_second_chance.main.first_tab

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import gr.dorberen.R
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModel

/** Participations tab: the codes the player sent, loaded when the tab opens. */
class FirstTabFragment : Fragment(R.layout.scratch_second_chance_first_tab) {

    /** The activity's instance, made by its injected factory. */
    private val viewModel: ScratchSecondChanceViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain participationsList; otherwise this line throws.
        val list = view.findViewById<LinearLayout>(R.id.participationsList)!!
        // The observer is tied to the view's lifecycle, so it is removed with the view and added
        // again when the view is recreated.
        viewModel.getParticipations().observe(viewLifecycleOwner) { entries ->
            list.removeAllViews()
            // The rows are rebuilt from scratch on every update; an empty list leaves the view
            // empty.
            entries.forEach { entry ->
                list.addView(TextView(requireContext()).apply {
                    // The format string takes the date, the code and the ticket name, in that
                    // order.
                    text = getString(
                        R.string.scratch_second_chance_participation_row,
                        entry.date, entry.scratchCode, entry.ticketName
                    )
                })
            }
        }
        // The list reloads every time the tab's view is created.
        viewModel.refresh()
    }
}
