package gr.dorberen.ui.base

/** The view-binding fragment base under the name some fragments use. */
typealias BaseBindingFragment<VB> = BaseFragment2<VB>
