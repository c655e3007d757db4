/*
 * Runs the "other bills" form, where the user types a bill id and a payment id, or scans them
 * after the barcode permission is granted, and then asks for an inquiry. Both text listeners
 * re-check isFormValid, so editing either field can turn the inquiry button on or off. A click on
 * it calls the shared view model and observes its inquiry result, and a true result opens the bill
 * details screen. onViewCreated reads the prefilled id from the navigation arguments before
 * onResume hands it to the host activity.
 */
package digital.neobank.features.billPaymentNew

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.databinding.FragmentBillPaymentNewBinding
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.getNormalizedText as getTextString
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.onTextChange as setOnTextChangedListener
import digital.neobank.platform.BaseFragment

class BillPaymentNewOtherBillsFragment :
    BaseFragment<BillPaymentNewViewModel, FragmentBillPaymentNewBinding>() {

    override fun getLeftIconRes(): Int = R.drawable.other

    override fun getRightIconRes(): Int = 0

    /**
     * Both lengths are counted on the raw field text. A six-character bill id with a
     * four-character payment id fails, and 6 and 5 pass.
     */
    fun isFormValid(): Boolean {
        val billId = binding.etBillPaymentFormSelectBillId.text.toString()
        val paymentId = binding.etBillPaymentFormSelectPaymentId.text.toString()

        return billId.length >= 6 && paymentId.length >= 5
    }

    /**
     * Stays empty until onViewCreated reads the billType argument. It becomes null when the
     * fragment has no arguments, and onResume then sends an empty string to setBillType.
     */
    private var prefilledId: String? = ""

    override fun onResume() {
        super.onResume()
        (activity as BillPaymentNewActivity).showContent()
        (activity as BillPaymentNewActivity).loadBillType("OTHER")

        // Ids left in the view model are copied into the fields once and then cleared. A later
        // resume then keeps whatever the user has typed since.
        if (viewModel.billId != "") {
            binding.etBillPaymentFormSelectBillId.setText(viewModel.billId)
            binding.etBillPaymentFormSelectPaymentId.setText(viewModel.paymentId)
            viewModel.billId = ""
            viewModel.paymentId = ""
        }
        (activity as BillPaymentNewActivity).setBillType(prefilledId ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        (activity as BillPaymentNewActivity).setToolbar(
            R.drawable.ic_arrow_right_24, R.drawable.other, getString(R.string.other_bill_note)
        )
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            (activity as BillPaymentNewActivity).setLoadingVisible(loading)
        }
        // Set here, before the first onResume, so setBillType receives the navigation argument and
        // not the initial empty string.
        prefilledId = arguments?.let { OtherBillsFragmentArgs.fromBundle(it).billType }

        binding.btnBillPaymentScan.setOnDebouncedClickListener { onScanClicked(view) }
        binding.etBillPaymentFormSelectBillId.setOnTextChangedListener(::onBillIdChanged)
        binding.etBillPaymentFormSelectPaymentId.setOnTextChangedListener(::onPaymentIdChanged)
        binding.btnInquiry.setOnDebouncedClickListener(::onInquiryClicked)
    }

    override fun inflateBinding() = FragmentBillPaymentNewBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun onScanClicked(view: View) {
        requestPermission(PermissionType.BARCODE) { result -> onPermissionResult(view, result) }
    }

    private fun onPaymentIdChanged(paymentId: String) {
        binding.btnInquiry.setButtonEnabled(isFormValid())
    }

    private fun onInquiryClicked() {
        hideKeyboard(requireView())
        viewModel.requestBillInquiry(
            binding.etBillPaymentFormSelectPaymentId.getTextString(),
            binding.etBillPaymentFormSelectBillId.getTextString(),
            showLoading = true
        )
        binding.etBillPaymentFormSelectBillId.getTextString()

        // The observer from an earlier click is removed first, so a repeated inquiry delivers the
        // result to one observer.
        viewModel.getInquirySucceeded().removeObservers(viewLifecycleOwner)
        // Success is observed only after the request has been sent. The observer is tied to the
        // view lifecycle, so it goes away with the view.
        viewModel.getInquirySucceeded().observe(viewLifecycleOwner, ::onNavigateToDetails)
    }

    /**
     * A false result does nothing. A true one resets the inquiry state before navigating and marks
     * the destination as reached from an inquiry.
     */
    private fun onNavigateToDetails(res: Boolean) {
        if (res) {
            viewModel.resetInquiryState()
            val action =
                BillFormDirections.actionBillFormScreenToBillDetails(null)
            action.setFromInquiry(true)
            Navigation.findNavController(requireView()).navigate(action)
        }
    }

    /**
     * A denied permission is ignored silently, and the form stays as it was.
     */
    private fun onPermissionResult(view: View, result: Boolean) {
        if (result)
            navigateToScan(view)
    }

    private fun navigateToScan(view: View) {
        hideKeyboard(requireView())
        Navigation.findNavController(view).navigate(R.id.action_other_bills_to_scan)
    }

    /**
     * Lets the prefilled id be read or replaced from outside, and onResume uses whatever value is
     * current.
     */
    fun getPrefilledId(): String? = prefilledId

    fun setPrefilledId(v: String?) {
        prefilledId = v
    }

    /**
     * The changed text is not used. Validity is recomputed from both fields, the same way as for
     * the payment id.
     */
    private fun onBillIdChanged(billId: String) {
        binding.btnInquiry.setButtonEnabled(isFormValid())
    }
}
