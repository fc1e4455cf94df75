/*
 * Runs a sign-up form: five text fields are checked as the user types or leaves them, each check
 * restyles its field and writes a private validity flag, and updateRegisterButton enables the
 * register button only when those five flags and the terms flag are all true. Tapping a consent
 * row does not change its look; it asks the view model to toggle a value, and observers then set
 * the row's selected and checked state from what the view model emits. Tapping register reads the
 * field texts and checkbox states and hands them to the view model, whose success, duplicate-email
 * and error signals come back as dialogs. onViewCreated sets up fields, then listeners, then
 * observers.
 */
package gr.dorberen.ui.scratch_second_chance.registration

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import gr.dorberen.R
import gr.dorberen.databinding.ScratchSecondChanceBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceRegistrationViewModel
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModelFactory
import gr.dorberen.ui.webview.WebViewActivity
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import gr.dorberen.utils.extensions.EditTextUtils
import gr.dorberen.utils.text.LinkTextUtils
import gr.dorberen.utils.navigation.NavigationHelper
import app.jalvedor.AnalyticsLogger
import gr.dorberen.utils.dialogs.DialogUtils

/**
 * Every view is reached through binding, which comes from inflateBinding; the validation flags
 * below are plain fields, so they start false each time the fragment instance is created.
 */
class ScratchSecondChanceRegistrationFragment : BaseBindingFragment<ScratchSecondChanceBinding>() {

    /**
     * The single-argument inflate uses the fragment's own layoutInflater with no parent, so no
     * container layout params are applied while inflating.
     */
    override fun inflateBinding(): ScratchSecondChanceBinding =
        ScratchSecondChanceBinding.inflate(layoutInflater)

        // ---------- Field validation flags ----------
        private var nameValid = false
        /**
         * Together with nameValid above, these five field flags are written only by the matching
         * validate methods and read only by updateRegisterButton, so a flag stays false until its
         * field has been validated at least once.
         */
        private var surnameValid = false
        private var emailValid = false
        private var passwordValid = false
        private var confirmPasswordValid = false
        /**
         * Unlike the field flags, termsAccepted is written only by the termsAcceptedState
         * observer, so the button cannot be enabled until the view model has emitted true for the
         * terms state.
         */
        private var termsAccepted = false

        // ---------- ViewModel ----------
        lateinit var factory: ScratchSecondChanceViewModelFactory
        /**
         * The view model is created lazily through factory on first access, which happens in
         * onViewCreated via setupListeners and observeViewModel, so factory has to be assigned
         * before then or the lateinit read throws.
         */
        private val viewModel: ScratchSecondChanceRegistrationViewModel by viewModels { factory }

