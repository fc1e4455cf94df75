/*
 * Shows the login form for the scratch second chance flow and connects it to a view model built by
 * an injected factory. onViewCreated registers LiveData observers first, then fills the title,
 * hints and input fields and asks the view model to load data, then attaches click handlers. The
 * login button hands the typed email and password to the view model. Its results come back as
 * separate LiveData events: each failure opens an error dialog, and success navigates onward and
 * stores the remember-me choice.
 */
package gr.dorberen.ui.scratch_second_chance.login

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import gr.dorberen.R
import gr.dorberen.databinding.ScratchSecondChanceLoginBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceLoginViewModel
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModelFactory
import app.jalvedor.AnalyticsLogger
import gr.dorberen.utils.dialogs.DialogUtils
import gr.dorberen.utils.tracking.FragmentTracker
import gr.dorberen.utils.extensions.EditTextUtils
import gr.dorberen.utils.navigation.NavigationHelper
import java.util.Locale
import javax.inject.Inject

class ScratchSecondChanceLoginFragment : BaseBindingFragment<ScratchSecondChanceLoginBinding>() {

    @field:Inject
    lateinit var factory: ScratchSecondChanceViewModelFactory

    /**
     * The factory lambda runs only when viewModel is first read, so the injected factory must be
     * set before the view is created.
     */
    private val viewModel: ScratchSecondChanceLoginViewModel by viewModels { factory }

