/*
 * Lets a loyalty member review and change the stored mobile number and email, and switch the
 * information-consent option, with each field checked live before its change button unlocks. The
 * view model's load is started in onCreate. In onViewCreated its state is copied into the form,
 * then the listeners and LiveData observers are attached, in that order. Mobile and email each
 * have a collapsible edit panel, and the selected state of that field's edit button records
 * whether the panel is open. A confirmed mobile change leads to the OTP screen, and bus events
 * close the page or show the OTP success dialog; an email change is confirmed with a dialog when
 * the view model reports it.
 */
package gr.dorberen.ui.loyalty.edit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.databinding.FragmentLoyaltyDetailsEditBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.LoyaltyViewModelFactory
import gr.dorberen.ui.loyalty.otp.events.OtpCompletedEvent
import gr.dorberen.ui.loyalty.subscription.events.ClosePageEvent
import app.glide.RxBus
import app.jalvedor.AnalyticsLogger
import gr.dorberen.utils.dialogs.DialogUtils
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import gr.dorberen.utils.tracking.FragmentTracker
import gr.dorberen.utils.text.LinkTextUtils
import io.reactivex.functions.Consumer
import java.util.Locale
import javax.inject.Inject

class LoyaltyDetailsEditFragment : BaseBindingFragment<FragmentLoyaltyDetailsEditBinding>() {

    @Inject
    lateinit var factory: LoyaltyViewModelFactory

    @Inject
    lateinit var rxBus: RxBus

    override fun inflateBinding(): FragmentLoyaltyDetailsEditBinding =
        FragmentLoyaltyDetailsEditBinding.inflate(layoutInflater)

