/*
 * Shows the receipt of a confirmed bill payment and lets the user share or download it. The
 * confirm result from the view model fills the invoice fields and triggers a receipt request. The
 * receipt that comes back wires the share and download toolbar icons to its url. Downloading needs
 * write storage permission. requestStoragePermission prompts the system at most
 * maxPermissionRetries times per fragment instance, then shows a dialog offering app settings or
 * closing the activity. onRequestPermissionsResult loops back into that method until permission is
 * held or the dialog appears.
 */
package digital.neobank.features.billPayment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import base.BaseBindingFragment
import digital.neobank.databinding.FragmentBillPaymentInvoiceBinding
import dialogs.createConfirmDialog
import digital.neobank.R
import digital.neobank.core.util.ReceiptDto
import digital.neobank.features.accountTransactions.TransactionReceiptRequestDto
import extensions.checkStoragePermission
import extensions.downloadFile
import digital.neobank.core.extentions.openAppSettings
import extensions.setAmount
import digital.neobank.core.extentions.shareText
import digital.neobank.core.util.showToast
import digital.neobank.features.billPayment.BillPaymentViewModel

class BillPaymentInvoiceFragment : BaseBindingFragment<BillPaymentViewModel, FragmentBillPaymentInvoiceBinding>() {

    companion object {
        /**
         * Number of system permission prompts shown before the settings dialog takes over.
         */
        private const val maxPermissionRetries = 2

        /**
         * The two request codes decide which granted callback runs: write goes to
         * onWriteStoragePermissionGranted, read to onReadStoragePermissionGranted.
         */
        private const val writeStorageRequestCode = 653

        private const val readStorageRequestCode = 652

        val storagePermissions: List<String> = arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * Counts prompts shown by this fragment instance, and is compared against
     * maxPermissionRetries.
     */
    private var permissionRequestCount = 0
    /**
     * Trace with permission denied each time: call one raises the count 0→1 and prompts, call two
     * raises it 1→2 and prompts, and call three finds 2 ≥ 2 and shows the dialog instead. If
     * permission is already held, it goes straight to the callback for requestCode.
     */
    private fun requestStoragePermission(requestCode: Int) {
        hasStoragePermission = checkStoragePermission(requireActivity())
        if (!hasStoragePermission) {
            if (permissionRequestCount < maxPermissionRetries) {
                permissionRequestCount += 1
                requestPermissions(
                    storagePermissions.toTypedArray(),
                    requestCode,
                )
            } else {
                // Declared before assignment so the positive-button lambda can refer to the dialog
                // and dismiss it. It is assigned before show, so it is set by the time a button is
                // pressed.
                var dialog: AlertDialog? = null
                dialog = createConfirmDialog(
                    requireActivity(),
                    "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644",
                    "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u0631\u0627\u062d\u0644  \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0627\u062f\u0646 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u0627\u0633\u062a.  ",
                    {
                        requireActivity().openAppSettings()
                        dialog!!.dismiss()
                    },
                    {
                        // Declining closes the whole host activity, not just this screen.
                        requireActivity().finish()
                    },
                    R.drawable.ic_pay_attention
                )
                dialog.show()
            }
        } else {
            if (requestCode == writeStorageRequestCode) onWriteStoragePermissionGranted()
            if (requestCode == readStorageRequestCode) onReadStoragePermissionGranted()
        }
    }

    private var hasStoragePermission: Boolean = false

    override fun getRightIconRes(): Int {
        return R.drawable.ic_share
    }

    override fun getBackIconRes(): Int {
        return R.drawable.ico_back
    }

    /**
     * grantResults is not read; permission is checked again instead. If it is still missing, the
     * prompt/dialog sequence in requestStoragePermission continues with the same request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        if (!checkStoragePermission(requireActivity())) {
            requestStoragePermission(requestCode)
        } else {
            if (requestCode == writeStorageRequestCode) onWriteStoragePermissionGranted()
            if (requestCode == readStorageRequestCode) onReadStoragePermissionGranted()
        }
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The download icon's click listener is only attached once a receipt arrives, in
        // bindReceipt.
        setSecondRightIcon(R.drawable.ic_file_download)

        //region observs
        getViewModel().getConfirmBillResult().observe(
            viewLifecycleOwner, Observer { confirmBillResultDto: ConfirmBillResultDto ->
                bindConfirmResult(confirmBillResultDto)
            })

        getViewModel().getReceipt().observe(
            viewLifecycleOwner, Observer { transactionReceiptResultDto: ReceiptDto ->
                bindReceipt(transactionReceiptResultDto)
            })

        //endregion

        setOnCloseClickListener {
            // Closing finishes the host activity rather than stepping back through the bill
            // payment screens.
            activity?.finish()
        }
    }

    override fun onBackNavigation() {
        activity?.onBackPressed()
    }

    /**
     * Both listeners capture this receipt's url, so each new receipt sets them again with its own
     * url.
     */
    private fun bindReceipt(it: ReceiptDto) {
        setOnRightIconClickListener {
            requireActivity().shareText(
                getString(R.string.str_transaction_receipt_share_title),
                it.url,
            )
        }
        setOnSecondRightIconClickListener {
            // With permission the file is downloaded and the toast shown right away. Without it,
            // the request uses the write code, so a later grant leads to
            // onWriteStoragePermissionGranted, not to this download.
            if (checkStoragePermission(requireActivity())) {
                requireActivity().downloadFile(it.url)
                requireActivity().showToast(getString(R.string.str_receipt_saved))
            } else {
                requestStoragePermission(writeStorageRequestCode)
            }
        }
    }

    /**
     * Fills the invoice from the confirm result, then asks for the receipt that bindReceipt will
     * receive.
     */
    private fun bindConfirmResult(it: ConfirmBillResultDto) {
        setToolbarTitle(getString(R.string.str_transaction_receipt))

        getBinding().tvBillPaymentInvoiceSourceAccountNumber.text = it.sourceAccountNo
        getBinding().tvBillPaymentInvoiceSourceAccountHolderName.text = it.sourceAccountHolderName
        getBinding().tvBillPaymentInvoiceBillType.text = it.billType
        getBinding().tvBillPaymentInvoiceBillValue.setAmount(it.amount ?: 0.0)
        getBinding().tvBillPaymentInvoicePayId.text = it.payId
        getBinding().tvBillPaymentInvoiceBillId.text = it.billId
        getBinding().tvBillPaymentInvoiceTransactionTime.text = it.transactionTime
        getBinding().tvBillPaymentInvoiceTraceCode.text = it.traceCode

        // A null transaction id or account number is sent as an empty string.
        getViewModel().getTransactionReceipt(
            it.transactionId ?: "",
            TransactionReceiptRequestDto(
                it.sourceAccountNo ?: ""
            )
        )
    }

    override fun inflateBinding() = FragmentBillPaymentInvoiceBinding.inflate(layoutInflater)
}
