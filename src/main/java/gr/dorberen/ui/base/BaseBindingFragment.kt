/*
 * Keeps a subclass's binding in a nullable field that is set in onCreateView and cleared in
 * onDestroyView, so the fragment holds no bound views after its view is destroyed.
 */
package gr.dorberen.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseFragment

/**
 * Fragment whose view comes from a generated view binding. The binding lives from onCreateView
 * until onDestroyView; [binding] and [requireBinding] fail outside that span.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null

    protected val binding: VB
        get() = requireBinding()

    /** Inflates the binding of this fragment's layout; called once per view. */
    abstract fun inflateBinding(): VB

    /**
     * binding and requireBinding both go through this, so any access before onCreateView or after
     * onDestroyView throws rather than returning stale views.
     */
    fun requireBinding(): VB =
        _binding ?: throw IllegalStateException("Binding of $this used outside its view's lifetime")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding()
        _binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super returns, so BaseFragment's own onDestroyView still runs with the
        // binding in place.
        _binding = null
    }

    /** Drops views a subclass cached from the destroyed hierarchy. */
    open fun clearViewCache() {
    }
}
