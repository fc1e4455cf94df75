/*
 * Runs a continuous camera barcode scanner that hands the first decoded code to an activity-scoped
 * view model and then waits for the outcome. The barcode callback sets resultHandled to block
 * further submissions. Each outcome LiveData observed in observeViewModel shows a dialog whose
 * button clears that flag, so new codes are accepted only after the user dismisses it. The scanner
 * pauses and resumes with the fragment, and camera permission is requested once the view is
 * created; if it is denied, the fragment navigates back.
 */
package gr.dorberen.ui.scratch_second_chance.main.scan

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.tbruyelle.rxpermissions2.RxPermissions
import gr.dorberen.R
import gr.dorberen.databinding.FragmentScratchSecondChanceScanBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModel
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModelFactory
import gr.dorberen.ui.scratch_second_chance.main.bus.events.ResetScratchEvent
import app.glide.RxBus
import gr.dorberen.utils.tracking.FragmentTracker
import gr.dorberen.utils.dialogs.DialogUtils
import javax.inject.Inject

class ScratchSecondChanceScanFragment : BaseBindingFragment<FragmentScratchSecondChanceScanBinding>() {

    @Inject
    lateinit var factory: ScratchSecondChanceViewModelFactory
    /**
     * Owned by the activity, so the instance outlives this fragment's view, and other fragments
     * that use the activity as owner get the same one.
     */
    private val viewModel: ScratchSecondChanceViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { factory }
    )

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Submission guard. It stays true from the moment a code is accepted until a dialog button is
     * pressed or onResume runs. For example, a code held in front of the camera is decoded many
     * times in a row, but only the first decode reaches submitBarcode.
     */
    private var resultHandled = false

    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Results with null text are dropped and leave the guard unchanged.
            if (result.text != null && !resultHandled) {
                resultHandled = true
                submitBarcode(result.text)
            }
        }

        // Intentionally empty: candidate points are neither used nor drawn.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }

    }

    /**
     * Only reopens the guard; the camera is not restarted because decodeContinuous never stopped
     * delivering results.
     */
    private fun resumeScanning() {
        resultHandled = false
    }

    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so dialogs are only shown while the view
        // exists. Most of them post ResetScratchEvent on the bus before showing their dialog.
        viewModel.successfulScan.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(
                requireActivity(),
                R.string.scratch_second_chance_successful_scan_title_txt,
                R.string.scratch_second_chance_successful_scan_content_txt,
                onButtonClicked = {
                    resumeScanning()
                })
        })

        viewModel.submissionError201001.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001) {
                resumeScanning()
            }
        })

        viewModel.submissionError201002.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201002) {
                resumeScanning()
            }
        })

        viewModel.submissionError201003.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201003) {
                resumeScanning()
            }
        })
        viewModel.submissionError201004.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201004) {
                resumeScanning()
            }
        })
        viewModel.submissionError201005.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201005) {
                resumeScanning()
            }
        })

        viewModel.submissionError201001_1.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_1) {
                resumeScanning()
            }
        })
        viewModel.submissionError201001_2.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_2) {
                resumeScanning()
            }
        })
        viewModel.submissionError201001_3.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_3) {
                resumeScanning()
            }
        })
        viewModel.submissionError201001_4.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_4) {
                resumeScanning()
            }
        })
        viewModel.submissionError201001_5.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_5) {
                resumeScanning()
            }
        })

        // A failed scan is handled like the coded errors: the bus is reset, a generic message is
        // shown, and scanning reopens on dismissal.
        viewModel.failureScan.observe(viewLifecycleOwner, Observer
        {
            rxBus.post(ResetScratchEvent())
            DialogUtils.show(
                requireActivity(),
                R.string.error,
                R.string.scratch_second_chance_failure_scan_content_txt,
                onButtonClicked = {
                    resumeScanning()
                })
        })

        // Unlike the observers above, this one posts no ResetScratchEvent before its dialog.
        viewModel.submissionError201001_6.observe(viewLifecycleOwner, Observer
        {
            DialogUtils.show(requireActivity(), R.string.error, R.string.codeSubmissionError_code_201001_5) {
                resumeScanning()
            }
        })


    }


    /**
     * Submits the barcode.
     *
     * @param barcode the barcode
     */
    fun submitBarcode(barcode: String) {
        // Fire-and-forget: the result returns only through the LiveData observers registered in
        // observeViewModel.
        viewModel.submitBarcode(barcode)
    }

    /**
     * Inflated from the fragment's own layoutInflater; BaseBindingFragment exposes the result as
     * binding.
     */
    override fun inflateBinding(): FragmentScratchSecondChanceScanBinding {
        return FragmentScratchSecondChanceScanBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Releases the camera while the fragment is not in the foreground.
        binding.scanner.pause()
    }

    override fun onResume() {
        super.onResume()

        // Reopens the guard on every return to the foreground, even if a pending dialog was never
        // dismissed.
        resultHandled = false

        binding.scanner.resume()

        // Recorded on each resume, so returning to this screen counts again.
        FragmentTracker.track(this)
    }

    private fun setupScanner() {
        val scanBinding = binding
        try {
            val barcodeView = scanBinding.scanner.barcodeView
            val width = scanBinding.scanner.layoutParams.width
            val height = scanBinding.scanner.layoutParams.height
            // Gives the inner barcode view the scanner container's declared width and height,
            // whether these are exact sizes or MATCH_PARENT/WRAP_CONTENT values.
            barcodeView.layoutParams = FrameLayout.LayoutParams(width, height)
            val statusView = scanBinding.scanner.statusView
            // The built-in status text is hidden; only the viewfinder overlay stays on screen.
            statusView.visibility = View.GONE
            val viewFinder = scanBinding.scanner.viewFinder
            viewFinder.visibility = View.VISIBLE
            // Continuous mode keeps calling barcodeCallback for every decode, which is why
            // resultHandled is needed.
            scanBinding.scanner.decodeContinuous(barcodeCallback)
        } catch (e: Exception) {
            // Setup failures are only printed; the permission request below still runs.
            e.printStackTrace()
        }

        // If the user denies camera access, the activity's back action runs and the scanner is
        // left.
        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { granted ->
            if (!granted) {
                requireActivity().onBackPressed()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in onViewCreated because both steps need the binding, and the observers need
        // viewLifecycleOwner, which only exists once the view is created.
        setupScanner()
        observeViewModel()
    }
}
