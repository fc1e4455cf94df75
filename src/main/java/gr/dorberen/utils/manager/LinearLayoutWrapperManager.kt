/*
 * Wraps LinearLayoutManager so that an IndexOutOfBoundsException during layout is logged at debug
 * level instead of crashing the app.
 */
package gr.dorberen.utils.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

open class LinearLayoutWrapperManager : LinearLayoutManager {
    /**
     * The single-argument form gives a vertical, non-reversed list.
     */
    constructor(context: Context) : this(context, LinearLayoutManager.VERTICAL, false)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.tag("LinearLayoutWrapperManager").d(": Out of bounds exception")
        }

    }
}