        // ---------- Listeners & Observers setup ----------
        private fun setupListeners() {
            binding.apply {
                // The click passes the opposite of the row's current selected state; the row
                // itself is only restyled when the terms observer calls updateOffersUI, so if the
                // view model ignores the toggle, the row keeps its look.
                offersAndCommunicationsView.setOnClickListener {
                    viewModel.toggleOffers(!offersAndCommunicationsView.isSelected)
                }
                // setupLinks is called here only to attach the clickable spans; it does not depend
                // on the click listeners around it.
                setupLinks()
                // The marketing, communication and two service rows follow the same rule as the
                // offers row: each requests the inverse of its own selected flag and waits for an
                // observer to restyle it.
                marketingAndAnalyticsView.setOnClickListener {
                    viewModel.toggleMarketing(!marketingAndAnalyticsView.isSelected)
                }
                // The overall communication row's look is not set from this toggle's result but
                // derived in updateCommunicationView from the two service rows, so tapping it
                // changes nothing on screen unless the view model also emits new service values.
                communicationView.setOnClickListener {
                    viewModel.toggleCommunication(!communicationView.isSelected)
                }
                communicationOpapServicesView.setOnClickListener {
                    viewModel.toggleOpapServices(!communicationOpapServicesView.isSelected)
                }
                communicationHlServicesView.setOnClickListener {
                    viewModel.toggleHlServices(!communicationHlServicesView.isSelected)
                }
                // Texts are read as typed, without trimming; the button can only be tapped when
                // enabled, which means all field checks last passed, though a name of " a " would
                // be sent with its spaces.
                registerBtn.setOnClickListener {
                    val name = nameEditText.nameTextValue.text.toString()
                    val surname = surnameEditText.surnameTextValue.text.toString()
                    val email = emailEditText.emailTextValue.text.toString()
                    val password = passwordEditText.passwordTextValue.text.toString()

                    // Consent values come from the checkboxes, which the update helpers keep equal
                    // to the view model's emitted state, so these reflect the last emission rather
                    // than any pending toggle.
                    val isOffers = offersAndCommunicationsCheckBox.isChecked
                    val isMarketing = marketingAndAnalyticsCheckBox.isChecked
                    val isOpapServices = communicationOpapServicesCheckBox.isChecked
                    val isHlServices = communicationHlServicesCheckBox.isChecked

                    // The call returns nothing here; its outcome arrives through the
                    // registrationSuccess, emailAlreadyExists, registrationError and
                    // registrationErrorDialog observers.
                    viewModel.register(
                        name,
                        surname,
                        email,
                        password,
                        isOffers,
                        isMarketing,
                        isOpapServices,
                        isHlServices
                    )
                    // The event is logged right after register is called, on every tap, before any
                    // result is known, so it counts attempts rather than successful sign-ups.
                    AnalyticsLogger.logEvent(activity, "SCRATCH_SECOND_CHANCE", "SCRATCH_SECOND_CHANCE_REGISTER_FINAL_BTN")
                }

                // Each setup call attaches a text watcher and a focus listener to its field; the
                // two toggle setups attach the show/hide listeners to the eye icons.
                setupNameValidation()
                setupSurnameValidation()
                setupEmailValidation()
                setupPasswordValidation()
                setupConfirmPasswordValidation()
                setupPasswordToggle()
                setupConfirmPasswordToggle()
            }

        }


