/*
 * Shows a notifications settings screen whose switch mirrors a "Yes"/"No" string kept in app
 * preferences. bindContent sets the texts and the switch from storage. setupToggle makes the
 * toggle view flip the stored value, and updateSubscription pushes the result to the switch, a
 * PribeLix "InPlay" tag and preferences. Views found through findCachedView stay in a map that
 * onDestroyView empties.
 */
package gr.dorberen.ui.account.settings.rma_notifications

import android.os.Bundle
import android.view.View
import com.pribelix.android.sdk.PribeLix
import com.pribelix.android.sdk.tracking.tag.TagType
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.databinding.FragmentRmaNotificationsBinding
import gr.dorberen.ui.base.BaseBindingFragment
import app.jalvedor.AppPreferences

class RmaNotificationsFragment : BaseBindingFragment<FragmentRmaNotificationsBinding>() {

    lateinit var preferencesHelper: AppPreferences

    companion object {
        private const val PREF_KEY_RMA_NOTIFICATIONS = "RMA_NOTIFICATIONS_SUBSCRIPTION"
    }

    /**
     * Only "Yes", in any letter case, counts as subscribed; "No" or any other stored value reads
     * as unsubscribed.
     */
    private fun loadSubscription(): Boolean = preferencesHelper.getString(PREF_KEY_RMA_NOTIFICATIONS).equals("Yes", ignoreCase = true)

    /**
     * Created on the first lookup, and only emptied, not dropped, when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun saveSubscription(status: Boolean) = preferencesHelper.putString(PREF_KEY_RMA_NOTIFICATIONS, if (status) "Yes" else "No")

    override fun onResume() {
        super.onResume()
    }

    private fun updateSubscription(isChecked: Boolean) {
        binding.pushNotificationsView.settingsSwitch.isChecked = isChecked
        PribeLix.getInstance().setTag("InPlay", if (isChecked) "Yes" else "No", TagType.STRING)
        saveSubscription(isChecked)
    }

    private fun setupToggle() {
        findCachedView(ViewIds.subscriptionToggleView)!!.setOnClickListener {
            // Toggles from the stored preference, not the switch state, so the switch, the
            // PribeLix "InPlay" tag and storage all follow one value.
            val current = loadSubscription()
            updateSubscription(!current)
        }
    }

    private fun bindContent() {
        binding.pushNotificationsView.subscriptionTextView.text = getString(R.string.rma_notifications_switch_message)
        binding.termsOfUseTitle.text = getString(R.string.rma_notifications_terms_of_use_title)
        binding.pushNotificationsView.settingsSwitch.isChecked = loadSubscription()
    }

    override fun inflateBinding(): FragmentRmaNotificationsBinding = FragmentRmaNotificationsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        setupToggle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here keeps lookups after the view is recreated from returning views
        // of the destroyed layout.
        clearViewCache()
    }

    override fun clearViewCache() { viewCache?.clear() }

    // Looks up a view of the fragment's layout by id, caching the result.
    fun findCachedView(viewId: Int): View? {
        val cache = viewCache ?: hashMapOf<Int, View?>().also { viewCache = it }
        var view = cache[viewId]
        // A null entry counts as a miss, so an id that was not found is searched again on each
        // call.
        if (view == null) {
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            val root = this.view ?: return null
            view = root.findViewById<View>(viewId)
            cache[viewId] = view
        }
        return view
    }
}
