/*
 * Collects a bill id and a payment id for the bill type passed in nav args. It enables submit only
 * while both lengths are in range, then navigates to the other-bill inquiry with both ids and the
 * type. The left toolbar icon asks for barcode permission and opens the scanner. When the screen
 * resumes, the scan result held by the view model is copied into the fields. That result is reset
 * only when the fragment itself is destroyed.
 */
package digital.neobank.features.billPayment.addInformation

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.InputFormBinding5
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.billPayment.BillPaymentDirections
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.getBillTypeLabel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class BillAddInformationAboutOtherBillsFragment : BaseFragment<BillPaymentViewModel, InputFormBinding5>() {
    override fun getLeftIconRes() = R.drawable.barcode_icon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    val navArgs by navArgs<BillAddInformationAboutOtherBillsFragmentArgs>()

    override fun onDestroy() {
        super.onDestroy()
        // The reset is in onDestroy, not onDestroyView, so a scan result survives the trip to the
        // scanner and back while this fragment is on the back stack.
        viewModel.resetBillScanResult()
    }

    override fun handleLeftClick() {
        // navigateIfValid receives whether the barcode permission was granted.
        requestPermission(PermissionType.BARCODE, ::navigateIfValid)
    }

    override fun inflateBinding() = InputFormBinding5.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // On return from the scanner this fills both fields. setText fires the text watchers, so
        // the submit button is checked again.
        restoreInputs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BillTypes.valueOf throws if navArgs.type is not exactly the name of a BillTypes
        // constant.
        setToolbar(BillTypes.valueOf(navArgs.type).getBillTypeLabel(requireContext()), Gravity.RIGHT, R.color.toolbarColor)
        binding.inputField1.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* blank */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* blank */ }
            override fun afterTextChanged(s: Editable?) { validateInputs() }
        })
        binding.inputField2.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* blank */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* blank */ }
            override fun afterTextChanged(s: Editable?) { validateInputs() }
        })
        setupSubmitButton()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun validateInputs() {
        // Both ranges are inclusive. For example, 4 and 4 characters leave the button disabled
        // because the payment id needs at least 5, while 4 and 5 enable it.
        val section1 = binding.inputField1.length() in 4..13
        val section2 = binding.inputField2.length() in 5..13
        binding.submitButton.setEnabledSelected(section1 && section2)
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnSafeClick(::submitBill)
    }

    private fun restoreInputs() {
        // The fields are overwritten only while a scanned bill id is held; otherwise the typed
        // text stays.
        if (viewModel.getBillScanBillId() != "") {
            binding.inputField1.setText(viewModel.getBillScanBillId())
            binding.inputField2.setText(viewModel.getBillScanPaymentId())
        }
    }

    private fun submitBill() {
        // The first field is sent as the bill id and the second as the payment id, both
        // normalized.
        val section1 = binding.inputField1.getNormalizedText()
        val section2 = binding.inputField2.getNormalizedText()
        val action = BillPaymentDirections
            .actionToBillOtherInquiry()
            .setPaymentId(section2)
            .setBillId(section1)
            .setBillType(navArgs.type)
        findNavController().navigateSafely(action)
    }

    private fun navigateIfValid(valid: Boolean) {
        // If permission is denied, nothing happens.
        if (valid) {
            findNavController().navigateSafely(R.id.barcodeScannerDestination)
        }
    }
}
