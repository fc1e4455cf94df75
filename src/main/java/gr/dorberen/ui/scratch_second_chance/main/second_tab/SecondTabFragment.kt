package gr.dorberen.ui.scratch_second_chance.main.second_tab

import androidx.fragment.app.Fragment
import gr.dorberen.R

/** Winners tab: the API gives no winners list, so the tab says where the winners are announced. */
class SecondTabFragment : Fragment(R.layout.scratch_second_chance_second_tab)
