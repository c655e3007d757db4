/*
 * Scans a bill barcode with the camera, splits its text into a bill id and a payment id for
 * BillPaymentViewModel, then goes back. onViewCreated hides the toolbar and links the viewfinder
 * to the preview before continuous decoding starts. Both toolbar icons only navigate up.
 */
package digital.neobank.features.billPayment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import app.ui.binding.BarcodeScanBinding
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class BillPaymentBardCodeFragment : BaseFragment<BillPaymentViewModel, BarcodeScanBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.barcode_icon

    override fun inflateBinding(): BarcodeScanBinding =
        BarcodeScanBinding.inflate(layoutInflater)

    override fun handleLeftClick() {
        findNavController().navigateUp()
    }

    /**
     * The preview runs only between onResume and onPause, so scanning stops when the screen leaves
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        setupBarcodeScanner()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun setupBarcodeScanner() {
        with(binding) {
            viewfinderView.setCameraPreview(barcodeView)
            barcodeView.decodeContinuous(object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult?) {
                    // For a 20-character text, the bill id is characters 0–12 and the payment id
                    // is 13–19. Text shorter than 13 characters throws, which is caught here. A
                    // null result gives empty strings for both ids.
                    try {
                        // The first 13 characters are the bill id, the rest is the payment id
                        viewModel.setBillScanResult(
                            billScanResultBillId = result?.text?.substring(0, 13) ?: "",
                            billScanResultPaymentId = result?.text?.substring(13, result.text?.length ?: 0) ?: ""
                        )
                        // Back runs only after both ids are set. A failed split skips it, and the
                        // scanner keeps decoding.
                        activity?.onBackPressed()
                    } catch (e: Exception) {

                    }
                }

                override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
                }
            })
        }
    }
}
