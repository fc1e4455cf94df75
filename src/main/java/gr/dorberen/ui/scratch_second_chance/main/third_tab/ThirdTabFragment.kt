/*
 * Builds the FAQ tab as plain text rows, a question followed by its answer, in the order the enum
 * declares them.
 */
package gr.dorberen.ui.scratch_second_chance.main.third_tab

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import gr.dorberen.R
import gr.dorberen.utils.enums.ScratchSecondChanceFaqs

/** FAQ tab: each question of ScratchSecondChanceFaqs with its answer. */
class ThirdTabFragment : Fragment(R.layout.scratch_second_chance_third_tab) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain faqList; otherwise this line throws.
        val list = view.findViewById<LinearLayout>(R.id.faqList)!!
        // Each view starts from a freshly inflated layout, so the rows are not added twice.
        ScratchSecondChanceFaqs.values().forEach { faq ->
            list.addView(TextView(requireContext()).apply { setText(faq.title) })
            list.addView(TextView(requireContext()).apply { setText(faq.description) })
        }
    }
}
