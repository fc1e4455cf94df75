/*
 * Collects a one-time code during loyalty registration or mobile-number editing. It can fill that
 * code in from an SMS through the SMS consent flow. Arguments are read in onCreate, which also
 * registers the SMS receiver when a phone number was passed. A received SMS_RETRIEVED broadcast
 * opens the consent dialog, and its result is written into the OTP field. Each text change then
 * re-runs the length check that enables the submit button. The view model receives the code, and
 * its events drive analytics logging, navigation to the thank-you screen, or closing.
 */
package gr.dorberen.ui.loyalty.otp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyOtpBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.LoyaltyActivity
import gr.dorberen.ui.loyalty.LoyaltyViewModelFactory
import app.jalvedor.AnalyticsLogger
import gr.dorberen.utils.extensions.extractOneTimeCode
import gr.dorberen.utils.tracking.FragmentTracker
import java.util.Locale
import javax.inject.Inject

class LoyaltyOtpFragment : BaseBindingFragment<FragmentLoyaltyOtpBinding>() {

    @Inject
    lateinit var factory: LoyaltyViewModelFactory

    override fun inflateBinding() =
        FragmentLoyaltyOtpBinding.inflate(layoutInflater)

    /**
     * Lazy delegate: the factory lambda runs on first access, so the injected factory must be set
     * before onViewCreated first touches viewModel.
     */
    private val viewModel by viewModels<OtpViewModel> { factory }

