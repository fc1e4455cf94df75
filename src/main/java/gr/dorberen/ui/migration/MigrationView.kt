/*
 * The presenter calls hideProgressAndNavigate, while closeScreen and closeActivityWithDelay end
 * the screen instead of navigating.
 */
package gr.dorberen.ui.migration

import gr.dorberen.ui.base.ActivityCallbacks

/**
 * The migration screen as its presenter ends the open-app flow: on to the graph, or closed.
 */
interface MigrationView : ActivityCallbacks {
    fun hideProgressAndNavigate()
    fun closeScreen()
    fun closeActivityWithDelay()
}
