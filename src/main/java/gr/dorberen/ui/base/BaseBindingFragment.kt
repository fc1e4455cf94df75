package gr.dorberen.ui.base

/** The view-binding fragment base under the name some fragments use. */
typealias BaseBindingFragment<VB> = BaseFragment2<VB>

/** The same base under the name the Kotlin fragments import. */
typealias BaseFragment<VB> = BaseFragment2<VB>
