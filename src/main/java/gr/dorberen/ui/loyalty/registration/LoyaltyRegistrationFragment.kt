/*
 * Runs a loyalty sign-up form with mobile and email fields that are checked on every keystroke,
 * two tappable consent rows (terms and information updates) and a next button that leads to an OTP
 * screen. Typing calls the matching validation method, which restyles that field; the mobile one
 * also decides whether next is enabled, combining the mobile check with the view model's
 * termsAccepted value. Consent taps do not touch the views directly: they ask the view model to
 * change state, and the observers set up in observeViewModel redraw the checkboxes. Next hands the
 * mobile text to the view model, and when it emits otpEvent the fragment navigates with the phone,
 * the email and its own destination id. onDestroy clears the view model's temporary user.
 */
package gr.dorberen.ui.loyalty.registration

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyRegistrationBinding
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.LoyaltyRegistrationViewModelFactory
import gr.dorberen.ui.loyalty.subscription.events.ClosePageEvent
import gr.dorberen.ui.webview.WebViewActivity
import app.glide.RxBus
import app.jalvedor.AnalyticsLogger
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import gr.dorberen.utils.extensions.EditTextUtils
import gr.dorberen.utils.text.LinkTextUtils

import java.util.Locale
import javax.inject.Inject

class LoyaltyRegistrationFragment : BaseBindingFragment<FragmentLoyaltyRegistrationBinding>() {

    override fun inflateBinding() = FragmentLoyaltyRegistrationBinding.inflate(layoutInflater)

