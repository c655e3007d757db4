/*
 * Shows a loan settlement summary and lets the user either settle or top up a low balance first.
 * The fragment observes three view-model streams: an activity event and onResume trigger an
 * installments fetch, settleLiveData drives bindSettlementInfo, and createRequestLiveData drives
 * navigation to the wait-for-settle screen. bindSettlementInfo compares balance with the final
 * repayment amount to pick between a top-up path, which requests an IPG payment directly or after
 * a dialog, and a settle path. The companion helpers take the fragment explicitly and work through
 * its binding and view model.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailBinding2
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setImageTint
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.AdvanceMoneyInstallmentSummeryFragmentDirections
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse
import digital.neobank.features.advanceMoney.RequestSettleAdvanceMoneyResultDto
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseActivity

/**
 * The generic arguments tie the base payment fragment to the installment-loan view model and the
 * DetailBinding2 layout used throughout.
 */
class VaminoSettlementSummeryFragment : BankCardPaymentFragment<InstallmentLoanViewModel, DetailBinding2>() {
    override fun getLeftIconRes(): Int {
        return leftIconRes
    }

    override fun getRightIconRes(): Int {
        return rightIconRes
    }

    /**
     * Left click, error, message and result callbacks are empty overrides, so nothing in this
     * screen reacts to them.
     */
    override fun handleLeftClick() {}

    override fun showError(resultError: String) {}

    override fun showMessage(resultMessage: String) {}

    override fun navigateToResult() {}

    companion object {
        /**
         * Reads the loan id from the current loan info value and falls back to an empty string
         * when there is no loan info or id.
         */
        private fun fetchLoanInstallments(fragment: VaminoSettlementSummeryFragment, isInstallment: Boolean?) {
            val receiverId = fragment.viewModel.getLoanInfoLiveData().value?.id ?: ""
            fragment.viewModel.fetchLoanInstallments(loanId = receiverId)
        }

        /**
         * A null result skips navigation entirely, while a null tracking code is passed on as an
         * empty string.
         */
        private fun navigateToWaitForSettle(view: View, requestSettleAdvanceMoneyResultDto: RequestSettleAdvanceMoneyResultDto?) {
            requestSettleAdvanceMoneyResultDto?.apply {
                Navigation.findNavController(view).navigate(AdvanceMoneyInstallmentSummeryFragmentDirections.actionToWaitForSettle(trackingCode ?: ""))
            }
        }

        /**
         * Fills the amounts from the invoice, then rewires the same button as either a top-up or a
         * settle action depending on the balance check.
         */
        private fun bindSettlementInfo(fragment: VaminoSettlementSummeryFragment, result: GetPaymentInvoiceResponse) {
            fragment.binding.button.setEnabledSelected(true)
            fragment.binding.headerText.text = result.receivedAmount?.formatAmount()
            fragment.binding.noteText.text = result.interestAmount?.formatAmount()
            fragment.binding.text1.text = result.penaltyAmount?.formatAmount()
            fragment.binding.footerText.text = result.finalRepaymentAmount?.formatAmount()
            fragment.binding.text2.text = result.paymentDate

            // The balance field is set only when a balance is present, so a null balance leaves
            // its previous text.
            result.userBalance?.apply {
                fragment.binding.valueText.setFormattedAmount(this)
            }

            // The low-balance path needs both values non-null and balance strictly below the final
            // amount; any null or an equal balance falls into the settle path.
            if (result.userBalance != null && result.finalRepaymentAmount != null && result.userBalance!! < result.finalRepaymentAmount!!) {
                // The difference is negative here and is flipped to the shortfall, e.g. balance
                // 3,000 and final 8,000 give -5,000, then 5,000.
                var topUpRequiredAmount: Long = (result.userBalance!! - result.finalRepaymentAmount!!).toLong()
                if (topUpRequiredAmount < 0)
                    topUpRequiredAmount *= -1
                fragment.binding.valueText.setTextColor(fragment.resources.getColor(R.color.lowBalanceColor))
                fragment.binding.image1.setImageTint(fragment.resources.getColor(R.color.lowBalanceColor))
                fragment.binding.image1.setColorFilter(fragment.resources.getColor(R.color.lowBalanceColor))
                fragment.binding.titleText.setTextColor(fragment.resources.getColor(R.color.lowBalanceColor))
                fragment.binding.titleText.text = fragment.getString(R.string.insufficientBalanceMessage)
                fragment.binding.button.setEnabledSelected(true)
                fragment.binding.button.text = fragment.getString(R.string.topUpButtonText)
                fragment.binding.group.setVisible(true)
                fragment.binding.detailText.text = result.topUpRequiredAmount?.formatAmount()

                // With a 5,000 shortfall the dialog offers 10,000, while an 18,000 shortfall is
                // requested directly without a dialog.
                fragment.binding.button.setOnSafeClick {
                    // Shortfalls below the minimum top-up are offered as a 10,000 top-up after confirmation
                    if (topUpRequiredAmount < 10_000) {
                        fragment.showTopUpDialog(10_000)
                    } else{
                        fragment.requestTopUp(topUpRequiredAmount)
                    }
                }
            } else {
                fragment.binding.valueText.setTextColor(fragment.resources.getColor(R.color.defaultTextColor))
                fragment.binding.image1.setImageTint(fragment.resources.getColor(R.color.defaultTextColor))
                fragment.binding.image1.setColorFilter(fragment.resources.getColor(R.color.defaultTextColor))
                fragment.binding.titleText.setTextColor(fragment.resources.getColor(R.color.balanceMessageColor))
                fragment.binding.titleText.text = fragment.getString(R.string.sufficientBalanceMessage)
                fragment.binding.button.setEnabledSelected(true)
                fragment.binding.group.setVisible(false)
                fragment.binding.button.text = fragment.getString(R.string.settleButtonText)

                // In the sufficient-balance case the button only navigates to the main page.
                fragment.binding.button.setOnSafeClick {
                    openMainPage(fragment)
                }
            }
        }

        /**
         * Uses the project's navigateSafely extension to reach the main page destination.
         */
        private fun openMainPage(fragment: VaminoSettlementSummeryFragment) {
            fragment.findNavController().navigateSafely(R.id.mainPageDestination)
        }
    }

