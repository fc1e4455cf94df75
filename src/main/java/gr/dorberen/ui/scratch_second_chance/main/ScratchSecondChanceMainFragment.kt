/*
 * Builds the main screen of the scratch second chance flow, showing the current user's name and
 * email, a participation count and three tabbed option pages, and sending taps on edit details,
 * scan and type code to their own destinations. The view model is scoped to the hosting activity,
 * so other fragments that ask for it with the same activity owner share this instance. A
 * ResetScratchEvent on the rx bus makes the view model refresh. Back press finishes the whole
 * activity instead of popping the back stack.
 */
package gr.dorberen.ui.scratch_second_chance.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.data.manager.ScratchSecondChanceUserManager
import gr.dorberen.databinding.ScratchSecondChanceMainBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModel
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModelFactory
import gr.dorberen.ui.scratch_second_chance.main.first_tab.FirstTabFragment
import gr.dorberen.ui.scratch_second_chance.main.bus.events.ResetScratchEvent
import gr.dorberen.ui.scratch_second_chance.main.second_tab.SecondTabFragment
import gr.dorberen.ui.scratch_second_chance.main.third_tab.ThirdTabFragment
import app.glide.RxBus
import gr.dorberen.utils.enums.ScratchSecondChanceMainScreenTabs
import gr.dorberen.utils.navigation.NavigationHelper
import gr.dorberen.utils.extensions.TextViewUtils
import app.jalvedor.AnalyticsLogger
import gr.dorberen.utils.dialogs.DialogUtils
import gr.dorberen.utils.tracking.FragmentTracker
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ScratchSecondChanceMainFragment : BaseBindingFragment<ScratchSecondChanceMainBinding>() {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var scratchSecondChanceUserManager: ScratchSecondChanceUserManager

    @Inject
    lateinit var factory: ScratchSecondChanceViewModelFactory

    /**
     * The owner producer is requireActivity(), so the instance lives as long as the activity. It
     * is created lazily on first access, and at that point the injected factory must already be
     * set.
     */
    private val viewModel: ScratchSecondChanceViewModel by viewModels(
        { requireActivity() },
        { factory }
    )

    override fun inflateBinding(): ScratchSecondChanceMainBinding {
        return ScratchSecondChanceMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The consumer reads viewModel only when an event arrives, so subscribing here in onCreate
        // does not yet create the view model. The fragment itself is passed to the bus as the
        // subscriber.
        rxBus.subscribe(this, ResetScratchEvent::class.java, Consumer {
            viewModel.refresh()
        })
        // Because the callback is registered with this fragment as lifecycle owner, it only
        // intercepts back presses while the fragment is started. It then closes the activity
        // rather than returning to any earlier screen.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindUserInfo()
        setupClickListeners()
        observeViewModel()
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the scan or type code screens tracks the
        // fragment and logs the home event again.
        FragmentTracker.track(this)
        AnalyticsLogger.logEvent(
            activity,
            "SCRATCH_SECOND_CHANCE",
            "SCRATCH_SECOND_CHANCE_HOME"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        binding.apply {
            // The name is firstName and lastName joined by one space. The user is fetched from the
            // manager separately for each field.
            nameSurnameText.text =
                "${scratchSecondChanceUserManager.getUser().firstName} ${scratchSecondChanceUserManager.getUser().lastName}"
            emailText.text = scratchSecondChanceUserManager.getUser().email
            // Text sizes can only be matched once the buttons have been measured
            root.doOnLayout {
                // The two buttons are paired line by line: both titles are matched with each
                // other, then both subtitles. This keeps corresponding lines on the two buttons at
                // the same text size.
                TextViewUtils.syncTextSizes(
                    typeCodeBtn.typeCodeText,
                    scanBtn.scanText
                )
                TextViewUtils.syncTextSizes(
                    typeCodeBtn.findTheIdText,
                    scanBtn.withYourCameraText
                )
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // Navigation button click listener
            editDetailsBtn.setOnClickListener {
                // Each navigation passes this screen's own destination id along with the
                // direction.
                NavigationHelper.navigate(
                    findNavController(),
                    ScratchSecondChanceMainFragmentDirections.toEditDetailsFragment(),
                    R.id.scratchSecondChanceMainFragment
                )
            }

            // Scan button click listener
            scanBtn.root.setOnClickListener {
                // The screen navigates first and then logs the scan tap under the same category as
                // the home event.
                NavigationHelper.navigate(
                    findNavController(),
                    ScratchSecondChanceMainFragmentDirections.toScanFragment(),
                    R.id.scratchSecondChanceMainFragment
                )
                AnalyticsLogger.logEvent(
                    activity,
                    "SCRATCH_SECOND_CHANCE",
                    "SCRATCH_SECOND_CHANCE_SCAN_BTN"
                )
            }

            // Type code button click listener
            typeCodeBtn.root.setOnClickListener {
                NavigationHelper.navigate(
                    findNavController(),
                    ScratchSecondChanceMainFragmentDirections.toTypeCodeFragment(),
                    R.id.scratchSecondChanceMainFragment
                )
                AnalyticsLogger.logEvent(
                    activity,
                    "SCRATCH_SECOND_CHANCE",
                    "SCRATCH_SECOND_CHANCE_TYPE_BTN"
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            getParticipationCount().observe(viewLifecycleOwner) {
                // The count is shown through a string template, so whatever value the LiveData
                // emits appears as its string form.
                binding.totalSubmittedEntriesLayout.participationNumberText.text = "$it"
            }
            // The emitted value is ignored, so every error event shows the same generic error
            // dialog.
            getErrorEvent().observe(viewLifecycleOwner) {
                // Show error message
                DialogUtils.show(
                    requireActivity(),
                    R.string.error,
                    R.string.generic_error
                )
            }
        }
    }

    private fun setupViewPager() {
        // The order of these fragments must match the order of ScratchSecondChanceMainScreenTabs,
        // because onConfigureTab looks up the title and icon by position. For example, position 1
        // gets the second enum entry for SecondTabFragment. If the enum had fewer than three
        // entries, indexing would go out of bounds.
        val pagerAdapter = TabFragmentAdapter(this).apply {
            addFragment(FirstTabFragment())
            addFragment(SecondTabFragment())
            addFragment(ThirdTabFragment())
        }

        binding.apply {
            // The adapter is set before the mediator below is attached, because
            // TabLayoutMediator.attach needs the ViewPager2 to already have an adapter in order to
            // build the tabs.
            optionPager.adapter = pagerAdapter

            // Create a TabLayoutMediator
            val tabLayoutMediator =
                TabLayoutMediator(
                    // TabLayout with the custom tab title view
                    tabLayout,
                    // ViewPager2  with TabLayout
                    optionPager,
                    // Configure the titles for the tabs in the TabLayout
                    object : TabLayoutMediator.TabConfigurationStrategy {
                        // Set a custom view with the title and icon of the tab at this position
                        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                            // The layout is inflated with no parent, so it is created detached and
                            // is then handed to the tab as its custom view.
                            val customTabView = LayoutInflater.from(context)
                                .inflate(R.layout.item_scratch_second_chance_custom_tab, null)
                            // The non-null assertion throws if the inflated tab layout lacks a
                            // view with this id. The icon lookup below works the same way.
                            val tabTitleTextView =
                                customTabView.findViewById<TextView>(ViewIds.tab_text)!!

                            tabTitleTextView.text =
                                getString(ScratchSecondChanceMainScreenTabs.values()[position].title)
                            val tabIconImageView =
                                customTabView.findViewById<ImageView>(ViewIds.tab_icon)!!
                            tabIconImageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    ScratchSecondChanceMainScreenTabs.values()[position].icon
                                )
                            )
                            // Setting a custom view replaces the tab's default text and icon
                            // rendering with this inflated layout.
                            tab.customView = customTabView
                        }
                    })
            // Attach the configuration to the tabLayoutMediator
            tabLayoutMediator.attach()
        }
    }
}
