/*
 * Shows the screen after loyalty registration, with a title and image from
 * LoyaltyThankYouViewModel and a row for opting into subscription reminders. onViewCreated sets
 * the locale artwork and the row visibility, wires the clicks and subscribes to the view model's
 * live data, and only then asks it to load content. The subscription row is driven one way: a tap
 * sends the inverted selected state to the view model, and the observed subscriptionChecked value
 * then updates both the row selection and its checkbox. The scan button posts a ScanEvent on the
 * injected RxBus.
 */
package gr.dorberen.ui.loyalty.thank

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.databinding.FragmentLoyaltyRegistrationThankYouBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.LoyaltyViewModelFactory
import app.glide.GlideApp
import app.glide.RxBus
import gr.dorberen.utils.events.ScanEvent
import gr.dorberen.utils.image.ImagePlaceholders
import java.util.Locale
import javax.inject.Inject

class LoyaltyRegistrationThankYouFragment : BaseBindingFragment<FragmentLoyaltyRegistrationThankYouBinding>() {
    /**
     * The factory is read lazily, so it must be injected before viewModel is first used in
     * setupViews.
     */
    private val viewModel: LoyaltyThankYouViewModel by viewModels { factory }

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var factory: LoyaltyViewModelFactory

    override fun inflateBinding() = FragmentLoyaltyRegistrationThankYouBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press finishes the whole host activity instead of popping within it; the callback
        // is bound to this fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindListeners()
        observeViewModel()
        viewModel.loadThankYou()
    }

    fun setupViews() {
        when (Locale.getDefault().language) {
            "el" -> binding.menuImageView.setImageResource(R.drawable.img_loyalty_menu_el)
            "en" -> binding.menuImageView.setImageResource(R.drawable.img_loyalty_menu_en)
        }

        val subscriptionTickContainer = binding.loyaltyRememberSubscription.root

        // Users who are already subscribed get no reminder row at all.
        if (viewModel.userSession.isSubscribed()) {
            subscriptionTickContainer.visibility = View.GONE
        } else {
            subscriptionTickContainer.visibility = View.VISIBLE
        }

    }

    private fun bindListeners() {
        binding.scanButton.setOnClickListener {
            rxBus.post(ScanEvent())
        }

        binding.loyaltyRememberSubscription.root.setOnClickListener {
            // The current selection is read back from the view and the negated value goes to the
            // view model; the view itself changes only when subscriptionChecked emits.
            val subscriptionTickContainer = requireView().findViewById<View>(ViewIds.loyalty_remember_subscription)!!
            viewModel.setRememberSubscription(!subscriptionTickContainer.isSelected)
        }
    }

    private fun observeViewModel() {
        viewModel.subscriptionChecked.observe(viewLifecycleOwner) { state ->
            setSubscriptionChecked(state)
        }
        viewModel.thankYouContent.observe(viewLifecycleOwner) { (titleHtml, imageUrl) ->
            setThankYouContent(titleHtml, imageUrl)
        }
    }

    // The text arrives HTML-escaped, so it is parsed twice
    private fun setThankYouContent(thankYouText: String, imageUrl: String) {
        binding.titleTextView.apply {
            // For example, "&lt;b&gt;Hi&lt;/b&gt;" first becomes the plain text "<b>Hi</b>", and
            // the second pass renders a bold "Hi". Any spans from the first pass are dropped by
            // toString.
            val spanned = Html.fromHtml(thankYouText)
            val text = Html.fromHtml(spanned.toString())
            setText(text)
        }
        binding.menuImageView.apply {
            // Disk caching is off, so each load fetches the image again; the loading placeholder
            // shows until then and replaces the locale image set in setupViews.
            GlideApp.with(this)
                .load(imageUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .placeholder(ImagePlaceholders.loading())
                .into(this)
        }
    }

    private fun setSubscriptionChecked(accepted: Boolean) {
        val subscriptionTickContainer = binding.loyaltyRememberSubscription.root
        subscriptionTickContainer.isSelected = accepted
        binding.loyaltyRememberSubscription.subscriptionCheckBox.isChecked = accepted
    }

}