    /**
     * Built lazily through the injected factory and first read in onCreate, so factory must
     * already be injected by the time onCreate runs.
     */
    private val viewModel: LoyaltyDetailsEditViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load is requested here, before onViewCreated, where populateFields reads
        // loyaltyState() to fill the form.
        viewModel.loadLoyaltyDetails()
        // The close request is handed to the view model; the activity itself is finished by the
        // closeEvent observer in observeViewModel.
        rxBus.subscribe(this, ClosePageEvent::class.java, Consumer {
            viewModel.handleClosePage()
        })
        // The mobile success dialog is driven by this bus event from the OTP flow, while the email
        // success dialog comes from the view model's emailUpdatedEvent.
        rxBus.subscribe(this, OtpCompletedEvent::class.java, Consumer {
            DialogUtils.show(requireActivity(), R.string.loyalty_edit_success_title, R.string.loyalty_edit_mobile_success_desc)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // populateFields runs before bindListeners, so its setText calls trigger no TextWatcher;
        // that is why populateFields calls both validation methods itself.
        populateFields()
        bindListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        // Ends the tracking that the expand methods start, covering the case where the fragment is
        // destroyed without reaching openOtpScreen.
        FragmentTracker.stopTracking(this)
        super.onDestroy()
    }

    /**
     * Each field is set to the stored value, so the two validation calls below land in the neutral
     * branch: the text is either empty or equal to the stored value.
     */
    fun populateFields() = with(binding) {
        mobileEditText.setText(viewModel.loyaltyState().profile.phone)
        emailEditText.setText(viewModel.loyaltyState().profile.email)
        setInformationChecked(viewModel.loyaltyState().isInformationAccepted)
        updateMobileValidation(mobileEditText.text.toString())
        updateEmailValidation(emailEditText.text.toString())

        // Only "el" and "en" pick a logo; any other language leaves whatever image the layout
        // supplies.
        when (Locale.getDefault().language) {
            "el" -> {
                wheelLogo.setImageResource(R.drawable.img_loyalty_wheel_logo_el)
            }
            "en" -> {
                wheelLogo.setImageResource(R.drawable.img_loyalty_wheel_logo_en)
            }
        }

        // Both branches pass the same string resource but different numeric arguments, and for any
        // language other than "el" or "en" no link is applied to the description.
        when (Locale.getDefault().language) {
            "el" -> {
                LinkTextUtils.applyLink(
                    informationDescriptionTxt,
                    requireActivity(),
                    R.string.membership_option_receive_updates,
                    0,
                    58
                )
            }
            "en" -> {
                LinkTextUtils.applyLink(
                    informationDescriptionTxt,
                    requireActivity(),
                    R.string.membership_option_receive_updates,
                    0,
                    44
                )
            }
        }
    }

    private fun bindListeners() = with(binding) {
        informationView.setOnClickListener {
            // Reads the selection that setInformationChecked last applied and sends its inverse.
            // The checkbox views are not changed here; they are updated by the informationAccepted
            // observer.
            viewModel.setInformationAccepted(!requireView().findViewById<View>(ViewIds.informationView)!!.isSelected)
        }
        adjustSubscriptionBtn.setOnClickListener {
            // Passes this screen's destination id under "open_from", the same key openOtpScreen
            // uses when it navigates to the OTP screen.
            findNavController().navigate(
                R.id.loyaltySubscriptionAdjustmentFragment, Bundle().apply {
                    putInt("open_from",  R.id.detailsEditLoyaltyFragment)
                }
            )
        }
        continueBtn.setOnClickListener {
            viewModel.continueRegistration()
        }
        editMobileBtn.setOnClickListener {
            // isSelected is the panel-open flag that the expand and collapse methods set, so
            // repeated taps toggle the panel.
            if (editMobileBtn.isSelected) {
                collapseMobileEdit()
            } else {
                expandMobileEdit()
            }
        }
        editEmailBtn.setOnClickListener {
            if (editEmailBtn.isSelected) {
                collapseEmailEdit()
            } else {
                expandEmailEdit()
            }
        }
        changeMobileBtn.setOnClickListener {
            // Collapsing hides the panel and the keyboard but leaves the typed number in
            // mobileEditText, and openOtpScreen later reads that text as the phone to verify.
            collapseMobileEdit()
            viewModel.updateMobile(mobileEditText.text.toString())
        }
        changeEmailBtn.setOnClickListener {
            collapseEmailEdit()
            // The panel is closed before the new email is sent; the field keeps the typed text
            // until emailUpdatedEvent re-validates it.
            viewModel.updateEmail(emailEditText.text.toString())
        }

        mobileResetBtn.setOnClickListener {
            collapseMobileEdit()
            // Setting the stored phone fires the TextWatcher, which puts the field back into the
            // neutral state and disables changeMobileBtn.
            mobileEditText.setText(viewModel.loyaltyState().profile.phone)

        }
        emailResetBtn.setOnClickListener {
            collapseEmailEdit()
            // As with the mobile reset, the TextWatcher re-validates the restored email, returning
            // it to neutral.
            emailEditText.setText(viewModel.loyaltyState().profile.email)
        }
        // Every keystroke re-validates the field. For example, clearing it gives "", which takes
        // the neutral branch and disables changeMobileBtn.
        mobileEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateMobileValidation(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        emailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateEmailValidation(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Focusing the field opens its panel. The requestFocus inside expandMobileEdit targets a
        // view that already has focus, so this listener does not fire again.
        mobileEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                expandMobileEdit()
            }
        }

        emailEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                expandEmailEdit()
            }
        }
    }

    private fun observeViewModel() {
        // The OTP screen gets the current text of mobileEditText; the value carried by the event
        // is not used.
        viewModel.openOtpEvent.observe(viewLifecycleOwner, { mobileUpdated ->
            openOtpScreen()
        })
        viewModel.informationAccepted.observe(viewLifecycleOwner, {
            setInformationChecked(it)
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, {
            activity?.finish()
        })
        // Re-validation compares the field with the stored email the view model now holds, so the
        // field shows neutral when the two match. The success dialog follows.
        viewModel.emailUpdatedEvent.observe(viewLifecycleOwner, {
            updateEmailValidation(binding.emailEditText.text.toString())
            DialogUtils.show(requireActivity(), R.string.loyalty_edit_success_title, R.string.loyalty_edit_email_success_desc)
        })
    }

    /**
     * Three outcomes. Neutral applies to empty or unchanged input, for example retyping the stored
     * number. Valid applies when BooleanUtils.isValidMobile accepts the text. Wrong covers every
     * other case. changeMobileBtn is enabled only in the valid case, so an unchanged or rejected
     * number cannot be submitted with that button.
     */
    fun updateMobileValidation(mobile: String?) = with(binding) {
        // Empty or unchanged input shows the neutral state
        if (mobile.isNullOrEmpty() || mobile == viewModel.loyaltyState().profile.phone) {
            validationMobileTextView.text = getString(R.string.loyalty_mobile_validation_example)
            mobileTextField.setDefaultHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
            )
            mobileTextField.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
            )
            mobileUnderline.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty)
            )
            validationMobileTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty)
            )
            changeMobileBtn.isEnabled = false
            // No status icon in the neutral state; the other two states show the correct or error
            // drawable.
            mobileStatusIcon.setImageDrawable(null)
        } else if (BooleanUtils.isValidMobile(mobile)) {
            validationMobileTextView.text = getString(R.string.loyalty_mobile_validation_correct)
            // The valid state uses plain black for the default hint instead of a color resource.
            mobileTextField.setDefaultHintTextColor(ColorStateList.valueOf(Color.BLACK))
            mobileTextField.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
            )
            mobileUnderline.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue)
            )
            validationMobileTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue)
            )
            changeMobileBtn.isEnabled = true
            mobileStatusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_correct))
        } else {
            validationMobileTextView.text = getString(R.string.loyalty_mobile_validation_example)
            mobileTextField.setDefaultHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
            )
            mobileTextField.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
            )
            mobileUnderline.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong)
            )
            validationMobileTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong)
            )
            changeMobileBtn.isEnabled = false
            mobileStatusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_error))
        }
    }
    /**
     * Follows the same three-way logic as updateMobileValidation, but uses
     * BooleanUtils.isValidEmail and compares against the stored email.
     */
    fun updateEmailValidation(email: String?) = with(binding) {
        // Empty or unchanged input shows the neutral state
        if (email.isNullOrEmpty() || email == viewModel.loyaltyState().profile.email) {
            validationEmailTextView.text = getString(R.string.loyalty_email_validation_example)
            emailTextField.setDefaultHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty))
            )
            emailTextField.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
            )
            emailUnderline.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty)
            )
            validationEmailTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_empty)
            )
            changeEmailBtn.isEnabled = false
            emailStatusIcon.setImageDrawable(null)
        } else if (BooleanUtils.isValidEmail(email)) {
            validationEmailTextView.text = getString(R.string.loyalty_email_validation_correct)
            emailTextField.setDefaultHintTextColor(ColorStateList.valueOf(Color.BLACK))
            emailTextField.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue))
            )
            emailUnderline.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue)
            )
            validationEmailTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_edit_text_blue)
            )
            changeEmailBtn.isEnabled = true
            emailStatusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_correct))
        } else {
            validationEmailTextView.text = getString(R.string.loyalty_email_validation_example)
            emailTextField.setDefaultHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
            )
            emailTextField.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong))
            )
            emailUnderline.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong)
            )
            validationEmailTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.loyalty_registration_validation_wrong)
            )
            changeEmailBtn.isEnabled = false
            emailStatusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_loyalty_registretion_error))
        }
    }

    private fun expandMobileEdit() = with(binding) {
        editMobileBtn.isSelected = true
        // While the panel is open the edit button carries the disabled tint, and
        // collapseMobileEdit restores the enabled tint.
        editMobileBtn.setColorFilter(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_btn_disable), PorterDuff.Mode.SRC_IN)
        changeMobileViewGroup.visibility = View.VISIBLE
        // Focus moves to the field and the cursor goes to the end, so the existing number can be
        // edited in place.
        mobileEditText.requestFocus()
        mobileEditText.setSelection(mobileEditText.length())
        // Tracking starts each time a panel opens. In this class it is stopped only in
        // openOtpScreen and onDestroy, not when a panel collapses.
        FragmentTracker.startTracking(this@LoyaltyDetailsEditFragment)
    }

    private fun collapseMobileEdit() = with(binding) {
        editMobileBtn.isSelected = false
        editMobileBtn.setColorFilter(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_btn_enable), PorterDuff.Mode.SRC_IN)
        changeMobileViewGroup.visibility = View.GONE
        // The keyboard is dismissed through the edit text's window token.
        hideKeyboard(requireContext(), mobileEditText)
    }

    private fun expandEmailEdit() = with(binding) {
        editEmailBtn.isSelected = true
        // Same open-panel handling as expandMobileEdit, applied to the email views.
        editEmailBtn.setColorFilter(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_btn_disable), PorterDuff.Mode.SRC_IN)
        changeEmailViewGroup.visibility = View.VISIBLE
        emailEditText.requestFocus()
        emailEditText.setSelection(emailEditText.length())
        FragmentTracker.startTracking(this@LoyaltyDetailsEditFragment)
    }

    private fun collapseEmailEdit() = with(binding) {
        editEmailBtn.isSelected = false
        editEmailBtn.setColorFilter(ContextCompat.getColor(requireContext(), R.color.loyalty_edit_btn_enable), PorterDuff.Mode.SRC_IN)
        changeEmailViewGroup.visibility = View.GONE
        hideKeyboard(requireContext(), emailEditText)
    }
    private fun hideKeyboard(context: Context, view: View) {
        // Flag 0 in the next call places no extra conditions on hiding the soft keyboard.
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun openOtpScreen() {
        // Tracking stops before leaving for the OTP screen.
        FragmentTracker.stopTracking(this)
        val bundle = Bundle().apply {
            // The phone sent on is whatever the field holds at navigation time, which is normally
            // the number just confirmed with changeMobileBtn.
            putString("phone", binding.mobileEditText.text.toString())
            putInt("open_from", R.id.detailsEditLoyaltyFragment)
        }
        findNavController().navigate(R.id.action_detailsEditLoyaltyFragment_to_loyaltyRegistrationOtpFragment, bundle)
    }

    /**
     * All three views share the same flag. The click listener in bindListeners reads
     * informationView's selection back to work out the toggled value.
     */
    private fun setInformationChecked(isChecked: Boolean) = with(binding) {
        informationView.isSelected = isChecked
        informationDescriptionTxt.isSelected = isChecked
        informationCheckBox.isChecked = isChecked
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including each return from the OTP or subscription-adjustment
        // screens.
        AnalyticsLogger.trackScreenView(activity, "LOYALTY_FORM")
    }
}
