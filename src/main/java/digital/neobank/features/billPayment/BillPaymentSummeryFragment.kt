/*
 * Shows the submitted bill (logo, type, amount, ids) beside the selected source account's balance
 * before the payment is confirmed. The submit result is observed first, and only then is the
 * source account observed. The balance check needs the bill amount from that result. A balance
 * below the amount shows a warning and disables the confirm button. Confirming calls confirmBill
 * with the result's transaction id, and the confirm result that follows moves on to the invoice
 * screen.
 */
package digital.neobank.features.billPayment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import base.BaseBindingFragment
import digital.neobank.databinding.FragmentBillPaymentSummeryBinding
import digital.neobank.R
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.loadUrlImageWithCallback
import extensions.setAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.billPayment.BillPaymentViewModel

class BillPaymentSummeryFragment : BaseBindingFragment<BillPaymentViewModel, FragmentBillPaymentSummeryBinding>() {
    override fun getRightIconRes(): Int {
        return 0
    }

    override fun getBackIconRes(): Int {
        return R.drawable.ico_back
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setToolbarTitle(getString(R.string.str_pay_bill))
        getViewModel().getSubmitBillResult().observe(
            viewLifecycleOwner,
            Observer(::bindSubmitResult))

        // Navigation depends only on the result arriving; the invoice screen observes the same
        // view model for the details.
        getViewModel().getConfirmBillResult().observe(
            viewLifecycleOwner, Observer { r: ConfirmBillResultDto ->
                performInvoiceNavigation(view, r)
            })
    }


    override fun onBackNavigation() {
        activity?.onBackPressed()
    }

    /**
     * Observing the source account here replaces any earlier observer each time a submit result arrives.
     */
    private fun bindSubmitResult(it: SubmitBillResultDto) {

        getBinding().imgBillPaymentSummeryBillTypeLogo.loadUrlImageWithCallback(it.logoUrl)
        getBinding().tvBillPaymentSummeryBillType.text = it.billType
        getBinding().tvBillPaymentSummeryBillAmount.setAmount(it.amount ?: 0.0)

        // removeObservers drops every observer this view lifecycle holds on that LiveData. Only
        // the one capturing the latest submit result is left.
        getViewModel().getSourceAccount().removeObservers(viewLifecycleOwner)
        getViewModel().getSourceAccount().observe(
            viewLifecycleOwner,
            Observer { account: BankAccountDetilDto ->
                bindAccountBalance(it, account)
            })

        getBinding().tvBillPaymentSummeryBillId.text = it.billId
        getBinding().tvBillPaymentSummeryPayId.text = it.payId

        // A null transaction id is sent as an empty string.
        getBinding().btnBillPaymentSummerySubmit.setOnDebouncedClickListener {
            getViewModel().confirmBill(it.transactionId ?: "")
        }
    }

    /**
     * Example: a balance of 50000 and an amount of 80000 shows the warning color and message and
     * disables the button. A balance of 80000 passes, since only a strictly smaller balance fails.
     * A null balance or amount counts as 0.0.
     */
    private fun bindAccountBalance(submitResult: SubmitBillResultDto, it: BankAccountDetilDto) {
        getBinding().tvBillPaymentSummeryAccountNumber.text = it.accountNumber
        getBinding().tvBillPaymentSummeryAccountBalance.setAmount(it.balance ?: 0.0)
        if ((it.balance ?: 0.0) < (submitResult.amount ?: 0.0)) {
            getBinding().tvBillPaymentSummeryAccountBalance.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorWarning,
                ),
            )
            getBinding().tvBillPaymentSummeryNotEnoughBalance.setVisible(true)
            // Disabled here; enabled again below if the balance later covers the amount.
            getBinding().btnBillPaymentSummerySubmit.setEnabledSelected(false)
        } else {
            getBinding().tvBillPaymentSummeryNotEnoughBalance.setVisible(false)
            getBinding().btnBillPaymentSummerySubmit.setEnabledSelected(true)
        }
    }

    /**
     * No arguments are passed; the invoice screen reads the confirm result from the view model.
     */
    private fun performInvoiceNavigation(view: View, it: ConfirmBillResultDto) {
        Navigation.findNavController(view)
            .navigate(R.id.action_bill_summery_screen_to_bill_invoice_screen)
    }

    override fun inflateBinding() = FragmentBillPaymentSummeryBinding.inflate(layoutInflater)


}
