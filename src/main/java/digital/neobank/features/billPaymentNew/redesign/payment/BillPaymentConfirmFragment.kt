/*
 * Shows the confirmation step of a bill payment, fed by a balance check, and then either submits
 * the payment or starts a top-up. onViewCreated reads the navigation arguments and subscribes to
 * three view-model results: balance check, external submission and operator submission. onResume
 * triggers the balance check. Its response fills every bill view and wires the confirm button.
 * That button leads to a top-up (possibly behind a warning dialog), an Irancell operator payment,
 * or an external payment. Either successful submission navigates to the result screen, and the two
 * argument fields are shared across setup, binding and submission.
 */
package digital.neobank.features.billPaymentNew.redesign.payment

import digital.neobank.R

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.BillPaymentConfirmBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.collect
import digital.neobank.core.extentions.setAmountText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTint
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.billPayment.BalanceCheckRequest
import digital.neobank.features.billPaymentNew.redesign.BalanceCheckResponse
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.billPaymentNew.redesign.ExternalPaymentSubmissionRequest
import digital.neobank.features.billPayment.OperatorSubmitRequest
import digital.neobank.features.billPaymentNew.redesign.OperatorType
import digital.neobank.features.billPaymentNew.redesign.SimCardType
import digital.neobank.features.billPayment.getBillTypeTitle
import digital.neobank.features.billPaymentNew.redesign.isInternalBill
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import resources.ResIds
import resources.ThemeRes

/**
 * The base payment callbacks are overridden as no-ops, so this screen reacts only through the
 * view-model results it collects.
 */
