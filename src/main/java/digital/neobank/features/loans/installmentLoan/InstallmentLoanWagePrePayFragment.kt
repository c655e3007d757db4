/*
 * Shows the wage prepayment step of an installment loan by comparing the user's balance with the
 * total wages. Depending on that comparison it either moves on to the terms screen or starts a
 * card top-up. On start, if the step status holds both a requested product id and a settlement
 * period id and an account is loaded, it asks the view model for settlement details. In either
 * case it then observes the receipt info LiveData. bindReceiptInfo renders each receipt, colours
 * it by sufficiency and gives the action button a handler. That handler, checkBalance, chooses
 * between navigating to terms and rules, showing the illegal-amount dialog and calling startTopUp.
 * The result, error, message and left-click callbacks from BankCardPaymentFragment are overridden
 * to do nothing.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ResultDialogBinding as LottieInfoBinding
import app.ui.binding.NestedScrollBinding4
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import kotlin.math.abs

class InstallmentLoanWagePrePayFragment :
    BankCardPaymentFragment<InstallmentLoanViewModel, NestedScrollBinding4>() {

    /**
     * themeId is never reassigned here, so the left icon resource is always 0.
     */
    override fun getLeftIconRes(): Int = themeId

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    private var themeId = 0

    override fun inflateBinding(): NestedScrollBinding4 {
        return NestedScrollBinding4.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentLoanTitle), Gravity.RIGHT, R.color.wagePrePayToolbarColor)
    }

    override fun handleRightClick() {
        // The right toolbar icon runs the activity's back handling.
        requireActivity().onBackPressed()
    }

    override fun navigateToResult() {
    }

    override fun handleLeftClick() {
    }

    override fun showError(resultError: String) {
    }

    override fun showMessage(resultMessage: String) {
    }

    override fun onStart() {
        super.onStart()
        // Only the value present right now is read, with no observer. If the step status or the
        // account has not loaded yet, no settlement fetch is made on this start.
        val receiptInfo = viewModel.getAdvanceStepStatusLiveData().value

        if (receiptInfo != null && receiptInfo.requestedProductId != null && receiptInfo.settlementPeriodId != null) {
            val account = viewModel.accountLiveData.value
            if (account != null) {
                // The account id is read from accountLiveData a second time and passed as a
                // string.
                viewModel.fetchSettlementDetails(
                    requestedProductId = receiptInfo.requestedProductId!!,
                    settlementPeriodId = receiptInfo.settlementPeriodId!!,
                    accountId = viewModel.accountLiveData.value?.id?.toString()
                )
            }
        }
        // The observer is registered even when no fetch was started, so an existing receipt value
        // is still shown.
        observeReceiptInfo()
    }

    private fun observeReceiptInfo() {
        viewModel.getReceiptInfoLiveData().observe(viewLifecycleOwner) { response ->
            bindReceiptInfo(response)
        }
    }

    private fun checkBalance(
        response: GetInstallmentLoanInitialReceiptInfoResponse,
        fragment: InstallmentLoanWagePrePayFragment,
    ) {
        // This needs both balance and total wages. If the response lacks either one, nothing
        // happens.
        val userBalance = response.userBalance ?: return
        val totalWages = response.totalWages ?: return

        // An equal balance counts as enough. For example, balance 500 and wages 500 navigates
        // straight to terms and rules.
        if (userBalance >= totalWages) {
            val action = WagePrePayDirections.toTermsAndRules()
            fragment.findNavController().navigateSafely(action)
        } else {
            // Check if the top-up amount is illegal
            if (response.showIllegalTopUpAmountMessage == true) {
                // A missing message becomes an empty string and a missing amount becomes 0.
                fragment.showIllegalAmountDialog(response.illegalTopUpAmountMessage ?: "", response.realRequiredTopUpAmount ?: 0L)
            } else {
                // The top-up uses the server's topUpRequiredAmount, not a locally computed
                // difference. For example, balance 300 and wages 500 tops up whatever amount the
                // response carries.
                fragment.startTopUp(response.topUpRequiredAmount ?: 0L)
            }
        }
    }

    private fun bindReceiptInfo(response: GetInstallmentLoanInitialReceiptInfoResponse?) {
        if (response != null) {
            // If either amount is missing, the screen is left unchanged, but the action button
            // still gets its handler below; checkBalance then returns early.
            if (response.userBalance != null && response.totalWages != null) {
                with(binding) {
                    textSix.text = response.totalWages?.formatAmount()
                    textThree.text = response.userBalance?.formatAmount()
                    // This difference is a first value only, because both branches below overwrite
                    // textOne.
                    textOne.text =
                        (response.userBalance!! - response.totalWages!!).formatAmount()

                    if (response.userBalance!! < response.totalWages!!) {
                        val colorRed = ContextCompat.getColor(
                            requireContext(),
                            R.color.insufficientBalanceColor
                        )
                        textThree.setTextColor(colorRed)
                        textFive.setTextColor(colorRed)
                        textFive.text =
                            getString(R.string.insufficientBalanceMessage)
                        imageTwo.imageTintList = ColorStateList.valueOf(colorRed)
                        binding.groupContent.setVisible(true)
                        // The shortfall is taken from the LiveData's current value rather than
                        // from response. For example, balance 300 and wages 500 gives abs(-200),
                        // so 200 is shown.
                        val remainingDeficitAmount =
                            abs(
                                viewModel.getReceiptInfoLiveData().value?.userBalance!! -
                                    viewModel.getReceiptInfoLiveData().value?.totalWages!!
                            )
                        textOne.text =
                            remainingDeficitAmount.formatAmount()
                        binding.actionButton.text = getString(R.string.insufficientBalanceAction)
                    } else {
                        // When the balance is enough, textOne shows the total wages instead of the
                        // remaining amount.
                        textOne.text =
                            viewModel.getReceiptInfoLiveData().value?.totalWages!!.formatAmount()

                        actionButton.text = getString(R.string.sufficientBalanceAction)
                        textFive.text = getString(R.string.sufficientBalanceMessage)
                        // Here colorRed holds the sufficient-balance colour.
                        val colorRed = ContextCompat.getColor(
                            requireContext(),
                            R.color.sufficientBalanceColor
                        )

                        textThree.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.defaultTextColor
                            )
                        )
                        textFive.setTextColor(colorRed)
                        imageTwo.imageTintList = ColorStateList.valueOf(colorRed)
                        // Both branches set the colours, the visibility of groupContent and the
                        // texts explicitly, so a later receipt with the other outcome fully
                        // replaces the earlier look.
                        binding.groupContent.setVisible(false)
                    }
                }
            }
            // The handler captures this response, and each new response sets the handler again.
            binding.actionButton.setDebouncedClickListener {
                checkBalance(response, this@InstallmentLoanWagePrePayFragment)
            }
        }
    }

    private fun startTopUp(topUpAmount: Long) {
        // Starts a gateway payment of type TOP_UP for the given amount, with an empty user request
        // id.
        viewModel.requestPaymentWithIPG(
            amount = topUpAmount,
            type = "exampleapp://installment-loan-topup",
            paymentType = PaymentType.TOP_UP,
            userRequestId = ""
        )
    }

    private fun showIllegalAmountDialog(message: String, topUpAmount: Long) {
        // Holds the created dialog so the click handlers can dismiss it
        var dialog: AlertDialog? = null
        val title = getString(R.string.illegalTopUpTitle)
        val icon = R.drawable.illegal_top_up_icon
        val primaryActionText = getString(R.string.illegalTopUpConfirm)
        val cancelActionText = getString(R.string.illegalTopUpCancel)
        val dialogColorResId = R.color.defaultTextColor

        val builder = AlertDialog.Builder(requireActivity(), R.style.optionalDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(requireActivity().layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = title
        // The confirm button keeps its current typeface but is made bold.
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                dialogColorResId
            )
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = primaryActionText
        dialogBinding.btnOptionalDialogCancel.text = cancelActionText

        // Confirming starts the top-up with the real required amount passed in and then closes the
        // dialog.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            startTopUp(topUpAmount)
            dialog?.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog?.dismiss()
        }

        dialogBinding.captionText.text = message
        // Because the dialog cannot be cancelled, only its two buttons close it.
        builder.setCancelable(false)
        val resultDialog = builder.create()
        // dialog is assigned before show(), so it is already non-null when either button handler
        // runs.
        dialog = resultDialog
        resultDialog.show()
    }

}