        /**
         * All observers are bound to viewLifecycleOwner, so they are removed with the view and
         * attached again when a new view is created.
         */
        private fun observeViewModel() {
            viewModel.apply {
                // Marketing state only restyles its row; it plays no part in enabling the register
                // button.
                marketingAccepted().observe(viewLifecycleOwner) { updatemarketingAndAnalyticsUI(it) }
                // Terms state drives the offers row, so the offers checkbox read at register time
                // is the same value that gates the button.
                termsAcceptedState().observe(viewLifecycleOwner) { accepted ->
                    updateOffersUI(accepted)
                    termsAccepted = accepted
                    // Rechecking the button here lets a terms change enable or disable it without
                    // waiting for another field edit.
                    updateRegisterButton()
                }
                // The two service observers each also recompute the combined communication row,
                // since that row's look depends on both.
                opapServicesAccepted().observe(viewLifecycleOwner) { updatecommunicationOpapServicesUI(it) }
                hlServicesAccepted().observe(viewLifecycleOwner) { updatecommunicationHlServicesUI(it) }

                this.registrationSuccess().observe(viewLifecycleOwner) {
                    // On success a dialog is shown, and the trailing lambda given to
                    // DialogUtils.show navigates to the login screen, so the form is left only
                    // through that dialog.
                    DialogUtils.show(
                        requireActivity(),
                        R.string.scratch_second_chance_successful_scan_title_txt,
                        R.string.scratch_second_chance_registration_success_txt
                    ) {
                        // Navigation goes through NavigationHelper with this fragment's
                        // NavController and the login destination id.
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.scratchSecondChanceLoginFragment
                        )
                    }
                }
                // A duplicate email gets its own message; no field flag is changed, so the button
                // stays enabled and the user can edit the email and retry.
                this.emailAlreadyExists().observe(viewLifecycleOwner) {
                    DialogUtils.show(
                        requireActivity(),
                        R.string.error,
                        R.string.scratch_second_chance_registration_failure_email_already_exist_content_txt
                    )
                }
                // Both general error signals below show the same generic error dialog and leave
                // the form as it is.
                this.registrationError().observe(viewLifecycleOwner) {
                    DialogUtils.show(
                        requireActivity(),
                        R.string.error,
                        R.string.generic_error
                    )
                }
                this.registrationErrorDialog().observe(viewLifecycleOwner) {
                    DialogUtils.show(
                        requireActivity(),
                        R.string.error,
                        R.string.generic_error
                    )
                }
            }
        }

        /**
         * Hints are set on the outer field containers, while input types and listeners are set on
         * the inner text views, which is why two names appear per field.
         */
        private fun setupFields() {
            binding.apply {
                nameEditText.nameEditTextField.hint =
                    getString(R.string.scratch_second_chance_name_hint)
                surnameEditText.surnameEditTextField.hint =
                    getString(R.string.scratch_second_chance_surname_hint)
                emailEditText.emailEditTextField.hint =
                    getString(R.string.scratch_second_chance_email_hint)
                passwordEditText.passwordEditTextField.hint =
                    getString(R.string.scratch_second_chance_password_hint)
                confirmPasswordEditText.confirmPasswordEditTextField.hint =
                    getString(R.string.scratch_second_chance_confirm_mobile_hint)

                // The order of the five field setups does not matter; none reads a value another
                // one writes.
                setupPasswordField()
                setupConfirmPasswordField()
                setupEmailField()
                setupNameField()
                setupSurnameField()
            }
        }

        private fun setupSurnameField() {
            binding.apply {
                // The raw input type value is applied before configureNameInput is called, so
                // whatever that helper sets on the same view takes effect after it.
                surnameEditText.surnameTextValue.inputType = 97
                EditTextUtils.configureNameInput(surnameEditText.surnameTextValue)
            }
        }

        private fun setupNameField() {
            binding.apply {
                // Name and surname get the same input type value and the same helper, so changes
                // to one should usually be mirrored in the other.
                nameEditText.nameTextValue.inputType = 97
                EditTextUtils.configureNameInput(nameEditText.nameTextValue)
            }

        }

        private fun setupEmailField() {
            binding.apply {
                // The email field gets its own raw input type value and then the icon-focus
                // helper, as the password fields do.
                emailEditText.emailTextValue.inputType = 33
                EditTextUtils.makeEditTextWithIconFocusable(emailEditText.emailTextValue)
            }
        }

        private fun setupPasswordField() {
            binding.apply {
                // The password fields start with the same raw input type value that the toggle
                // switches away from on the first tap.
                passwordEditText.passwordTextValue.inputType = 129
                // isActivated is flipped once here from whatever the layout set;
                // setupPasswordToggle reads this flag to choose the next input type, so changing
                // this line changes what the first tap shows.
                passwordEditText.passwordValidationImg.isActivated =
                    !passwordEditText.passwordValidationImg.isActivated
                // The same eye drawable is set on the icon that validatePassword later tints with
                // a color filter, so the eye color doubles as the valid/invalid marker.
                passwordEditText.passwordValidationImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.selector_password_eye
                    )
                )
                EditTextUtils.makeEditTextWithIconFocusable(passwordEditText.passwordTextValue)
            }
        }

        private fun setupConfirmPasswordField() {
            binding.apply {
                // This mirrors setupPasswordField for the confirm field; the two fields keep
                // separate activated flags, so each toggles on its own.
                confirmPasswordEditText.confirmPasswordTextValue.inputType = 129
                confirmPasswordEditText.confirmPasswordValidationImg.isActivated =
                    !confirmPasswordEditText.confirmPasswordValidationImg.isActivated
                confirmPasswordEditText.confirmPasswordValidationImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.selector_password_eye
                    )
                )
                EditTextUtils.makeEditTextWithIconFocusable(confirmPasswordEditText.confirmPasswordTextValue)
            }
        }

        private fun setupLinks() {
            binding.apply {
                // Each Pair gives a piece of text inside the offers description and the click
                // listener to attach to it; LinkTextUtils.setLinks applies them to that one
                // TextView.
                LinkTextUtils.setLinks(
                    offersAndCommunicationsDescriptionTxt,
                    Pair(
                        resources.getString(R.string.scratch_second_chance_check_box_first_link_text),
                        View.OnClickListener {
                            // The terms link opens its page, reading the URL and title from
                            // resources at click time rather than when the links are set.
                            val url =
                                resources.getString(R.string.scratch_second_chance_terms_and_conditions_link)
                            val title =
                                resources.getString(R.string.scratch_second_chance_terms_and_conditions_link_title)
                            openWebPage(url, title)
                        }
                    ),
                    Pair(
                        resources.getString(R.string.scratch_second_chance_check_box_second_link_text),
                        View.OnClickListener {
                            // The personal-data link follows the same pattern with its own URL and
                            // title resources.
                            val url =
                                resources.getString(R.string.scratch_second_chance_personal_data_link)
                            val title =
                                resources.getString(R.string.scratch_second_chance_personal_data_link_title)
                            openWebPage(url, title)
                        }
                    )
                )
            }
        }

        private fun openWebPage(url: String, title: String) {
            // The page opens in WebViewActivity with activity as context, which is null if the
            // fragment is detached at click time; the last two arguments are passed as fixed
            // values.
            WebViewActivity.start(
                activity,
                url,
                title,
                null,
                false
            )
        }

        override fun onDestroy() {
            super.onDestroy()
            // The keyboard is hidden after super.onDestroy, using the fragment itself as the
            // reference.
            EditTextUtils.hideKeyboard(this)

        }

        override fun onDestroyView() {
            // Only delegates to the base class; no view references are cleared here.
            super.onDestroyView()
        }

        // ---------- View update helpers ----------
        private fun updateOffersUI(isAccepted: Boolean) {
            // Row, checkbox and description are set together so the three never disagree about the
            // terms state.
            binding.apply {
                offersAndCommunicationsView.isSelected = isAccepted
                offersAndCommunicationsCheckBox.isChecked = isAccepted
                offersAndCommunicationsDescriptionTxt.isSelected = isAccepted
            }
        }


        private fun updateCommunicationView(isAccepted: Boolean) {
            // This row is never set directly from a view model value; the two service helpers call
            // it with the AND of both service states.
            binding.apply {
                communicationView.isSelected = isAccepted
                communicationDescriptionTxt.isSelected = isAccepted
                communicationCheckBox.isChecked = isAccepted
            }
        }

        private fun updatemarketingAndAnalyticsUI(isAccepted: Boolean) {
            // Same three-part update as the offers row, for marketing.
            binding.apply {
                marketingAndAnalyticsView.isSelected = isAccepted
                marketingAndAnalyticsDescriptionTxt.isSelected = isAccepted
                marketingAndAnalyticsCheckBox.isChecked = isAccepted
            }
        }

        private fun updatecommunicationOpapServicesUI(isAccepted: Boolean) {
            // Sets this service row first, then combines it with the other service row's current
            // selected state.
            binding.apply {
                communicationOpapServicesView.isSelected = isAccepted
                communicationOpapServicesDescriptionTxt.isSelected = isAccepted
                communicationOpapServicesCheckBox.isChecked = isAccepted
                // Example: if the other service row is selected and this emission is true, the
                // communication row turns on; if either is false, it turns off.
                updateCommunicationView(communicationHlServicesView.isSelected && isAccepted)
            }
        }

        private fun updatecommunicationHlServicesUI(isAccepted: Boolean) {
            binding.apply {
                // Mirror of the previous helper; the other row's selected flag is read here, so
                // whichever service observer runs last decides the combined row.
                communicationHlServicesView.isSelected = isAccepted
                communicationHlServicesDescriptionTxt.isSelected = isAccepted
                communicationHlServicesCheckBox.isChecked = isAccepted
                // Reading communicationOpapServicesView.isSelected works because that helper sets
                // it before calling updateCommunicationView.
                updateCommunicationView(communicationOpapServicesView.isSelected && isAccepted)
            }
        }

        private fun updateRegisterButton() {
            // All six conditions must hold; for example, five valid fields with termsAccepted
            // false leave the button disabled.
            binding.registerBtn.isEnabled =
                nameValid && surnameValid && emailValid && passwordValid && confirmPasswordValid && termsAccepted
        }

        // ---------- Validation Methods ----------
        private fun validateName() {
            // The raw Editable is checked, not a trimmed string, so whitespace-only input like "
            // " counts as blank and fails.
            val name = binding.nameEditText.nameTextValue.text
            binding.nameEditText.apply {
                // Valid branch: correct icon, hint colors reset, correct-colored underline view,
                // and the message cleared.
                if (!name.isNullOrBlank()) {
                    nameValidationImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_edit_text_scratch_second_chance_correct
                        )
                    )
                    // The default hint color uses the empty color while the focused hint color
                    // uses the correct color, so the hint only turns green when focused.
                    nameEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_empty
                            )
                        )
                    )
                    nameEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_correct
                            )
                        )
                    )
                    nameValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_correct
                        )
                    )
                    nameValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_empty
                        )
                    )
                    nameValidationText.text = null
                    // The flag is set before updateRegisterButton runs at the end, so the button
                    // sees this result straight away.
                    nameValid = true
                } else {
                    // Invalid branch: error icon, wrong color on hints, underline and message,
                    // plus the name error text.
                    nameValidationImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_edit_text_scratch_second_chance_error
                        )
                    )
                    nameEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    nameEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    nameValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    nameValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    nameValidationText.text =
                        getString(R.string.scratch_second_chance_name_validation_error)
                    nameValid = false
                }
            }
            // Runs after either branch, so each edit that flips validity also updates the button.
            updateRegisterButton()
        }

        private fun setupNameValidation() {
            binding.apply {
                // onTextChanged validates on every character change, including deletions down to
                // empty.
                nameEditText.nameTextValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // beforeTextChanged and afterTextChanged are empty; only onTextChanged
                    // triggers validation.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = validateName()

                    override fun afterTextChanged(s: Editable?) {}
                })
                // The focus check catches a field the user enters and leaves without typing, where
                // onTextChanged never fires and the flag would stay false with no error shown.
                nameEditText.nameTextValue.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) validateName()
                }
            }
        }
        /**
         * Same watcher and focus pattern as the name field, calling validateSurname.
         */
        private fun setupSurnameValidation() {
            binding.apply {
                surnameEditText.surnameTextValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = validateSurname()

                    override fun afterTextChanged(s: Editable?) {}
                })
                surnameEditText.surnameTextValue.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) validateSurname()
                }
            }
        }

        /**
         * Same rule as validateName: non-blank passes, and both branches use surname views and the
         * surname error text.
         */
        private fun validateSurname() {
            val surname = binding.surnameEditText.surnameTextValue.text
            binding.surnameEditText.apply {
                if (!surname.isNullOrBlank()) {
                    surnameValidationImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_edit_text_scratch_second_chance_correct
                        )
                    )
                    surnameEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_empty
                            )
                        )
                    )
                    surnameEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_correct
                            )
                        )
                    )
                    surnameValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_correct
                        )
                    )
                    surnameValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_empty
                        )
                    )
                    surnameValidationText.text = null
                    surnameValid = true
                } else {
                    surnameValidationImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_edit_text_scratch_second_chance_error
                        )
                    )
                    surnameEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    surnameEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    surnameValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    surnameValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    surnameValidationText.text =
                        getString(R.string.scratch_second_chance_surname_validation_error)
                    surnameValid = false
                }
            }
            updateRegisterButton()
        }

        /**
         * Same watcher and focus pattern, calling validateEmail.
         */
        private fun setupEmailValidation() {
            binding.apply {
                emailEditText.emailTextValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) =
                        validateEmail()

                    override fun afterTextChanged(s: Editable?) {}
                })
                emailEditText.emailTextValue.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) validateEmail()
                }
            }
        }

        private fun validateEmail() {
            val email = binding.emailEditText.emailTextValue.text.toString()
            binding.emailEditText.apply {
                // The email rule lives in BooleanUtils.isValidEmail; this method only turns its
                // result into styling and the flag.
                val isValid = BooleanUtils.isValidEmail(email)
                if (isValid) {
                    emailValidationImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_edit_text_scratch_second_chance_correct
                        )
                    )
                    // The valid email default hint color is black, not the empty color used for
                    // name and surname, and the message color is set to the correct color rather
                    // than the empty color.
                    emailEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(Color.BLACK)
                    )
                    emailEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_correct
                            )
                        )
                    )
                    emailValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_correct
                        )
                    )
                    emailValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_correct
                        )
                    )
                    emailValidationText.text = null
                    emailValid = true
                } else {
                    emailValidationImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_edit_text_scratch_second_chance_error
                        )
                    )
                    emailEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    emailEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    emailValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    emailValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    emailValidationText.text =
                        getString(R.string.scratch_second_chance_email_validation_error)
                    emailValid = false
                }

            }
            // After its own flag is updated, the email check may also revalidate the password,
            // since the password rule takes the email as input and has a "contains email" error;
            // this runs only when both fields are non-blank.
            updateRegisterButton()
            // Also validate password if email changes
            // Password must not be empty
            if (binding.passwordEditText.passwordTextValue.text.isNullOrBlank()) return
            // Email must not be empty
            if (binding.emailEditText.emailTextValue.text.isNullOrBlank()) return
            // If both are non-empty, validate password
            validatePassword()
        }

        /**
         * Password edits re-run both checks, so changing the password can make an already typed
         * confirmation match or stop matching.
         */
        private fun setupPasswordValidation() {
            binding.apply {
                passwordEditText.passwordTextValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // validatePassword runs first, but both read the current texts directly,
                        // so the order does not change either result.
                        validatePassword()
                        validateConfirmPassword()
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
                // Focus loss re-runs only the password check, not the confirmation.
                passwordEditText.passwordTextValue.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) validatePassword()
                }
            }
        }

        /**
         * The password and email are both read here because the rule is applied to the pair; an
         * empty email is still passed in.
         */
        private fun validatePassword() {
            val password = binding.passwordEditText.passwordTextValue.text.toString()
            val email = binding.emailEditText.emailTextValue.text.toString()
            // The result is a string resource id for the error, and -1 when there is none.
            val errorMessageId = BooleanUtils.getPasswordErrorRes(password, email)
            binding.passwordEditText.apply {
                // Unlike name and email, the icon is not swapped; the eye drawable is tinted, so
                // its tint shows validity.
                if (errorMessageId == -1) {
                    // No error, password is valid
                    passwordValidationImg.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_correct
                        )
                    )
                    passwordEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(Color.BLACK)
                    )
                    passwordEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_correct
                            )
                        )
                    )
                    passwordValidationText.text = null
                    passwordValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_empty
                        )
                    )
                    passwordValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_correct
                        )
                    )
                    passwordValid = true
                } else {
                    // There is an error, show red and the correct message
                    val colorResId = when (errorMessageId) {
                        // Only the two known error ids get the wrong-state styling; any other id
                        // returns at once, leaving the views, passwordValid and the button as they
                        // were.
                        R.string.scratch_second_chance_password_validation_error_contains_email,
                        R.string.scratch_second_chance_password_validation_error -> R.color.scratch_second_chance_validation_wrong

                        else -> return
                    }
                    passwordValidationImg.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            colorResId
                        )
                    )
                    passwordEditTextField.setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    passwordEditTextField.setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                    )
                    // The shown message comes from the returned id, so the text tells apart a
                    // general failure from a password that contains the email.
                    passwordValidationText.text = getString(errorMessageId)
                    passwordValidationText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    passwordValidationView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.scratch_second_chance_validation_wrong
                        )
                    )
                    passwordValid = false
                }
            }
            // Reached after either branch, but not after the early return above.
            updateRegisterButton()
        }

        /**
         * Same watcher and focus pattern, calling validateConfirmPassword.
         */
        private fun setupConfirmPasswordValidation() {
            binding.apply {
                confirmPasswordEditText.confirmPasswordTextValue.addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        validateConfirmPassword()
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
                confirmPasswordEditText.confirmPasswordTextValue.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) validateConfirmPassword()
                }
            }
        }


        private fun validateConfirmPassword() {
            val confirm =
                binding.confirmPasswordEditText.confirmPasswordTextValue.text.toString()
            val password = binding.passwordEditText.passwordTextValue.text.toString()
            // The confirmation is passed first and the password second; the result is -1 when they
            // pass, or a resource id otherwise.
            val errorMessageId = BooleanUtils.getConfirmPasswordErrorRes(confirm, password)
            binding.confirmPasswordEditText.apply {
                // Only -1 and the mismatch id are handled; any other id returns before
                // updateRegisterButton, leaving confirmPasswordValid at its last value.
                when (errorMessageId) {
                    -1 -> {
                        confirmPasswordValidationImg.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_correct
                            )
                        )
                        confirmPasswordEditTextField.setDefaultHintTextColor(
                            ColorStateList.valueOf(Color.BLACK)
                        )
                        confirmPasswordEditTextField.setHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.scratch_second_chance_validation_correct
                                )
                            )
                        )
                        confirmPasswordValidationText.text = null
                        confirmPasswordValidationText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_empty
                            )
                        )
                        confirmPasswordValidationView.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_correct
                            )
                        )
                        confirmPasswordValid = true
                    }

                    // A mismatch shows the mismatch text straight from that resource rather than
                    // from errorMessageId, though here they are the same id.
                    R.string.scratch_second_chance_password_validation_error_mismatch -> {
                        confirmPasswordValidationImg.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                        confirmPasswordEditTextField.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.scratch_second_chance_validation_wrong
                                )
                            )
                        )
                        confirmPasswordEditTextField.setHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.scratch_second_chance_validation_wrong
                                )
                            )
                        )
                        confirmPasswordValidationText.text =
                            getString(R.string.scratch_second_chance_password_validation_error_mismatch)
                        confirmPasswordValidationText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                        confirmPasswordValidationView.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.scratch_second_chance_validation_wrong
                            )
                        )
                        confirmPasswordValid = false
                    }

                    else -> return
                }
            }
            // Runs only for the two handled outcomes above.
            updateRegisterButton()
        }

        private fun setupPasswordToggle() {
            binding.apply {
                passwordEditText.passwordValidationImg.setOnClickListener {
                    // The new input type is chosen from isActivated before it is flipped, so taps
                    // alternate between the two raw values.
                    passwordEditText.passwordTextValue.inputType =
                        if (passwordEditText.passwordValidationImg.isActivated) 0x00000090 else 0x00000081
                    passwordEditText.passwordValidationImg.isActivated =
                        !passwordEditText.passwordValidationImg.isActivated
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text; len is 0 for an empty field, which is a valid position.
                    val len = passwordEditText.passwordTextValue.length()
                    passwordEditText.passwordTextValue.setSelection(len)
                }
            }
        }

        /**
         * Same toggle as the password field, on the confirm field and its own icon, with the same
         * two raw values.
         */
        private fun setupConfirmPasswordToggle() {
            binding.apply {
                confirmPasswordEditText.confirmPasswordValidationImg.setOnClickListener {
                    confirmPasswordEditText.confirmPasswordTextValue.inputType =
                        if (confirmPasswordEditText.confirmPasswordValidationImg.isActivated) 0x00000090 else 0x00000081
                    confirmPasswordEditText.confirmPasswordValidationImg.isActivated =
                        !confirmPasswordEditText.confirmPasswordValidationImg.isActivated
                    val len = confirmPasswordEditText.confirmPasswordTextValue.length()
                    confirmPasswordEditText.confirmPasswordTextValue.setSelection(len)
                }
            }
        }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Fields are configured before the listeners, so the input type changes made here
            // never reach a text watcher.
            setupFields()
            setupListeners()
            // Observers come last, so any value the view model already holds restyles rows whose
            // click listeners are already set.
            observeViewModel()
        }

        override fun onResume() {
            super.onResume()
            // Logged on every resume, including when coming back from the web page or a dialog,
            // not only when the screen first opens.
            AnalyticsLogger.logEvent(activity, "SCRATCH_SECOND_CHANCE", "SCRATCH_SECOND_CHANCE_REGISTER")

        }
    }