class BillPaymentConfirmFragment :
    BankCardPaymentFragment<BillPaymentViewModel,BillPaymentConfirmBinding>() {

    private val toolbarTitleRes = 0
    private val contentLayoutRes = R.layout.bill_payment_confirm_content

    /**
     * Set from the navigation arguments. While it is null, no balance-check collector is
     * registered and onResume starts no check, so the bill views are never bound and the confirm
     * button is never wired. It also supplies settlementMode and the term-amount title.
     */
    private var balanceCheckRequest: BalanceCheckRequest? = null
    /**
     * Every check compares with == true, so a null from the arguments behaves like false.
     */
    private var isIrancellOperator: Boolean? = false
    
    override fun createBinding() = BillPaymentConfirmBinding.inflate(layoutInflater)
    
    override fun getToolbarTitleRes() = toolbarTitleRes
    override fun getContentLayoutRes() = contentLayoutRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields are read from the same argument bundle; if there are no arguments, both end
        // up null.
        balanceCheckRequest = arguments?.let { BillPaymentConfirmFragmentArgs.fromBundle(it).balanceCheckRequest }
        isIrancellOperator = arguments?.let { BillPaymentConfirmFragmentArgs.fromBundle(it).isIrancellOperator }
        balanceCheckRequest?.let {
            // Each emission shows an inquiry message and then rebinds all views. A repeated check
            // therefore refreshes the screen and replaces the confirm listener with one holding
            // the newest response.
            collect(viewModel.getBalanceCheckResult()) { response ->
                val message = if (isInternalBill(response.billType)) {
                    getString(R.string.internalBillInquiryMessage)
                } else {
                    // A null bill type puts an empty name into the formatted message.
                    val billTypeText = response.billType?.faName ?: ""
                    getString(R.string.billInquiryMessage, billTypeText)
                }
                showMessage(message, 5, ResIds.messageColor)

                bindBillDetails(response)
            }
        }
        // An external submission yields only a payment id, so the second result argument is passed
        // as an empty string.
        collect(viewModel.getExternalPaymentSubmitResult()) {
            findNavController().navigateSafely(BillPaymentConfirmDirections.actionResult(
                    it.paymentId,
                    ""
                ),
            )
        }
        // Null payment or purchase keys become empty strings, and the result screen is flagged as
        // coming from the Irancell operator flow.
        collect(viewModel.getOperatorSubmitResult()) {
            findNavController().navigateSafely(BillPaymentConfirmDirections.actionResult(
                    it.paymentKey ?: "",
                    it.purchaseKey ?: ""
                ).setIfFromIrancellOperatorType(true),
            )
        }
    }

    /**
     * The check runs on every resume, not just the first one. Coming back to this screen fetches a
     * fresh balance, and the collector set up in onViewCreated then rebinds the views.
     */
    override fun onResume() {
        super.onResume()
        balanceCheckRequest?.let {request ->
            viewModel.checkBalance(request)
        }
    }

    /**
     * In the Irancell case, only the bill-number row is shown and both id rows are hidden.
     * Otherwise only the bill-number row is toggled and the id rows keep their layout visibility.
     * For example, TELECOM and NIGC show the bill number, and any other external type hides it
     * unless isInternalBill accepts it.
     */
    private fun bindBillDetails(response: BalanceCheckResponse) {
        if (isIrancellOperator == true) binding.apply {
            tvBillNumber.setVisible(true)
            tvBillNumberValue.setVisible(true)

            tvBillPaymentIdTitle.setVisible(false)
            tvBillPaymentIdValue.setVisible(false)
            tvBillId.setVisible(false)
            tvBillIdValue.setVisible(false)
        } else binding.apply {
            tvBillNumber.setVisible(
                isInternalBill(response.billType)
                        || response.billType == BillTypes.TELECOM
                        || response.billType == BillTypes.NIGC
            )
            tvBillNumberValue.setVisible(
                isInternalBill(response.billType)
                        || response.billType == BillTypes.TELECOM
                        || response.billType == BillTypes.NIGC
            )
        }
        // termAmount is handled by bindTermAmount

        // Total payment
       binding.containerTotalPayment.setVisible(response.topUpRequired == true)

        // Term Amount
        bindTermAmount(response, balanceCheckRequest)

        // Bill Type
        binding.tvBillNumber.text = getBillTypeTitle(requireContext(), response.billType)
        // A null bill type passes 0 as the image resource.
        binding.ivBillTypeIcon.setImageResource(response.billType?.icon ?: 0)

        // Bill Info
        binding.tvBillNumberValue.text = response.billIdentifier
        binding.tvBillIdValue.text = response.billId
        binding.tvBillPaymentIdValue.text = response.paymentId

        // Operator
        binding.tvBillOperator.text = response.billType?.faName

        // Payment Section Title
        binding.tvPaymentAmountTitle.text =
            getString(if (response.topUpRequired == true) R.string.topUpRequiredBalanceTitle else R.string.accountBalanceTitle)

        // Total Amount
        binding.tvBillAmount.setAmountText(response.totalAmount ?: 0L)

        // Top Up Amount
        binding.tvBillTotalAmount.setAmountText(response.ipgTopUpAmount ?: 0L)

        // Available Balance
        binding.tvAccountBalanceValue.setAmountText(response.availableBalance ?: 0L)

        // Colors based on topUpRequired
        binding.tvPaymentAmountTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (response.topUpRequired == true) ResIds.warningTextColor else ResIds.defaultTitleColor
            )
        )
        binding.tvAccountBalanceValue.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (response.topUpRequired == true) ResIds.warningTextColor else R.color.defaultTextColor
            )
        )
        // The rial icon follows the same topUpRequired condition as the two text colors above, so
        // the balance row turns to the warning color as a whole.
        binding.icRial.setTint(if (response.topUpRequired == true) ResIds.warningTextColor else R.color.defaultTextColor)

        // Button State and Click Action
        val hasAmount = response.totalAmount != null && response.totalAmount > 0L
        // The button is enabled only for a positive totalAmount: null or 0 disables it, 150000
        // enables it.
        binding.btnConfirm.isEnabled = hasAmount
        binding.btnConfirm.text =
            getString(if (response.topUpRequired == true) R.string.topUpAndPay else R.string.confirmPayment)

        // The listener captures this particular response; the next bind replaces it with one
        // holding the newer response.
        binding.btnConfirm.setOnDebouncedClickListener {
            submitPayment(response)
        }
    }

    override fun navigateUp() {
        findNavController().popBackStack()
    }

    /**
     * The settlement row and the tvAmount title are chosen from the response and the request. If
     * the settlement cost applies, tvAmount gets the bill-amount title. Otherwise, internal and
     * TELECOM bills take the request's term title, and every other type takes the bill-amount
     * title. Example: TELECOM with settlementCost 0 hides the term group and shows the term title.
     */
    private fun bindTermAmount(
        response: BalanceCheckResponse,
        request: BalanceCheckRequest?
    ) = binding.apply {
        val isSettlementCost = isSettlementCostApplicable(response)

        // Term amount group
        termAmountGroup.setVisible(isSettlementCost)

        // Term Amount Title
        tvTermAmountTitle.text =
            request?.getTermAmountTitle(requireContext())
        tvSettlementCostTitle.text =
            getString(R.string.settlementCostTitle)
        tvAmount.text =
            if (isSettlementCost) {
                getString(R.string.billAmountTitle)
            } else if (isInternalBill(response.billType)
                || response.billType == BillTypes.TELECOM
            ) {
                request?.getTermAmountTitle(requireContext())
            } else getString(R.string.billAmountTitle)
        // Amount
        response.billAmount?.let {
            // When billAmount is null, this block is skipped and tvTermAmountValue keeps whatever
            // text it already had.
            val amount = response.billAmount.toLong()
            tvTermAmountValue.setAmountText(amount)
        }

        // Settlement Cost Amount
        tvSettlementCostValue.setAmountText(response.settlementCost ?: 0L)
    }

    /**
     * Example: settlementCost 2000 on a TELECOM bill gives true, while 0, null, or a positive cost
     * on NIGC give false.
     */
    private fun isSettlementCostApplicable(response: BalanceCheckResponse): Boolean =
        response.settlementCost != null && response.settlementCost > 0 &&
                (isInternalBill(response.billType) || response.billType == BillTypes.TELECOM)
