/*
 * Lets the user request a password-reset email by typing an address and pressing a send button,
 * then shows a dialog for whichever outcome event the view model emits. onViewCreated first
 * configures the field and runs one validation pass, then attaches the text watcher and click
 * listener, then subscribes to the view model's events. Every text change re-runs validateEmail,
 * which recolours the field and toggles the send button. The button is enabled only while the
 * field is non-empty and passes BooleanUtils.isValidEmail. The click sends the field's current
 * text to the view model.
 */
package gr.dorberen.ui.scratch_second_chance.forgot_password

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import gr.dorberen.R
import gr.dorberen.databinding.FragmentScratchSecondChanceForgotPasswordBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceForgotPasswordViewModel
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModelFactory
import gr.dorberen.utils.dialogs.showErrorDialog
import gr.dorberen.utils.dialogs.showSuccessDialog
import gr.dorberen.utils.dialogs.showWarningDialog
import gr.dorberen.utils.tracking.FragmentTracker
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import gr.dorberen.utils.extensions.EditTextUtils
import javax.inject.Inject

class ScratchSecondChanceForgotPasswordFragment :
    BaseBindingFragment<FragmentScratchSecondChanceForgotPasswordBinding>() {

    override fun inflateBinding() = FragmentScratchSecondChanceForgotPasswordBinding.inflate(layoutInflater)

    /**
     * This is lateinit, so it must be injected before viewModel is first read; a read before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ScratchSecondChanceViewModelFactory
    /**
     * The view model is created lazily through the injected factory on first access, which happens
     * at the latest in observeViewModel during onViewCreated.
     */
    private val viewModel: ScratchSecondChanceForgotPasswordViewModel by viewModels { factory }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one is tracked again.
        FragmentTracker.track(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs validateEmail once, so the initial colours and the disabled button are
        // set before the watcher from setupListeners exists.
        setupViews()
        setupListeners()
        observeViewModel()
    }

    //region Setup

    private fun setupViews() = with(binding) {
        emailEditText.editTextField.hint = getString(R.string.scratch_second_chance_email_hint)
        setupEmailField()
    }

    private fun setupListeners() = with(binding) {
        addTextWatcher()
        sendPasswordResetBtn.setOnClickListener {
            // Sends the raw text, untrimmed; the button is enabled only after validateEmail
            // accepted this same text.
            viewModel.sendResetEmail(binding.emailEditText.textValue.text.toString())
        }
    }

    private fun observeViewModel() {
        viewModel.successEvent.observe(viewLifecycleOwner) {
            // The lambda passed with the success message calls onBackPressed, so a successful
            // reset leaves this screen.
            requireActivity().showSuccessDialog(R.string.scratch_second_chance_forgot_password_successful_message) {
                requireActivity().onBackPressed()
            }
        }
        // Each failure event maps to its own message, but all use the same error title.
        viewModel.userResetNotAllowedEvent.observe(viewLifecycleOwner) {
            requireActivity().showErrorDialog(
                R.string.error,
                R.string.scratch_second_chance_forgot_password_failure_user_reset_not_allowed_content_txt
            )
        }
        viewModel.userNotFoundEvent.observe(viewLifecycleOwner) {
            requireActivity().showErrorDialog(
                R.string.error,
                R.string.scratch_second_chance_forgot_password_failure_user_not_found_content_txt
            )
        }
        viewModel.genericErrorEvent.observe(viewLifecycleOwner) {
            requireActivity().showErrorDialog(
                R.string.error,
                R.string.generic_error
            )
        }
        // Unexpected errors show a warning dialog instead of an error dialog, with the same text
        // as genericErrorEvent.
        viewModel.unexpectedErrorEvent.observe(viewLifecycleOwner) {
            requireActivity().showWarningDialog(
                R.string.error,
                R.string.generic_error
            )
        }
    }

    //endregion Setup

    //region Utils

    private fun setupEmailField() =
        binding.emailEditText.textValue.apply {
            // The email variation of the text class asks the keyboard for an email layout.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            // Validating here styles the field for whatever text it already holds, for example
            // neutral with a disabled button when it is empty.
            validateEmail()
            EditTextUtils.makeEditTextWithIconFocusable(this)
        }

    /**
     * Picks one of three visual states from the current text, and sets the button's enabled flag
     * in the same pass so the button and the styling always agree.
     */
    private fun validateEmail() = with(binding) {
        // Error state: error icon, and the "wrong" colour on the hint, underline and message, plus
        // a visible validation message.
        fun setupErrorColors() {
            emailEditText.emailValidationIv.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_scratch_second_chance_error)
            )
            emailEditText.editTextField.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong)
                )
            )
            emailEditText.emailUnderlineTxt.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong)
            )
            emailEditText.validationText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong)
            )
            emailEditText.editTextField.hintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong)
            )

            emailEditText.validationText.text = getString(R.string.scratch_second_chance_email_validation_error)
        }

        // Neutral state: no icon and no message; the resting hint, underline and message use the
        // "empty" colour.
        fun setupNeutralColors() {
            emailEditText.emailValidationIv.setImageDrawable(null)

            emailEditText.editTextField.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_empty)
                )
            )
            // The focused hint uses the "correct" colour even in the neutral state, while the
            // resting hint stays in the "empty" colour.
            emailEditText.editTextField.hintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct)
            )
            emailEditText.emailUnderlineTxt.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_empty)
            )
            emailEditText.validationText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_empty)
            )

            emailEditText.validationText.text = null
        }

        fun setupSuccessColors() {
            emailEditText.emailValidationIv.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_scratch_second_chance_correct)
            )

            // On valid input the resting hint turns black, and the focused hint, underline and
            // message use the "correct" colour.
            emailEditText.editTextField.setDefaultHintTextColor(ColorStateList.valueOf(Color.BLACK))
            emailEditText.editTextField.hintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct)
            )
            emailEditText.emailUnderlineTxt.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct)
            )
            emailEditText.validationText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct)
            )
            emailEditText.validationText.text = null
        }

        fun enableAction() {
            sendPasswordResetBtn.isEnabled = true
        }

        fun disableAction() {
            sendPasswordResetBtn.isEnabled = false
        }


        // isNullOrEmpty is checked first, so an empty field gives the neutral state, not the error
        // state. Example: "" gives neutral with the button off, text the check accepts gives
        // success with the button on, and any other text gives the error state with the button
        // off.
        if (emailEditText.textValue.text.isNullOrEmpty()) {
            setupNeutralColors()
            disableAction()
        }
        else if (BooleanUtils.isValidEmail(emailEditText.textValue.text.toString())) {
            setupSuccessColors()
            enableAction()
        }
        else {
            setupErrorColors()
            disableAction()
        }
    }

    private fun addTextWatcher() =
        binding.emailEditText.textValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) { }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Validating on every change keeps the button state in step with each keystroke and
            // paste. afterTextChanged and beforeTextChanged are left empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateEmail();
            }
        })

    //endregion Utils

    //region Lifecycle

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion Lifecycle
}