    override fun inflateBinding(): ScratchSecondChanceLoginBinding {
        return ScratchSecondChanceLoginBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from registration or forgot-password logs the
        // login screen event again.
        AnalyticsLogger.logEvent(activity, "SCRATCH_SECOND_CHANCE","SCRATCH_SECOND_CHANCE_LOGIN")
        FragmentTracker.track(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
        setupClickListeners()
    }

    private fun setupViews() = binding.loginLayout.apply {
        // Setup title text with styled characters
        val t = Spannable.Factory.getInstance().newSpannable(getString(R.string.scratch_second_chance_login_title_text))
        // The span offsets are fixed character positions in the localized title, with exclusive
        // ends: 16..17 marks one character in Greek and 9..11 marks two in English. Any other
        // language gets the title with no styling. Each translation must be at least as long as
        // its end offset, or setSpan throws.
        when (Locale.getDefault().language) {
            "el" -> {
                // The superscript span raises the character, and the 0.5 relative size span halves
                // its size, so both cover the same range.
                t.setSpan(SuperscriptSpan(), 16, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                t.setSpan(RelativeSizeSpan(0.5f), 16, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            "en" -> {
                t.setSpan(SuperscriptSpan(), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                t.setSpan(RelativeSizeSpan(0.5f), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
        scratchSecondChanceLoginTitleText.text = t

        // Setup field hints
        emailEditText.emailEditTextField.hint =
            getString(R.string.scratch_second_chance_email_hint)
        passwordEditText.passwordEditTextField.hint =
            getString(R.string.scratch_second_chance_login_password_hint)
        // Observers are already registered by this point, so a saved email that the view model
        // emits reaches the email field.
        viewModel.loadData()

        // Setup email field
        setupEmailField()

        // Setup password field
        setupPasswordField()
    }

    private fun setupEmailField() = binding.loginLayout.emailEditText.apply {
        // The email variation selects an email-friendly keyboard while keeping plain text input.
        emailTextValue.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        EditTextUtils.makeEditTextWithIconFocusable(emailTextValue)
        emailValidationImg.isVisible = true
    }

    private fun setupPasswordField() = binding.loginLayout.passwordEditText.apply {
        passwordTextValue.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // This flips the icon's current activated state rather than setting a fixed value, so its
        // starting state decides what the toggle does. If the icon starts not activated, it
        // becomes activated here, the password is hidden, and the first tap reveals it.
        passwordValidationImg.isActivated = !passwordValidationImg.isActivated
        passwordValidationImg.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.selector_password_eye
            )
        )
        EditTextUtils.makeEditTextWithIconFocusable(passwordTextValue)
        passwordValidationImg.isVisible = true
    }

    private fun setupClickListeners() = binding.loginLayout.apply {

        setupPasswordToggle()

        // Register button
        registerButton.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(),
                ScratchSecondChanceLoginDirections.toRegistration(),
                R.id.scratchSecondChanceLoginFragment
            )
            AnalyticsLogger.logEvent(this@ScratchSecondChanceLoginFragment.activity, "SCRATCH_SECOND_CHANCE","SCRATCH_SECOND_CHANCE_REGISTER_BTN")
        }

        // Login button
        loginButton.setOnClickListener {
            // The text is passed raw, without trimming, so any checks on empty or malformed input
            // belong to viewModel.login.
            val email = emailEditText.emailTextValue.text.toString()
            val password = passwordEditText.passwordTextValue.text.toString()
            viewModel.login(email, password)
            AnalyticsLogger.logEvent(this@ScratchSecondChanceLoginFragment.activity, "SCRATCH_SECOND_CHANCE","SCRATCH_SECOND_CHANCE_LOGIN_BTN")
        }

        // Forgot password
        forgotPasswordText.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(),
                ScratchSecondChanceLoginDirections.toForgotPassword(),
                R.id.scratchSecondChanceLoginFragment
            )
        }

        // Remember me label
        rememberMeLabel.setOnClickListener {
            // Tapping the label flips the switch, so the label works as part of the toggle.
            rememberMeSwitch.isChecked = !rememberMeSwitch.isChecked
        }
    }

    private fun setupPasswordToggle() = binding.loginLayout.passwordEditText.apply {
        passwordValidationImg.setOnClickListener {
            // Activated means the password is hidden now: a tap reveals it and clears the flag,
            // and the next tap hides it again and sets the flag.
            if (passwordValidationImg.isActivated) {
                passwordTextValue.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
                        InputType.TYPE_CLASS_TEXT
            } else {
                passwordTextValue.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            passwordValidationImg.isActivated = !passwordValidationImg.isActivated
            // Changing inputType can move the cursor, so this puts it back at the end of the text.
            passwordTextValue.setSelection(passwordTextValue.length())
        }
    }

    private fun observeViewModel() = viewModel.apply {
        savedEmail.observe(viewLifecycleOwner) { email ->
            binding.loginLayout.emailEditText.emailTextValue.setText(email)
            // A saved email only exists if remember-me was used before, so the switch is turned
            // back on with it.
            binding.loginLayout.rememberMeSwitch.isChecked = true
        }

        // Each failure kind has its own LiveData and its own message under a shared error title,
        // and the user stays on this screen.
        wrongCredentials.observe(viewLifecycleOwner) {
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.scratch_second_chance_login_wrong_crentedials_content_txt,
            )
        }

        loginSuccess.observe(viewLifecycleOwner) {
            NavigationHelper.navigate(
                findNavController(),
                ScratchSecondChanceLoginDirections.toMainNavGraph(),
                R.id.scratchSecondChanceLoginFragment
            )
            // This uses the switch state and the email field as they are when success arrives.
            // Only the email is passed, never the password.
            viewModel.saveCredentials(
                binding.loginLayout.rememberMeSwitch.isChecked,
                binding.loginLayout.emailEditText.emailTextValue.text.toString()
            )
        }

        resetPasswordFailure.observe(viewLifecycleOwner) {
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.scratch_second_chance_login_failure_user_resetting_password_content_txt,
            )
        }

        userBlocked.observe(viewLifecycleOwner) {
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.scratch_second_chance_login_failure_user_is_blocked_content_txt,
            )
        }

        userLocked.observe(viewLifecycleOwner) {
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.scratch_second_chance_login_failure_user_is_locked_content_txt,
            )
        }

        userInactive.observe(viewLifecycleOwner) {
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.scratch_second_chance_login_failure_user_is_inactive_content_txt,
            )
        }

        userNotFound.observe(viewLifecycleOwner) {
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.scratch_second_chance_login_failure_user_not_found_content_txt,
            )
        }

        // This is the fallback for failures that none of the specific events above cover.
        genericError.observe(viewLifecycleOwner) {
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.generic_error,
            )
        }
    }
}
