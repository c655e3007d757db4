/*
 * Collects a bill number and a payment id for the bill type given in the navigation arguments. It
 * enables inquiry only when both lengths are accepted, then opens the bill details screen with
 * both values and the type. Entries saved on the view model are put back into the fields on every
 * resume, and refreshInputs is called when the fragment is destroyed. A barcode permission request
 * leads to the bill type list only when the permission is granted.
 */
package digital.neobank.features.billPaymentNew.redesign.addInformation

import digital.neobank.R

import res.ResIds
import res.ToolbarRes
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.getTextValue
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.util.getTextLength
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.billPayment.getBillTypeTitle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.OtherBillsBinding

class BillAddInformationAboutOtherBillsFragment :
    BaseFragment<BillPaymentViewModel, OtherBillsBinding>() {

    private val headerRes: Int = ResIds.NEW_BILL
    private val titleRes: Int = ResIds.INQUIRY_AND_PAYMENT

    /**
     * type must be the exact name of a BillTypes constant, or valueOf in onViewCreated throws
     * IllegalArgumentException.
     */
    val args: OtherBillsFragmentArgs by navArgs()

    override fun getHeaderRes() = headerRes
    override fun getTitleRes() = titleRes

    /**
     * Tied to the fragment's own destruction, not to its view, so the view model's inputs outlive
     * view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.refreshInputs()
    }

    /**
     * A denied permission leaves the user on this screen with nothing else happening.
     */
    override fun requestBarcodePermission() {
        requestPermission(PermissionType.BARCODE) { isGranted ->
            navigateToBillTypeList(isGranted)
        }
    }

    override fun createBinding() = OtherBillsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // setText fires the text watchers added in onViewCreated, which runs earlier, so restored
        // values also re-evaluate the inquiry button.
        restoreInputs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val billType = BillTypes.valueOf(args.type)
        setToolbar(billType.getBillTypeTitle(requireContext()), 5, ToolbarRes.FLAG_NIGC)

        // Both fields call the same validation, so an edit to either one checks both lengths
        // again.
        binding.etBillNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                validateInputs()
            }
        })
        binding.etBillPaymentId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                validateInputs()
            }
        })

        setupInquiryButton()
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    // Both the bill number and the payment id must have an accepted length
    private fun validateInputs() {
        val isBillNumberValid = binding.etBillNumber.getTextLength() in 4..13
        // The payment id needs one more character than the bill number: a 4-character bill number
        // with a 4-character payment id leaves the button disabled, and a 5-character payment id
        // enables it.
        val isPaymentIdValid = binding.etBillPaymentId.getTextLength() in 5..13

        binding.btnInquiry.setEnabledSelected(isBillNumberValid && isPaymentIdValid)
    }

    private fun navigateToBillTypeList(isGranted: Boolean) {
        if (isGranted)
            findNavController().navigateSafely(R.id.BILL_TYPE_LIST)
    }

    private fun setupInquiryButton() {
        binding.btnInquiry.setOnDebouncedClickListener {
            submitBillRequest()
        }
    }

    private fun submitBillRequest() {
        // Both values are read at click time, and the type is passed on exactly as it arrived in
        // the arguments.
        val billNumber = binding.etBillNumber.getTextValue()
        val billPaymentId = binding.etBillPaymentId.getTextValue()

        val action = BillDetailsDirections.builder()
            .setBillPaymentId(billPaymentId)
            .setBillNumber(billNumber)
            .setBillType(args.type)
        findNavController().navigateSafely(action)
    }

    private fun restoreInputs() {
        // Restores only when a bill number was saved, and the payment id is then restored
        // alongside it whatever its value.
        if (viewModel.savedBillNumber != "") {
            binding.etBillNumber.setText(viewModel.savedBillNumber)
            binding.etBillPaymentId.setText(viewModel.savedBillPaymentId)
        }
    }
}
