/*
 * Lets the user type a code, checks its length as they type, and submits it through a view model
 * shared with the host activity. onViewCreated styles the field and sets its starting validation
 * state, then attaches a text watcher that re-runs validation on every edit, wires the submit
 * button, and observes the submission outcomes. The submit button is enabled only while the text
 * is exactly 7 characters long. Every outcome except genericError posts a ResetScratchEvent on the
 * RxBus before showing a dialog.
 */
package gr.dorberen.ui.scratch_second_chance.main.type_code

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import gr.dorberen.R
import gr.dorberen.databinding.FragmentScratchSecondChanceTypeCodeBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModel
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModelFactory
import gr.dorberen.ui.scratch_second_chance.main.bus.events.ResetScratchEvent
import app.glide.RxBus
import gr.dorberen.utils.dialogs.DialogUtils
import gr.dorberen.utils.tracking.FragmentTracker
import gr.dorberen.utils.extensions.EditTextUtils
import javax.inject.Inject

class ScratchSecondChanceTypeCodeFragment : BaseBindingFragment<FragmentScratchSecondChanceTypeCodeBinding>() {

    @Inject
    lateinit var factory: ScratchSecondChanceViewModelFactory
    @Inject
    lateinit var rxBus: RxBus

    /**
     * Created lazily on first access and scoped to the activity, so other fragments of the same
     * activity share this instance; factory must already be injected by the first access in
     * onViewCreated.
     */
    private val viewModel: ScratchSecondChanceViewModel by activityViewModels { factory }

    /**
     * Sorts the text into three states by length: exactly 7 gives the correct styling and enables
     * the button, 0 to 6 gives neutral styling with no message, and 8 or more gives the error icon
     * and message. For example, "AB12345" (7) enables the button, "AB1234" (6) is neutral, and
     * "AB123456" (8) shows the error.
     */
    private fun updateValidation() {
        val inputField = binding.inputCodeEditText

        // Counts every character of the raw text, spaces included, with no trimming.
        val codeLength = inputField.textValue.text.toString().length
        val codeIsValid = codeLength == 7
        // This is also true at length 7, but it is read only in the else branch, where it
        // therefore means 0 to 6 characters.
        val isTypingCode = codeLength <= 7

        // A code is valid only with exactly 7 characters; longer input is shown as an error
        if (codeIsValid) {
            inputField.validationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_scratch_second_chance_correct))
            inputField.editTextField.setDefaultHintTextColor(ColorStateList.valueOf(Color.BLACK))
            inputField.editTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct))
            inputField.validationBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct))
            inputField.validationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct))
            // Clearing the text removes any over-length message left from an earlier state.
            inputField.validationText.text = null
            binding.enterCodeBtn.isEnabled = true
        } else {
            if (!isTypingCode) {
                inputField.validationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_text_scratch_second_chance_error))
                inputField.editTextField.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong)))
                inputField.editTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong))
                inputField.validationBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong))
                inputField.validationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_wrong))
                // Shown for any length of 8 or more, not only 8.
                inputField.validationText.text = getString(R.string.scratch_second_chance_type_code_validation_error_over_8)
            } else {
                inputField.validationIcon.setImageDrawable(null)
                inputField.editTextField.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_empty)))
                // In the neutral state the unfocused hint uses the empty colour, while the focused
                // hint keeps the correct colour.
                inputField.editTextField.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_correct))
                inputField.validationBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_empty))
                inputField.validationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.scratch_second_chance_validation_empty))
                inputField.validationText.text = null
            }
            // Applies to both non-valid states, so a click can only reach submitCode with a
            // 7-character text.
            binding.enterCodeBtn.isEnabled = false
        }
    }

    private fun setupInputField() {
        val inputField = binding.inputCodeEditText

        // Plain text input with no length filter, so more than 7 characters can be typed; that is
        // why the error state is needed.
        inputField.textValue.inputType = InputType.TYPE_CLASS_TEXT
        // Runs once before the watcher exists, so the initial text is styled and the button starts
        // out disabled when the field is empty.
        updateValidation()
        EditTextUtils.showKeyboard(inputField.textValue)
    }

    private fun bindTextWatcher() {
        // Only onTextChanged does any work; it runs after each edit, including pastes and
        // deletions.
        binding.inputCodeEditText.textValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateValidation()
            }
        })
    }

    override fun inflateBinding(): FragmentScratchSecondChanceTypeCodeBinding {
        return FragmentScratchSecondChanceTypeCodeBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.track(this)
    }

    /**
     * setupViews runs before bindListeners, so the first validation pass is done directly rather
     * than through the watcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindListeners()
        observeSubmitResults()
    }

    private fun setupViews() {
        binding.inputCodeEditText.editTextField.hint = getString(R.string.scratch_second_chance_input_code_hint)
        setupInputField()
    }

    private fun bindListeners() {
        bindTextWatcher()

        binding.enterCodeBtn.setOnClickListener {
            // Sends the untrimmed text exactly as typed; because of the button's enabled state, it
            // is always 7 characters long here.
            viewModel.submitCode(binding.inputCodeEditText.textValue.text.toString())
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed with the view and added again
     * each time onViewCreated runs.
     */
    private fun observeSubmitResults() {
        viewModel.successfulScan.observe(viewLifecycleOwner) {
            // Posting the reset before the dialog lets bus subscribers reset their state whether
            // or not the dialog is dismissed.
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.scratch_second_chance_successful_scan_title_txt, R.string.scratch_second_chance_successful_scan_content_txt )
        }

        // Failure error codes
        viewModel.submissionError201001.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001)
        }
        viewModel.submissionError201002.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201002)
        }
        viewModel.submissionError201003.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201003)
        }
        viewModel.submissionError201004.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201004)
        }
        viewModel.submissionError201005.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201005)
        }
        viewModel.submissionError201001_1.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_1)
        }
        viewModel.submissionError201001_2.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_2)
        }
        viewModel.submissionError201001_3.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_3)
        }
        viewModel.submissionError201001_4.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_4)
        }
        viewModel.submissionError201001_5.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_5)
        }
        // Covers a failed scan with its own content text, separate from the numbered error
        // messages.
        viewModel.failedScan.observe(viewLifecycleOwner) {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.scratch_second_chance_failure_scan_content_txt)
        }
        // Unlike the other outcomes, this posts no reset event, and it reuses the 201001_5 message
        // text.
        viewModel.genericError.observe(viewLifecycleOwner) {
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_5)
        }
    }
}
