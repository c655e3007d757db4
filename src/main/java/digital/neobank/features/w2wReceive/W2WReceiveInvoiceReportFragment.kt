/*
 * Shows the received-transfer receipt by binding amount, date, sender name, sender phone and
 * transaction id from two view model LiveData sources. When getNotificationAction returns an
 * action, the close button is set to finish the activity and the view model gets the action's id.
 * That check runs on view creation and again on each emission of the host's liveEvent. The host
 * must be a BaseActivity, because the cast throws otherwise.
 */
package digital.neobank.features.w2wReceive

import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity

import digital.neobank.R
import digital.neobank.core.util.W2WReceiveReportDto


import digital.neobank.core.extentions.setIntAmount as setAmountText
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnDebounceClickListener

import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.platform.BaseActivity

import digital.neobank.databinding.W2wReceiveInvoiceReportBinding

class W2WReceiveInvoiceReportFragment :
    BaseFragment<W2WReceiveViewModel, W2wReceiveInvoiceReportBinding>() {

    override fun backIconRes(): Int = R.drawable.ico_back

    private var toolbarMenuRes: Int = 0
    override fun navigationMenuRes(): Int
        = toolbarMenuRes

    override fun createBinding() =
        W2wReceiveInvoiceReportBinding.inflate(layoutInflater)

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_receive_money))
        handleNotificationAction()
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            ::closeOnSignal
        )
        viewModel.receiptLiveData.observe(viewLifecycleOwner, ::bindReceiptDetails)
        viewModel.receiptIfPresentLiveData.observe(viewLifecycleOwner, ::bindReceiptDetailsIfPresent)
    }

    /**
     * Passes the back press to the host activity's onBackPressed, and does nothing if the host is
     * not a ComponentActivity.
     */
    override fun onBackPressed() {
        (activity as? ComponentActivity)?.run {
            onBackPressed()
        }
    }

    fun handleNotificationAction() {
        getNotificationAction()?.let { action ->
            binding
                .btnReceiveWalletInvoiceClose
                .setOnDebounceClickListener {
                    activity?.finish()
                }
            viewModel.onNotificationAction(action.id)
        }
    }

    /**
     * The Boolean is ignored, so any emission, even false or null, sets the listener again and
     * reports the action id to the view model again.
     */
    private fun closeOnSignal(signal: Boolean?) {
        handleNotificationAction()
    }

    private fun bindReceiptDetails(receipt: W2WReceiveReportDto) {
        // Any exception while binding is printed and swallowed, so fields set before the failure
        // keep their new text.
        try {
            // A null amount shows as 0, and any other amount is converted with toInt before it is
            // formatted.
            binding.tvReceiveWalletInvoiceAmount.setAmountText(receipt.amount?.toInt() ?: 0)
            binding.tvReceiveWalletInvoiceDate.setText(receipt.date)
            binding.tvReceiveWalletInvoiceSenderName.setText(receipt.senderName)
            binding.tvReceiveWalletInvoiceSenderPhone.setText(receipt.senderPhoneNumber)
            binding.tvReceiveWalletInvoiceTransactionId.setText(receipt.transactionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same binding for the nullable source, and a null emission leaves every field
     * unchanged.
     */
    private fun bindReceiptDetailsIfPresent(receiptPresent: W2WReceiveReportDto?) {
        receiptPresent?.let {
            try {
                binding.tvReceiveWalletInvoiceAmount.setAmountText(it.amount?.toInt() ?: 0)
                binding.tvReceiveWalletInvoiceDate.setText(it.date)
                binding.tvReceiveWalletInvoiceSenderName.setText(it.senderName)
                binding.tvReceiveWalletInvoiceSenderPhone.setText(it.senderPhoneNumber)
                binding.tvReceiveWalletInvoiceTransactionId.setText(it.transactionId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