// ---------------------------------
// Payment Submission
// ---------------------------------

    private fun submitPayment(response: BalanceCheckResponse) {
        // Top-up path: a null ipgTopUpAmount does nothing. If a warning message is present, the
        // dialog is shown first and its confirm button calls navigateToTopUp. Without a warning,
        // the top-up is requested directly.
        if (response.topUpRequired == true) {
            val requiredAmount = response.ipgTopUpAmount
            if (requiredAmount != null) {
                if (response.topUpWarningMessage != null) {
                    showTopUpWarningDialog(requiredAmount, response.topUpWarningMessage)
                } else navigateToTopUp(requiredAmount)
            }
        } else {
            // The external request uses the account number, the three bill identifiers and the
            // stored request's settlementMode, which is null if there is no request.
            val externalRequest = ExternalPaymentSubmissionRequest(
                viewModel.getAccountNumber(),
                response.billId,
                response.billIdentifier,
                response.paymentId,
                balanceCheckRequest?.settlementMode
            )

            // In the Irancell branch, the external request built above goes unused and a postpaid
            // operator request is sent instead.
            if (isIrancellOperator == true) {
                val request = OperatorSubmitRequest(
                    viewModel.getAccountNumber().toLong(),
                    response.totalAmount,
                    BillTypes.IRANCELL,
                    response.billIdentifier,
                    OperatorType.IRANCELL,
                    SimCardType.POSTPAID
                )
                // Submission happens only when both the identifier and the total amount are
                // present. The identifier is saved through the view model before the payment is
                // submitted.
                if (response.billIdentifier != null && response.totalAmount != null) {
                    viewModel.saveBillIdentifier(response.billIdentifier)
                    viewModel.submitOperatorPayment(request)
                }
            } else {
                viewModel.submitExternalPayment(externalRequest)
            }
        }
    }


// ---------------------------------
// Callback
// ---------------------------------

    override fun onPaymentSuccess() = Unit

    /**
     * Intentionally empty, like onPaymentSuccess above.
     */
    override fun onPaymentMessage(resultMessage: String) = Unit

    override fun onPaymentError(resultError: String) = Unit

    private fun navigateToTopUp(amount: Long) {
        // Hands the amount to the view model as a TOP_UP request, together with a fixed return
        // link string and an empty final argument.
        viewModel.requestTopUp(
            amount,
            "exampleapp://bill-payment-topup.example",
            PaymentType.TOP_UP,
            ""
        )
    }

    /**
     * Called only from submitPayment when topUpWarningMessage is set; the dialog's confirm button
     * performs the actual top-up.
     */
    private fun showTopUpWarningDialog(topUpAmount: Long, warningMessage: String) {
        requireActivity().buildDialog(
            title = getString(R.string.topUpWarningTitle),
            positiveText = getString(R.string.topUpWarningConfirm),
            negativeText = getString(R.string.topUpWarningCancel),
            iconResId = R.drawable.top_up_warning_icon,
            topUpAmount = topUpAmount,
            warningMessage = warningMessage
        )
    }

    /**
     * Declared as a FragmentActivity extension so the builder and the color lookup use the
     * activity as their context. dlg starts as null and is assigned in also() before show(), so
     * the button listeners, created earlier, can dismiss the finished dialog. The dialog is not
     * cancelable, so it closes only through its two buttons.
     */
    private fun FragmentActivity.buildDialog(
        title: String,
        positiveText: String,
        negativeText: String,
        iconResId: Int,
        positiveTextColor: Int = R.color.defaultTextColor,
        topUpAmount: Long,
        warningMessage: String
    ): Dialog = run {
        val b = OptionalDialogBinding.inflate(layoutInflater)
        var dlg: AlertDialog? = null
        AlertDialog.Builder(this, ThemeRes.optionalDialogTheme).apply {
            setView(b.root)
            b.actionTitle.text = title
            b.btnOptionalDialogConfirm.apply {
                // Keeps the button's current typeface but forces bold.
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@buildDialog, positiveTextColor))
            }
            // The icon view is made visible only for a non-zero resource; with 0 it keeps its
            // layout visibility.
            if (iconResId != 0) {
                b.imgOptionalDialog.setImageResource(iconResId)
                b.imgOptionalDialog.setVisible(true)
            }
            b.btnOptionalDialogConfirm.text = positiveText
            b.btnOptionalDialogCancel.text = negativeText
            // The top-up is requested before dismissing; the cancel button only dismisses.
            b.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                navigateToTopUp(topUpAmount)
                dlg?.dismiss()
            }

            b.btnOptionalDialogCancel.setOnDebouncedClickListener { dlg?.dismiss() }
            b.tvOptionalDialogMessage.text = warningMessage
            setCancelable(false)
        }.create().also { d ->
            dlg = d
            d.show()
        }
    }


}
