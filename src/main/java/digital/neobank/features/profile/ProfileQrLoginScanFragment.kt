/*
 * Runs a camera QR scanner for a login flow. The permission result either starts continuous
 * decoding or navigates back. The first non-empty decoded text pauses the camera, stops the
 * scan-line animation and goes to viewModel.scanQrCode. View model states then either navigate to
 * the main page or show a non-cancelable server error dialog that leads back. The scanning flag is
 * shared by the decode callback and onResume, so the camera is resumed only while no result has
 * been accepted yet.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import digital.neobank.databinding.ErrorCategoryListDialogBinding
import digital.neobank.databinding.FragmentProfileQrLoginScanBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class ProfileQrLoginScanFragment : BaseFragment<ProfileViewModel, FragmentProfileQrLoginScanBinding>() {

    /**
     * True while decoded results should be accepted. Cleared on the first accepted result, so
     * later callbacks are ignored and onResume keeps the camera paused.
     */
    private var scanning = false
    /**
     * Holds the most recently created error dialog, which the dismiss helpers read.
     */
    private var dialog: AlertDialog? = null
    private var scanLineAnimator: ObjectAnimator? = null
    private val failureObserver = Observer<Failure?> { showFailure(it) }

    override fun inflateBinding(): FragmentProfileQrLoginScanBinding =
        FragmentProfileQrLoginScanBinding.inflate(layoutInflater)

    fun getThemeResId(): Int = R.style.qrLoginScanTheme

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.arro_24_right

    override fun onStart() {
        super.onStart()
        // Observers that the activity or this fragment attached earlier are removed first, so only
        // failureObserver, tied to the view lifecycle, handles failures, and repeated onStart
        // calls don't stack handlers.
        viewModel.failureState.removeObservers(requireActivity())
        viewModel.failureState.removeObservers(this)
        viewModel.failureState.observe(viewLifecycleOwner, failureObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.qrLoginScanTitle), Gravity.RIGHT, R.color.toolbarColor)
        viewModel.qrCodeScannedState.observe(viewLifecycleOwner) { navigateToMain(it) }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { dismissScanDialog(it) }
        // The callback's boolean decides between starting the camera and leaving the screen.
        requestPermission(PermissionType.BARCODE) { restartOrNavigateBack(it) }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        // Clearing serverError before observing means a stale error isn't shown again as a dialog;
        // the null value delivered on observe is ignored by showErrorDialog.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? -> showErrorDialog(it) }
    }

    private fun startScanning() {
        if (scanning) return
        scanning = true
        binding.barcodeScanner.resume()
        startScanLineAnimation()
    }

    /**
     * Unlike startScanning, this sets the flag without a guard and registers the decode callback
     * that ends the scan.
     */
    private fun startCameraScanning() {
        scanning = true
        binding.barcodeScanner.resume()
        startScanLineAnimation()
        binding.barcodeScanner.decodeContinuous(object : BarcodeCallback {
            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
            override fun barcodeResult(result: BarcodeResult?) {
                val text = result?.text
                // Results that arrive after scanning was cleared, or with empty text, are dropped,
                // so only one text reaches scanQrCode per scan.
                if (!scanning || text.isNullOrEmpty()) return
                scanning = false
                binding.barcodeScanner.pause()
                stopScanLineAnimation()
                viewModel.scanQrCode(text)
            }
        })
    }

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Once a result was accepted, scanning is false and the camera stays paused after
        // returning to the screen.
        if (scanning) {
            binding.barcodeScanner.resume()
            startScanLineAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing leaves the scanning flag untouched, so onResume can restart the camera and
        // animation where it stopped.
        binding.barcodeScanner.pause()
        stopScanLineAnimation()
    }

    private fun startScanLineAnimation() {
        val frame = binding.viewScanFrame
        val line = binding.viewScanLine
        // Reads view heights, so it only gives a useful amplitude after the frame has been laid
        // out.
        fun runAnim() {
            val h = frame.height
            val lineH = line.height
            // The line moves up and down by an eighth of the free space inside the frame.
            val amp = (h - lineH) / 8f
            // Example: with a 400 px frame and a 16 px line, amp is 48, so the line swings between
            // -48 and 48 px. If the frame is no taller than the line, no animation starts.
            if (amp <= 0) return
            // Cancelling the previous animator keeps repeated calls from running two animations on
            // the same line.
            scanLineAnimator?.cancel()
            scanLineAnimator = ObjectAnimator.ofFloat(line, View.TRANSLATION_Y, -amp, amp).apply {
                duration = SCAN_LINE_DURATION_MS
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }
        // When the frame is already laid out with no pending layout, its heights are valid now.
        // Otherwise the start waits for the next layout pass.
        if (frame.isLaidOut && !frame.isLayoutRequested) {
            runAnim()
            return
        }
        frame.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                lOld: Int,
                tOld: Int,
                rOld: Int,
                bOld: Int
            ) {
                // The listener removes itself, so each call starts the animation at most once.
                v.removeOnLayoutChangeListener(this)
                runAnim()
            }
        })
    }

    private fun stopScanLineAnimation() {
        scanLineAnimator?.cancel()
        scanLineAnimator = null
        // Puts the line back at its resting position after the animation stops.
        binding.viewScanLine.translationY = 0f
    }

    private fun showErrorDialog(error: GeneralServerError?) {
        // A null error shows nothing. Otherwise a dialog is built with a fixed title and icon, and
        // the error message as body text.
        if (error != null) {
            val mContext = requireActivity()
            val title = getString(R.string.home_msg_title_site_map)
            val errorMessage = error.message.orEmpty()
            val iconResId = R.drawable.optional_dialog_icon
            val subTitle = mContext.getString(R.string.branch_msg_header_branches)
            val titleHeader = mContext.getString(R.string.errors_msg_dropActionbtn)
            val errorSubtitleTextColor = R.color.dialogConfirmText
            val builder =
                AlertDialog.Builder(
                    mContext,
                    R.style.optionalDialogTheme
                )
            val inflater = mContext.layoutInflater
            val dialogBinding = ErrorCategoryListDialogBinding.inflate(inflater)
            builder.setView(dialogBinding.root)

            dialogBinding.detailText.text = title
            dialogBinding.btnOptionalDialogConfirm.apply {
                setTypeface(typeface, android.graphics.Typeface.BOLD)
                setTextColor(ContextCompat.getColor(mContext, errorSubtitleTextColor))
            }

            if (iconResId != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(iconResId)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }

            // The cancel button is hidden, so the confirm button is the only way out of this
            // non-cancelable dialog.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)

            dialogBinding.btnOptionalDialogConfirm.text = subTitle
            dialogBinding.btnOptionalDialogCancel.text = titleHeader

            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dismissAndNavigateBack() }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dismissAndNavigateBack() }

            dialogBinding.messageText.text = errorMessage
            builder.setCancelable(false)
            // Each error replaces the stored reference with a new dialog, which is not yet
            // showing, so show() runs.
            dialog = builder.create()
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
        }
    }

    private fun dismissScanDialog(success: Boolean?) {
        // The success value is not used. Any event from the activity's liveEvent closes the
        // current dialog, if there is one.
        dialog?.dismiss()
    }

    private fun dismissAndNavigateBack() {
        // Only reached from the dialog's buttons, after dialog has been assigned.
        dialog!!.dismiss()
        findNavController().navigateUp()
    }

    private fun navigateToMain(u: Unit?) {
        findNavController().navigateSafely(R.id.mainPage)
    }

    private fun restartOrNavigateBack(shouldRestart: Boolean) {
        if (shouldRestart) {
            startCameraScanning()
        } else {
            findNavController().navigateUp()
        }
    }

    private fun showFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

    private companion object {
        /**
         * Length of one sweep. With REVERSE mode, a full down-and-up cycle takes 2800 ms.
         */
        const val SCAN_LINE_DURATION_MS = 1400L
    }
}
