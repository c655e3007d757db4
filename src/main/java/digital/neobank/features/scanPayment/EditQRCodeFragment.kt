/*
 * Lets the user enter an optional amount and display name, asks QrViewModel to generate a QR code
 * from whichever values are filled in, and shows the resulting bitmap. Text listeners switch the
 * confirm button on or off. The debounced click handler picks which values to send, passing null
 * for an empty field. Two LiveData observers draw the bitmap: qrCreated also shows a success
 * toast, while qrImage only updates the image. Both observers are tied to viewLifecycleOwner, so
 * they stop when this fragment's view is destroyed.
 */
package digital.neobank.features.scanPayment

import android.os.Bundle
import android.view.View
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.features.scanPayment.addAmountFormatter
import digital.neobank.features.scanPayment.amount
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.onTextChange as onTextChanged
import digital.neobank.features.scanPayment.showToast
import digital.neobank.features.scanPayment.textLength
import digital.neobank.databinding.FragmentEditQrCodeBinding
import digital.neobank.features.scanPayment.QrViewModel

class EditQRCodeFragment : BaseFragment<QrViewModel, FragmentEditQrCodeBinding>() {

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun getLeftIconRes(): Int = 0

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentEditQrCodeBinding {
        return FragmentEditQrCodeBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbar("ایجاد کیو آر کد")

        super.onViewCreated(view, savedInstanceState)

        binding.etEditQrValue.addAmountFormatter("")
        // The amount listener looks only at its own field, while the name listener also keeps the
        // button enabled for a remaining amount; the click handler rechecks both.
        binding.etEditQrValue.onTextChanged {
            binding.btnConfirmEditQrCode.setEnabledSelected(binding.etEditQrValue.textLength() > 0)
        }

        binding.etEditQrDisplayName.onTextChanged {
            binding.btnConfirmEditQrCode.setEnabledSelected(binding.etEditQrDisplayName.length() > 0 || binding.etEditQrValue.textLength() > 0)
        }

        binding.btnConfirmEditQrCode.onClick {
            hideKeyboard(view)
            // Either field may be left empty; it is then sent as null
            if (binding.etEditQrDisplayName.length() > 0 && binding.etEditQrValue.textLength() > 0) {
                viewModel.generateQr(binding.etEditQrValue.amount(), binding.etEditQrDisplayName.text.toString())
            } else if (binding.etEditQrDisplayName.length() > 0) {
                viewModel.generateQr(null, binding.etEditQrDisplayName.text.toString())
            } else if (binding.etEditQrValue.textLength() > 0) {
                viewModel.generateQr(binding.etEditQrValue.amount(), null)
            }
        }

        // A null value from qrCreated is ignored, so neither the image nor the toast changes.
        viewModel.qrCreated().observe(viewLifecycleOwner) { bm ->
            if (bm != null) {
                binding.qrImage.setImageBitmap(bm)
                activity?.showToast(getString(R.string.str_qr_created))
            }
        }

        viewModel.qrImage().observe(viewLifecycleOwner) { bm ->
            if (bm != null) binding.qrImage.setImageBitmap(bm)
        }
    }

    fun onRefresh() {
    }
}
