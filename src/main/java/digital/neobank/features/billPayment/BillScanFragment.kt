/*
 * Scans a bill barcode and hands its two parts to the view model. Flow: onViewCreated checks
 * camera permission. If it is missing, the fragment asks for it, and onRequestPermissionsResult
 * re-enters the same check. Once permission is held, startScanner decodes one code, splits it into
 * bill id and pay id, stores both on the view model and goes back. The barcode view is paused and
 * resumed with the fragment's lifecycle, and the permission counter lives only as long as this
 * fragment instance.
 */
package digital.neobank.features.billPayment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import barcode.BarcodeCallback
import barcode.BarcodeResult
import base.BaseBindingFragment
import digital.neobank.databinding.BillScanBinding
import permission.PermissionUtil
import points.BarcodePoint
import viewmodel.BillScanViewModel

class BillScanFragment : BaseBindingFragment<BillScanViewModel, BillScanBinding>() {
    companion object {
        private const val PERMISSIONS_REQUEST_COUNT_KEY = "KEY_PERMISSIONS_REQUEST_COUNT"
        private const val MAX_PERMISSION_REQUESTS = 2
        private const val PERMISSION_REQUEST_CODE = 105
        val permissions: List<String> = mutableListOf<String>().apply {
            add(Manifest.permission.CAMERA)
        }
    }

    private var topInset: Int = 0
    private var bottomInset: Int = 0
    /**
     * Number of permission requests made by this instance, compared against
     * MAX_PERMISSION_REQUESTS.
     */
    private var permissionRequestCount = 0
    private var hasCameraPermission: Boolean = false

    /**
     * Re-reads the real permission state on every call rather than trusting earlier results. With
     * permission denied twice, the count goes 0 to 1 to 2, and the third call shows the toast
     * instead of asking again.
     */
    private fun requestCameraPermission() {
        hasCameraPermission = hasCameraPermission()
        if (!hasCameraPermission) {
            if (permissionRequestCount < MAX_PERMISSION_REQUESTS) {
                permissionRequestCount++
                requestPermissions(permissions.toTypedArray(), PERMISSION_REQUEST_CODE)
            } else {
                Toast.makeText(activity, " setting please", Toast.LENGTH_LONG).show()
            }
        } else {
            startScanner()
        }
    }

    override fun onSetupListeners() {
    }


    override fun getTopInset(): Int = topInset
    override fun getBottomInset(): Int = bottomInset


    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored; grantResults is not read because the check queries the
        // permission directly.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            requestCameraPermission()
        }
    }


    override fun goBack() {
        activity?.onBackPressed()
    }


    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews, so the binding views exist before startScanner can touch them.
        requestCameraPermission()
    }

    override fun inflateBinding(): BillScanBinding {
        return BillScanBinding.inflate(layoutInflater)
    }


    fun hasCameraPermission(): Boolean {
        // With no attached activity this reports false, which leads to a permission request rather
        // than a scan.
        return activity?.let {
            PermissionUtil.hasCameraPermission(it)
        } ?: false
    }


    fun startScanner() {
        binding.viewfinderView.setCameraPreview(binding.barcodeView)
        // The callback below handles the scanned result.
        binding.barcodeView.decodeSingle(object : BarcodeCallback {
            override fun onBarcodeScanned(result: BarcodeResult?) {
                val code = result?.text

                // The first 13 characters hold the bill id, the rest the pay id.
                viewModel.setBillId(
                    if (code != null && code.length >= 13) {
                        code.substring(0, 13)
                    } else {
                        ""
                    }
                )

                viewModel.setPayId(
                    if (code != null && code.length >= 13) {
                        code.substring(13)
                    } else {
                        ""
                    }
                )

                // Leaves the scan screen only after both ids have been set.
                activity?.onBackPressed()
            }

            override fun onPossibleResultPoints(resultPoints: MutableList<BarcodePoint>?) {

            }

        })
    }
}