    /**
     * Starts an IPG payment of the given amount as a TOP_UP with a fixed callback type string and
     * an empty user request id.
     */
    private fun requestTopUp(minTopUpAmount :Long) {
        viewModel.requestPaymentWithIPG(
            amount = minTopUpAmount,
            type = "examplebank://non-installment-loan-settlement-wage",
            paymentType = PaymentType.TOP_UP, userRequestId = ""
        )
    }

    /**
     * Builds a confirm/cancel dialog; confirming requests the top-up before dismissing.
     */
    private fun showTopUpDialog(minTopUpAmount :Long) {
        val builder = AlertDialog.Builder(
            requireActivity(), R.style.dialogTheme
        )
        // Declared before the click handlers so they can capture it, and assigned only after
        // create, so the safe-call dismiss acts on the built dialog.
        var alertDialog: AlertDialog? = null

        val alertDialogBinding = DialogOptionalBinding.inflate(requireActivity().layoutInflater)

        builder.setView(alertDialogBinding.root)

        alertDialogBinding.txtOptionalDialogTitle.text = getString(R.string.topUpDialogTitle)
        alertDialogBinding.run {
            btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(requireActivity(), R.color.defaultTextColor))
            }

            val imageRes = R.drawable.top_up_dialog_image
            if (imageRes != 0) {
                imgOptionalDialog.setImageResource(imageRes)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogConfirm.text = getString(R.string.topUpDialogConfirm)
            btnOptionalDialogConfirm.setOnSafeClick {
                requestTopUp(minTopUpAmount)
                alertDialog?.dismiss()
            }

            btnOptionalDialogCancel.text = getString(R.string.topUpDialogCancel)
            btnOptionalDialogCancel.setOnSafeClick {
                alertDialog?.dismiss()
            }
        }

        alertDialogBinding.txtOptionalDialogMessage.text = getString(R.string.topUpDialogMessage)
        // The dialog cannot be dismissed by back or outside touch, so it closes only through its
        // two buttons.
        builder.setCancelable(false)
        alertDialog = builder.create()

        alertDialog.show()

    }

    /**
     * The left icon id is zero and the right one is the toolbar icon returned by the icon getters
     * above.
     */
    private val leftIconRes = 0
    private val rightIconRes = R.drawable.toolbar_icon

    override fun inflateBinding() = DetailBinding2.inflate(layoutInflater)

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Installments are fetched whenever the activity's liveEvent emits for this view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.settlementSummaryTitle), Gravity.RIGHT, R.color.toolbarColor)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { isInstallment ->
            fetchLoanInstallments(this, isInstallment)
        }

        // The button stays disabled until a settlement result is bound, which enables it in both
        // branches.
        binding.button.setEnabledSelected(false)
        viewModel.createRequestLiveData.observe(viewLifecycleOwner) { result ->
            navigateToWaitForSettle(view, result)
        }
        viewModel.settleLiveData.observe(viewLifecycleOwner) { result ->
            bindSettlementInfo(this, result)
        }

    }

    /**
     * Requests installments again on each resume using the same empty-string fallback as
     * fetchLoanInstallments.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchLoanInstallments(loanId = viewModel.getLoanInfoLiveData().value?.id ?: "")
    }

}