    private var phone: String? = null
    private var email: String? = null
    /**
     * Bundle.getInt returns 0 when "open_from" is absent, so once arguments exist this is never
     * null, just possibly 0.
     */
    private var openFrom: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, not in onViewCreated, so the receiver is registered once per
        // fragment instance, matching the single unregister in onDestroy.
        readArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupListeners()
        observeViewModel()
    }

    fun readArguments() {
        arguments?.let {
            this.phone = it.getString("phone")
            this.email = it.getString("email")
            this.openFrom = it.getInt("open_from")
            if (this.phone != null) {
                // Listen for the SMS consent broadcast
                val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // The receiver is registered with SmsRetriever.SEND_PERMISSION, so only a sender
                // holding that permission can deliver the broadcast. It is registered only when a
                // phone number was passed.
                activity?.registerReceiver(smsReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
            }

            (requireActivity() as? LoyaltyActivity)?.mTitleView?.let { titleView ->

                if (it.getInt("open_from") == R.id.loyaltyRegistrationFragment) {
                    // Only the registration fragment id gives the register title. Any other value,
                    // including a missing key read as 0, falls to the edit title.
                    titleView.text =
                        getString(R.string.loyalty_register_otp_title)
                } else {
                    titleView.text =
                        getString(R.string.loyalty_edit_otp_title)
                }
            }
        }
    }

    fun setupHeader() {
        val fragmentBinding = requireBinding()
        // Relies on openFrom having been set in onCreate. Only the edit-details origin swaps the
        // info text and button label; every other origin keeps the layout defaults.
        if (openFrom == R.id.detailsEditLoyaltyFragment) {
            fragmentBinding.infoText.setText(getString(R.string.loyalty_otp_edit_info_text))
            fragmentBinding.otpFinishRegistrationBtn.text = getString(R.string.loyalty_otp_edit_save_button)
        }
        //Header logo
        val currentLanguage = Locale.getDefault().language

        // Languages other than "el" and "en" leave whatever logo the layout already shows.
        when(currentLanguage){
            "el" -> { fragmentBinding.headerLogo.setImageResource(R.drawable.img_loyalty_wheel_logo_el) }
            "en" -> { fragmentBinding.headerLogo.setImageResource(R.drawable.img_loyalty_wheel_logo_en) }
        }

    }

    private fun setupListeners() = with(requireBinding()) {
        // Logs FIELD_MOBILE_OTP every time the field gains focus, not only the first time.
        otpText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                with(otpText) {
                    if (hasFocus) {
                        logEvent(
                            analyticsEvent = "FIELD_MOBILE_OTP",
                            eventExtraParameters = viewModel.eventParameters()
                        )

                    }
                }

            }

        otpFinishRegistrationBtn.setOnClickListener {
            // Phone and email are passed as read from the arguments and may be null. The code is
            // the raw field text.
            viewModel.submitOtp(phone, otpText.text.toString(), email)
        }

        otpText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Also fires for the programmatic setText in onActivityResult, so an SMS-filled
                // code updates the validation state and button just like typing does.
                updateOtpValidation(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even if the fragment lives on.
        viewModel.wrongOtpEvent().observe(viewLifecycleOwner) {
            logEvent(
                analyticsEvent = "ERROR_WRONG_OTP",
                eventExtraParameters = viewModel.eventParameters()
            )
        }
        viewModel.editMobileSuccessEvent().observe(viewLifecycleOwner) {
            logEvent(
                analyticsEvent = "EDIT_MOBILE_SUCCESS",
                eventExtraParameters = viewModel.eventParameters()
            )
        }
        viewModel.otpVerifiedEvent().observe(viewLifecycleOwner) {
            // A verified code leads straight to the thank-you screen, carrying the view model's
            // event parameters into the submit log.
            navigateToThankYou(viewModel.eventParameters())
        }
        viewModel.closeEvent().observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }

    }

    /**
     * Three states, by length only. An empty or null value gives the neutral colours and no icon.
     * Exactly 4 characters gives the correct state and enables submit. Any other length gives the
     * error state. For example, "12" shows the error, "1234" enables the button, and "12345"
     * returns to the error.
     */
    private fun updateOtpValidation(otp: String?) {
        with(requireBinding()) {
            if(otp.isNullOrEmpty() ) {
                // In the empty state the icon is cleared rather than replaced, so neither the
                // correct nor the error icon lingers after the field is emptied.
                otpValidationIcon.setImageDrawable(null)


                otpValidationText.text = getString(R.string.loyalty_otp_4_digit_code_validation_example)
                otpTextField.defaultHintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty)
                )

                otpTextField.setHintTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                )
                otpDivider.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty)
                )

                otpValidationText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.loyalty_registration_validation_empty
                    )
                )

                otpFinishRegistrationBtn.isEnabled = false
            }else if (otp.length == 4) {
                otpValidationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_correct))
                otpValidationText.text = getString(R.string.loyalty_otp_4_digit_code_validation_correct)
                otpTextField.defaultHintTextColor = ColorStateList.valueOf(Color.BLACK)

                otpTextField.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue)))
                otpDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
                otpValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))

                otpFinishRegistrationBtn.isEnabled = true
            } else {
                otpValidationIcon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_error)
                )
                otpValidationText.text = getString(R.string.loyalty_otp_4_digit_code_validation_wrong)
                otpTextField.defaultHintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong)
                )

                otpTextField.setHintTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
                )
                otpDivider.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong)
                )

                otpValidationText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.loyalty_registration_validation_wrong
                    )
                )

                otpFinishRegistrationBtn.isEnabled = false
            }
        }
    }

    /**
     * Tracks the fragment and logs SUBMIT_LOYALTY before navigating, so both happen while this
     * fragment is still the current destination.
     */
    private fun navigateToThankYou(eventExtraParameters: Bundle?) {

        FragmentTracker.track(this)

        AnalyticsLogger.logEvent(
            activity,
            "LOYALTY",
            "SUBMIT_LOYALTY",
            eventExtraParameters
        )
        findNavController().navigate(R.id.action_loyaltyRegistrationOtpFragment_to_loyaltyRegistrationThankYouFragment)
    }

    // Get & Set SMS
    private val smsReceiver = object : BroadcastReceiver() {
        // Runs on the activity's context because the receiver was registered on the activity, not
        // on this fragment's view.
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus =
                    extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS is acted on. Any other status code, such as a timeout, is ignored
                // and the user types the code manually.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The consent intent is launched with SMS_CONSENT_REQUEST so that
                        // onActivityResult can recognise its result. If no activity can handle it,
                        // nothing is shown and manual entry remains.
                        try {
                            // Show the consent dialog to the user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters under the same "phone is non-null" condition used at registration, so every
     * registration is paired with one unregister.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregister the broadcast receiver
         if (arguments != null && arguments?.getString("phone") != null) {
            activity?.unregisterReceiver(smsReceiver)
        }

    }

    /**
     * Only a RESULT_OK result carrying data is used. A declined consent leaves the field as it
     * was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SMS_CONSENT_REQUEST ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Get SMS message content
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // Extract the one-time code and put it in the OTP field
                    val oneTimeCode = message.extractOneTimeCode()

                    // Setting the text triggers the TextWatcher, which runs updateOtpValidation on
                    // the extracted code.
                    requireBinding().otpText.setText(oneTimeCode)
                }
        }
    }

    /**
     * Every event from this screen shares the "LOYALTY" category and differs only by event name
     * and parameters.
     */
    private fun logEvent(analyticsEvent: String, eventExtraParameters: Bundle?) {
        AnalyticsLogger.logEvent(
            activity,
            "LOYALTY",
            analyticsEvent,
            eventExtraParameters
        )
    }

    companion object {
        /**
         * Request code linking the consent startActivityForResult call to its branch in
         * onActivityResult.
         */
        private const val SMS_CONSENT_REQUEST = 2
    }

}
