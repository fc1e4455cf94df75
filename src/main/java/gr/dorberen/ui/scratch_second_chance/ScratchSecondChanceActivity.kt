/*
 * Runs the scratch second chance flow inside a navigation host fragment and keeps the toolbar in
 * step with it. onCreate subscribes to the view model's navigation LiveData and to the global
 * loading flag, then calls load(). Each destination id the view model emits is passed to
 * handleNavigationGraph, which navigates there and sets the title for each destination. The
 * loading group is shown or hidden from the shared loading state, and a failed navigation logs the
 * error and closes the activity.
 */
package gr.dorberen.ui.scratch_second_chance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import gr.dorberen.R
import gr.dorberen.global.loading.LoadingStateHelper
import gr.dorberen.ui.base.BaseActivity
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import kotlinx.android.synthetic.main.activity_scratch_second_chance.*
import timber.log.Timber

class ScratchSecondChanceActivity : BaseActivity() {

    lateinit var factory: ScratchSecondChanceViewModelFactory

    lateinit var sharedFactory: ScratchSecondChanceViewModelFactory

    private val viewModel: ScratchSecondChanceViewModel by viewModels { factory }
    private val sharedViewModel: ScratchSecondChanceSharedViewModel by viewModels { sharedFactory }

    companion object {
        /**
         * Uses an explicit intent with no extras, since handleIntent does nothing with the intent.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, ScratchSecondChanceActivity::class.java))
        }
    }

    override fun injectDependencies() = Unit
    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null
    override fun releaseResources() = Unit

    override fun getLayoutId(): Int = R.layout.activity_scratch_second_chance

    override fun getMenuResId(): Int = 0

    /**
     * Default title, which the destination listener also falls back to for destinations it does
     * not list.
     */
    override fun getTitleText(): String = getString(R.string.scratch_second_chance_internal_title)

    fun getSubtitle(): String? = null

    fun getFooterText(): String? = null

    fun getNavigationIconId(): Int = 0

    override fun initViews() {
        applyTitleColor()
    }

    fun setupListeners() {}

    fun applyTitleColor() {
        // mTitleView is nullable, so this does nothing when the base layout has no title view.
        mTitleView?.setTextColor(ContextCompat.getColor(this, R.color.scratch_second_chance_title_blue))
    }

    override fun handleIntent(intent: Intent?) {

    }

    private fun handleNavigationGraph(navigationId: Int) {
        val navController = Navigation.findNavController(this, R.id.scratch_second_chance_nav_host_fragment)

        try {
            // An id the graph cannot reach from the current destination makes navigate throw,
            // which the catch below turns into closing the screen.
            navController.navigate(navigationId, Bundle())

            // Runs on every later destination change, including back navigation, so the title
            // always matches the visible fragment.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                /** Title text */
                when (destination.id) {
                    R.id.scratchSecondChanceEditDetailsFragment -> mTitleView?.text = getString(R.string.scratch_second_chance_edit_details_title)
                    R.id.scratchSecondChanceForgotPasswordFragment -> mTitleView?.text = getString(R.string.scratch_second_chance_forgot_password_title)
                    R.id.scratchSecondChanceLoginFragment -> mTitleView?.text = getString(R.string.scratch_second_chance_login_title)
                    R.id.scratchSecondChanceRegistrationFragment -> mTitleView?.text = getString(R.string.scratch_second_chance_registration_title)
                    R.id.scratchSecondChanceScanFragment -> mTitleView?.text = getString(R.string.scratch_second_chance_scan_title)
                    R.id.scratchSecondChanceTypeCodeFragment -> mTitleView?.text = getString(R.string.scratch_second_chance_type_code_title)
                    else -> mTitleView?.text = getString(R.string.scratch_second_chance_internal_title)
                }

                /** Animate header */
                BooleanUtils.animateIn(toolbarView, 0L, 200L)
            }
        }
        catch (e: Exception) {
            Timber.e(e)
            // Ends the flow rather than leaving an empty nav host on screen.
            finish()
        }
    }

    private fun observeLoading() {
        // Observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        LoadingStateHelper.isLoading.observe(this, Observer<Boolean> {
            /** Show group */
            loadingGroup.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun observeNavigation() {
        // Each emitted Int is a navigation destination or action id.
        viewModel.navigation.observe(this, Observer(::handleNavigationGraph))
    }

    fun handleNavigateUp(): Boolean {
        // Returns false when already at the graph's start destination, leaving the back handling
        // to the caller.
        return Navigation.findNavController(this, R.id.scratch_second_chance_nav_host_fragment).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before load() so the first navigation and loading values reach
        // this activity.
        observeNavigation()
        observeLoading()
        viewModel.load()
    }
}