    /**
     * Read lazily by factoryProducer, so injection has to happen before viewModel is first
     * touched, which is no later than initViews.
     */
    @Inject
    lateinit var factory: LoyaltyRegistrationViewModelFactory

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Scoped to this fragment (ownerProducer returns this), so its state is not shared with the
     * hosting activity and lives only as long as this fragment's ViewModelStore.
     */
    private val viewModel: LoyaltyRegistrationViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { factory }
    )

    /**
     * initViews reads the current user state once, setupClickListeners wires input, and
     * observeViewModel then attaches observers that may immediately redeliver current values and
     * overwrite what initViews drew.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
        observeViewModel()
    }

    private fun initViews() = binding.apply {
        setWheelLogo()
        setTermsText()
        // Seeds the information row from the stored user state so it shows correctly before any
        // LiveData value arrives.
        setInformationAccepted(viewModel.userState().isInformationAccepted)
        // Only Greek and English call applyLink, each with its own offset pair into the
        // receive-updates string; any other language skips applyLink entirely.
        when (Locale.getDefault().language) {
            "el" -> LinkTextUtils.applyLink(informationDescriptionTxt, requireActivity(), R.string.membership_option_receive_updates, 0, 58)
            "en" -> LinkTextUtils.applyLink(informationDescriptionTxt, requireActivity(), R.string.membership_option_receive_updates, 0, 44)
        }
    }

    private fun setWheelLogo(){
        // Languages other than Greek and English fall through to the empty branch and keep
        // whatever image the layout declares.
        when (Locale.getDefault().language) {
            "el" -> {
                binding.loyaltyWheelLogoImg.setImageResource(R.drawable.img_loyalty_wheel_logo_el)
            }
            "en" -> {
                binding.loyaltyWheelLogoImg.setImageResource(R.drawable.img_loyalty_wheel_logo_en)
            }
            else -> {}
        }
    }

    private fun openWebPage(url: String, title: String) {
        WebViewActivity.start(activity, url, title,null, false)
    }

    private fun setupClickListeners() = binding.apply {
        setupMobileField()
        setupEmailField()
        setupTermsLinks()

        // Passes this destination's id under open_from, the same key navigateToOtp uses.
        adjustSubscriptionBtn.setOnClickListener {
            findNavController().navigate(R.id.loyaltySubscriptionAdjustmentFragment, bundleOf("open_from" to R.id.loyaltyRegistrationFragment))
        }

        // The new value is the inverse of the row's current selection; the row itself is only
        // redrawn once informationAccepted emits.
        informationView.setOnClickListener {
            trackAnalytics("FIELD_INFORM_ME", viewModel.analyticsBundle())
            viewModel.setInformationChecked(!informationView.isSelected)
        }

         nextStepBtn.setOnClickListener {
             // Only the mobile number goes to the view model here; the email is read separately
             // when navigating to OTP.
             viewModel.onNextClicked(mobileText.text.toString())
         }
    }

     private fun setupMobileField()  = binding.mobileText.apply {
         // Only gaining focus logs an analytics event; losing focus does nothing.
         setOnFocusChangeListener { _, hasFocus ->
             if (hasFocus) onFieldFocusChanged(isMobile = true, isEmail = false)
         }
         addTextChangedListener(object : TextWatcher {
             override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
             // Validation runs on every text change, so the field styling and the next button
             // track each keystroke.
             override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 updateMobileValidation(s.toString())
             }
             override fun afterTextChanged(s: Editable?) {}
         })
     }

    /**
     * Mirrors setupMobileField, but its validation never affects the next button.
     */
    private fun setupEmailField() = binding.emailText.apply {
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onFieldFocusChanged(isMobile = false, isEmail = true)
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateEmailValidation(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupTermsLinks() = binding.apply {
        // Each pair links a piece of text to a handler; termsUrl(false) opens the terms page and
        // termsUrl(true) the privacy policy, each titled with its own string.
        LinkTextUtils.setLinks(termsDescriptionTxt,
            Pair(resources.getString(R.string.loyalty_terms_link), View.OnClickListener {
                openWebPage(viewModel.termsUrl(false), resources.getString(R.string.terms_and_conditions))
            }),
            Pair(resources.getString(R.string.loyalty_privacy_link), View.OnClickListener {
                openWebPage(viewModel.termsUrl(true), resources.getString(R.string.settings_privacy_policy))
            })
        )

        // Same pattern as the information row: log, request the toggled value, and wait for
        // termsSelected to redraw.
        termsView.setOnClickListener {
            trackAnalytics("FIELD_TCS", viewModel.analyticsBundle())
            viewModel.setTermsChecked(!termsView.isSelected)
        }
    }

    private fun observeViewModel() = binding.apply {
        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered afresh when the view is recreated.
        viewModel.informationAccepted().observe(viewLifecycleOwner){
            setInformationAccepted(it)

        }

        // termsSelected only drives the checkbox visuals, while termsAccepted below drives whether
        // next is enabled.
        viewModel.termsSelected().observe(viewLifecycleOwner) {
            setTermsAccepted(it)
        }

        // Re-checks the button with the current mobile text whenever acceptance changes, since the
        // mobile watcher only runs on typing.
        viewModel.termsAccepted().observe(viewLifecycleOwner) {
            updateNextButton(mobileText.text.toString(), it)
        }

        // The emitted value is ignored; the analytics bundle is fetched at the moment of emission.
        viewModel.otpEvent().observe(viewLifecycleOwner) {
            navigateToOtp(viewModel.analyticsBundle())
        }
    }

    /**
     * Keeps the row, its description and the checkbox in the same selected state.
     */
    private fun setInformationAccepted(boolean: Boolean) = binding.apply {
        informationView.isSelected = boolean
        informationDescriptionTxt.isSelected = boolean
        informationCheckBox.isChecked = boolean
    }

    private fun setTermsAccepted(boolean: Boolean) = binding.apply {
        termsView.isSelected = boolean
        termsCheckBox.isChecked = boolean
        termsDescriptionTxt.isSelected = boolean
    }


    /**
     * Three styles: empty shows the example text with no icon, a mobile accepted by isValidMobile
     * shows the correct icon in blue, and anything else shows the error icon in the wrong colour.
     */
    private fun updateMobileValidation(mobile: String?) = binding.apply {
        when {
            mobile.isNullOrEmpty() -> {
                mobileValidationIcon.setImageDrawable(null)
                mobileValidationText.text = getString(R.string.loyalty_mobile_validation_example)
                mobileTextField.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
                mobileTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                mobileValidationLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
                mobileValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
            }
            BooleanUtils.isValidMobile(mobile) -> {
                mobileValidationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_correct))
                mobileValidationText.text = getString(R.string.loyalty_mobile_validation_correct)
                mobileTextField.defaultHintTextColor = ColorStateList.valueOf(Color.BLACK)
                mobileTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                mobileValidationLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                mobileValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
            }
            else -> {
                mobileValidationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_error))
                mobileValidationText.text = getString(R.string.loyalty_mobile_validation_wrong)
                mobileTextField.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
                mobileTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
                mobileValidationLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
                mobileValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
            }
        }
        // A null mobile is treated as empty text, and the LiveData's current value may still be
        // null, which updateNextButton treats as not accepted.
        updateNextButton(mobile ?: "", viewModel.termsAccepted().value)
    }

    /**
     * Same three-state styling as the mobile field; an invalid email never disables next, since
     * navigateToOtp simply drops it.
     */
    private fun updateEmailValidation(email: String?)  = binding.apply{
        when {
            email.isNullOrEmpty() -> {
                emailValidationIcon.setImageDrawable(null)
                emailValidationText.text = getString(R.string.loyalty_email_validation_example)
                emailTextField.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
                emailTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                emailValidationLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
                emailValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
            }
            BooleanUtils.isValidEmail(email) -> {
                emailValidationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_correct))
                emailValidationText.text = getString(R.string.loyalty_email_validation_correct)
                emailTextField.defaultHintTextColor = ColorStateList.valueOf(Color.BLACK)
                emailTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                emailValidationLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                emailValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
            }
            else -> {
                emailValidationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_error))
                emailValidationText.text = getString(R.string.loyalty_email_validation_wrong)
                emailTextField.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
                emailTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
                emailValidationLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
                emailValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
            }
        }
    }

    private fun updateNextButton(mobile: String, termsAccepted: Boolean?) = binding.apply {
        // Enabled only when acceptance is exactly true and the mobile passes isValidMobile; for
        // example, terms accepted with an invalid mobile, or a valid mobile with acceptance still
        // null, leaves it disabled.
        nextStepBtn.isEnabled = termsAccepted == true && BooleanUtils.isValidMobile(mobile)
    }

    private fun setTermsText() = binding.apply {
        // Both strings are joined with no separator, so any spacing has to live in the resources
        // themselves.
        val termsText = "${getString(R.string.loyalty_terms)}${getString(R.string.loyalty_privacy)}"
        // Sets the text during initViews, before setupTermsLinks runs, so the links are applied to
        // this text.
        val spannableText = Spannable.Factory.getInstance().newSpannable(termsText)
        termsDescriptionTxt.text = spannableText
    }

    private fun trackAnalytics(
        analyticsEvent: String,
        eventExtraParameters: Bundle?
    ) {
        // Every event from this screen is logged under the LOYALTY category.
        AnalyticsLogger.logEvent(activity, "LOYALTY", analyticsEvent, eventExtraParameters)
    }

    /**
     * If neither flag is set nothing is logged; if both are set the mobile branch wins.
     */
    private fun onFieldFocusChanged(isMobile: Boolean, isEmail: Boolean) {
            if (isMobile) {
                trackAnalytics("FIELD_MOBILE", viewModel.mobileAnalytics())
            } else if(isEmail) {
                trackAnalytics("FIELD_EMAIL", viewModel.emailAnalytics())
            }
    }

    private fun navigateToOtp(eventExtraParameters: Bundle?) {
        // Hides the keyboard before leaving so it does not stay open over the OTP screen.
        EditTextUtils.hideKeyboard(this)
        AnalyticsLogger.logEvent(activity, "LOYALTY", "OTP_MOBILE", eventExtraParameters)
        // An invalid or empty email is sent as null, so the OTP screen only ever receives an email
        // that passed BooleanUtils.isValidEmail.
        val args = bundleOf(
                "phone" to binding.mobileText.text.toString(),
                "email" to (if (BooleanUtils.isValidEmail(binding.emailText.text.toString())) binding.emailText.text.toString() else null),
                "open_from" to R.id.loyaltyRegistrationFragment
            )
        // Uses the action id rather than the destination id used for the adjustment screen.
        findNavController().navigate(
            R.id.action_loyaltyRegistrationFragment_to_loyaltyRegistrationOtpFragment,
            args
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed in onCreate rather than onViewCreated, so it is set up once per fragment
        // instance, not once per view; a ClosePageEvent is forwarded to the view model.
        rxBus.subscribe(this, ClosePageEvent::class.java) {
            viewModel.onClosePage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both screen names are logged on every resume, including returns from the OTP or web
        // pages.
        AnalyticsLogger.trackScreenView(activity, "NON_LOYALTY_MEMBER")
        AnalyticsLogger.trackScreenView(activity, "LOYALTY_FORM")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
            // onDestroy also runs on configuration changes, so the temporary user is replaced with
            // a fresh LoyaltyUser then too, before super.onDestroy.
            viewModel.userState().tmpUser = LoyaltyUser()
            EditTextUtils.hideKeyboard(this)
        super.onDestroy()
    }
}
