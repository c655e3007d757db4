/*
 * Shows a camera barcode scanner that decodes a single code, splits its text into a bill id and a
 * payment id, hands both to the shared view model and then leaves the screen. The host activity's
 * content and toolbar are hidden while scanning. The camera preview is paused and resumed along
 * with the fragment's lifecycle.
 */
package digital.neobank.features.billPaymentNew

import android.os.Bundle
import android.view.View

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.BillNewScanBinding

class BillNewScanFragment : BaseFragment<BillPaymentNewViewModel, BillNewScanBinding>() {

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): BillNewScanBinding = BillNewScanBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        (activity as BillPaymentNewActivity).hideContent()
        (activity as BillPaymentNewActivity).hideToolbar()
        setupBarcodeScanner()
    }

    private fun setupBarcodeScanner() {
        binding.viewfinderView.setCameraPreview(binding.barcodeView)
        binding.barcodeView.decodeSingle(object : BarcodeCallback {
            override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {
            }

            override fun barcodeResult(result: BarcodeResult?) {
                try {
                    // The scanned text is split after its 13th character
                    viewModel.setScannedBillId(result?.text.run {
                        val substring =
                            this?.substring(0, 13)
                        if (substring != null) {
                            substring
                        } else {
                            ""
                        }
                    })
                    viewModel.setScannedPaymentId(result?.text.run {
                        // The payment id is everything after the bill id: a 30-character text
                        // gives characters 13 to 29, and a text of exactly 13 characters gives an
                        // empty payment id.
                        val substring =
                            this?.substring(13, result?.text?.length ?: 0)
                        if (substring != null) {
                            substring
                        } else {
                            ""
                        }
                    })
                    activity?.onBackPressed()
                } catch (e: Exception) {
                    // Text shorter than 13 characters makes the first substring throw before
                    // either id is set, and the scan is re-armed for another single decode.
                    binding.barcodeView.decodeSingle(this)
                }
            }
        })
    }

    override fun getLeftIconRes(): Int {

        return 0
    }
    override fun getRightIconRes(): Int {

        return 0
    }


    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    private fun initObservers() {
    }
}
