package gr.dorberen.ui.scratch_second_chance

import androidx.lifecycle.ViewModel

/** The activity's second view model; the screens keep nothing in it yet. */
class ScratchSecondChanceSharedViewModel : ViewModel()
