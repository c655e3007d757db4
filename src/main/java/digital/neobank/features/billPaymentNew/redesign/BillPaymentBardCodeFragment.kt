package digital.neobank.features.billPaymentNew.redesign

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import digital.neobank.databinding.FragmentBillPaymentBarcodeBinding
import digital.neobank.platform.BaseFragment

class BillPaymentBardCodeFragment : BaseFragment<BillPaymentViewModel, FragmentBillPaymentBarcodeBinding>() {

    private var menuResId: Int = 0

    override val layoutResId: Int = R.layout.bill_payment_barcode

    override fun getMenuResId(): Int {
        return menuResId
    }

    override fun inflateBinding(): FragmentBillPaymentBarcodeBinding {
        return FragmentBillPaymentBarcodeBinding.inflate(layoutInflater)
    }

    override fun navigateBack2() {
        findNavController().navigateUp()
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }



    private fun setupBarcodeScanner() {
        binding.viewfinderView.setCameraPreview(binding.barcodeView)
        // decodeSingle stops after the first successful scan, so at most one result reaches the
        // view model each time this is set up.
        binding.barcodeView.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                try {
                    // The text is split at index 13: the first 13 characters go as the first
                    // argument and the rest as the second. A 30-character code gives 13 and 17.
                    // Text shorter than 13 makes substring throw, which the catch below handles by
                    // scanning again, so nothing is stored and the screen stays open.
                    viewModel.setBarcodeData(
                        result?.text?.substring(0, 13) ?: "",
                        result?.text?.substring(13, result.text?.length ?: 0) ?: ""
                    )
                    // Leaves the scanner only after the data is stored, so the previous screen can
                    // read it on return.
                    activity?.onBackPressed()
                } catch (e: Exception) {
                    /**
                     * Wait for the next scan
                     */
                    binding.barcodeView.decodeSingle(this)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            }

        })
    }

    /**
     * The camera preview follows the fragment lifecycle: resumed here and paused in onPause, so
     * the camera is released while the screen is hidden.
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
        setupViews()
        setupBarcodeScanner()
    }

}
