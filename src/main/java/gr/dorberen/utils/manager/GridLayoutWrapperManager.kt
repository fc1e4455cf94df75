/*
 * Wraps GridLayoutManager so that an IndexOutOfBoundsException during layout is logged at debug
 * level instead of crashing the app.
 */
package gr.dorberen.utils.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

open class GridLayoutWrapperManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.tag("GridLayoutWrapperManager").d(": Out of bounds exception")
        }

    }
}
