/*
 * Runs a QR payment scan screen. When the view is created it checks camera permission, and once
 * the permission is granted it starts continuous barcode decoding and sends each decoded text to
 * the view model. Without the permission it asks the system up to two times, and each permission
 * result re-enters the same check. After that it falls back to a dialog that opens the app's
 * settings page. A separate button picks a contact through the view model, hands the chosen name
 * and number over, and then finishes the host activity.
 */
package digital.neobank.features.scanPayment

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View

import androidx.appcompat.app.AlertDialog

import digital.neobank.features.scanPayment.DialogUtils

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import digital.neobank.platform.BaseFragment

import digital.neobank.features.scanPayment.PermissionUtils
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick

import digital.neobank.databinding.FragmentScanQrBinding

import com.google.zxing.ResultPoint

import digital.neobank.features.wallet.ChargeWalletViewModel as WalletViewModel

import digital.neobank.R

import digital.neobank.features.scanPayment.QrViewModel as ScanQrState

class ScanQRCodeFragment : BaseFragment<ScanQrState, FragmentScanQrBinding>() {

    private var titleRes: Int = 0
    private var subtitleRes: Int = 0
    /**
     * Counts the system permission prompts shown by this fragment instance. It is compared against
     * MAX_PERMISSION_REQUESTS to choose between asking again and showing the settings dialog.
     */
    private var permissionRequestCount: Int = 0
    private var cameraPermissionGranted: Boolean = false
    override fun inflateBinding(): FragmentScanQrBinding =
        FragmentScanQrBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = subtitleRes


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        requestCameraPermission()
        showContactPermissionPrompt()
    }

    fun startScanner() {
        binding.decoratedBarcodeView.setCameraPreview(binding.barcodeView)
        // Decoding is continuous, so this callback can fire for every decoded frame, not just
        // once. A null result or null text is submitted as an empty string.
        binding.barcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                viewModel.submitScan(
                    data = result?.text.orEmpty(),
                )
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == QR_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The returned data URI is read as text and split on commas. The first part is taken
            // as the name and the second as the number.
            with(data?.data.toString().split(",")) {
                viewModel.setRecipient(
                    number = this[1],
                    name = this[0]
                )
                // Closes the host activity right after the recipient is handed over, so the screen
                // ends once a contact is chosen.
                activity?.finish()
            }
        }
    }

    private fun showContactPermissionPrompt() {
        binding.regularButtonInputContact.setOnClick {
            viewModel.pickContact(this, QR_CONTACT_REQUEST_CODE)
        }
    }

    /**
     * Returns false while the fragment is not attached to an activity.
     */
    fun hasCameraPermission() =
        activity?.let { PermissionUtils.hasCameraPermission(it) } ?: false


    private fun requestCameraPermission() {
        cameraPermissionGranted = hasCameraPermission()
        if (!cameraPermissionGranted) {
            // Example with the limit of 2: the first check sets the count to 1 and prompts. If
            // that is denied, the re-check sets the count to 2 and prompts again. A second denial
            // then falls through to the settings dialog.
            if (permissionRequestCount < MAX_PERMISSION_REQUESTS) {
                permissionRequestCount++
                requestPermissions(
                    permissionList.toTypedArray(),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                // lateinit lets the button lambdas refer to the dialog before it is assigned. They
                // only run after show, and by then the dialog is set.
                lateinit var dialog: AlertDialog

                // The positive action opens the system app-details screen for the package named
                // below, so the user can grant the camera permission there.
                dialog = DialogUtils.createDialog(
                    context = requireActivity(),
                    title = "دسترسی  دوربین",
                    message = "برای ادامه نیازبه دسترسی دوربین می باشد",
                    positiveLabel = {
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri: Uri = Uri.fromParts(
                            "package",
                            "digital.neobank", null
                        )
                        intent.data = uri
                        startActivity(intent)
                        dialog.dismiss()
                    },
                    negativeLabel = { dialog.dismiss() },
                    drawable = R.drawable.ic_pay_attention,
                )
                dialog.show()
            }
        } else {
            startScanner()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    fun setupObservers() {
    }


    override fun onResume() {
        super.onResume()
        // Resumes decoding together with the fragment's lifecycle.
        binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses decoding whenever the fragment leaves the resumed state.
        binding.barcodeView.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The grant results are not read. The permission is checked again instead, which
            // either starts the scanner or moves on to another prompt or the dialog.
            requestCameraPermission()
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_COUNT_KEY = "KEY_PERMISSIONS_REQUEST_COUNT"
        private const val MAX_PERMISSION_REQUESTS = 2
        private const val PERMISSION_REQUEST_CODE = 105

        private val permissions = arrayListOf(
            CAMERA
        )

        /**
         * Read-only view of the requested permissions, converted to an array when the request is
         * made.
         */
        val permissionList: List<String> get() = permissions
    }
}
