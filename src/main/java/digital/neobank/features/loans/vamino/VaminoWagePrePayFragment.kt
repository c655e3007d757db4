/*
 * Shows the wage a user must pre-pay for a loan next to their balance, and sends the action button
 * either to the contract step or to a top-up payment. onResume asks the view model for the wage of
 * the current account and requested product, then observes productWageLiveData. Each emission
 * passes through the companion's applyWageResponse into bindWageResponse, which fills the amount
 * texts and hands off to updateAmountViews for the shortage or sufficient styling. The click
 * handler reads the same live data value, so a wage response must have arrived before the button
 * is pressed.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.NestedScrollBinding4
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setFormattedAmount as formatDoubleAmountText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.features.advanceMoney.GetRequestedProductWageResponse
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseActivity
import kotlin.math.absoluteValue

class VaminoWagePrePayFragment :
    BankCardPaymentFragment<InstallmentLoanViewModel, NestedScrollBinding4>() {

    override fun inflateBinding() = NestedScrollBinding4.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    override fun getLeftIconRes(): Int = flowId

    private var flowId = 0

    override fun handleLeftClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.vaminoTitle), side = Gravity.RIGHT, backgroundColor = R.color.toolbarAccentColor)

        val hostActivity = activity
        // The host must be a BaseActivity, because the cast throws for any other activity.
        val liveEvent = (hostActivity as BaseActivity).liveEvent
        liveEvent.observe(viewLifecycleOwner) { isCompleted -> onFlagReceived(isCompleted) }

        binding.actionButton.setOnDebouncedClickListener { onPaymentClicked(this) }
    }

    override fun onResume() {
        super.onResume()
        val response = viewModel.advanceMoneyStepsLiveData.value
        // The wage is requested only when both the requested product id and the account id are
        // already in the view model; otherwise the screen keeps whatever it showed before.
        val requestedId = response?.requestedProductId ?: return
        val accountId = viewModel.accountLiveData.value?.id ?: return

        viewModel.requestProductWage(accountId.toString(), requestedId)
        viewModel.productWageLiveData.observe(viewLifecycleOwner) { wageResponse -> applyWageResponse(this, wageResponse) }
    }

    /**
     * A null response leaves every view untouched, and each amount text is set only when its value
     * is present. The remaining balance is balance minus wage, so a balance of 50,000 and a wage
     * of 20,000 show 30,000. updateAmountViews then rewrites these texts when both values exist.
     */
    private fun bindWageResponse(response: GetRequestedProductWageResponse?) {
        if (response == null) return
        binding.textSix.text   = response.wageAmount?.toDouble()?.formatAmount()
        binding.textThree.text = response.userBalance?.toDouble()?.formatAmount()
        if (response.userBalance != null && response.wageAmount != null) {
            binding.textOne.text = (response.userBalance!! - response.wageAmount!!).formatAmount()
        }
        updateAmountViews(response)
    }

    /**
     * Both balance and wage are required; if either is missing, the text colours and button label
     * stay as they were.
     */
    private fun updateAmountViews(response: GetRequestedProductWageResponse?) {
        if (response?.userBalance == null || response.wageAmount == null) return

        binding.textSix.text   = response.wageAmount!!.toDouble().formatAmount()
        binding.textThree.text = response.userBalance!!.toDouble().formatAmount()
        binding.textOne.text = (response.userBalance!! - response.wageAmount!!).formatAmount()

        // A shortage example: balance 5,000 and wage 12,000 show the absolute shortfall of 7,000
        // in textOne, reveal groupContent and relabel the button for top-up.
        if (response.userBalance!! < response.wageAmount!!) {
            val warningColor = ContextCompat.getColor(requireContext(), R.color.balanceShortageColor)
            binding.textThree.setTextColor(warningColor)
            binding.textFive.setTextColor(warningColor)
            binding.textFive.text = getString(R.string.insufficientBalanceStatus)
            binding.imageTwo.imageTintList = ColorStateList.valueOf(warningColor)
            binding.groupContent.setVisible(true)
            binding.textOne.formatDoubleAmountText((response.userBalance!! - response.wageAmount!!).absoluteValue)
            binding.actionButton.text = getString(R.string.topUpButtonLabel)
        } else {
            // When the balance is enough, textOne shows the wage itself, replacing the remaining
            // balance written just above.
            binding.textOne.formatDoubleAmountText(response.wageAmount!!)
            binding.actionButton.text = getString(R.string.continueButtonLabel)
            binding.textFive.text = getString(R.string.sufficientBalanceStatus)
            val successColor = ContextCompat.getColor(requireContext(), R.color.balanceSufficientColor)
            // The balance colour is reset because an earlier emission in the shortage branch may
            // have painted it with the warning colour.
            binding.textThree.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryTextColor))
            binding.textFive.setTextColor(successColor)
            binding.imageTwo.imageTintList = ColorStateList.valueOf(successColor)
            binding.groupContent.setVisible(false)
        }
    }

    override fun navigateToResult() {}

    override fun showError(resultError: String) {}

    override fun showMessage(resultMessage: String) {}

    /**
     * The right toolbar icon acts as the system back action.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    companion object {
        private fun applyWageResponse(
            fragment: VaminoWagePrePayFragment,
            response: GetRequestedProductWageResponse?
        ) {
            fragment.bindWageResponse(response)
        }

        private fun onFlagReceived(isCompleted: Boolean?) {}

        /**
         * Both values must be present, since the !! operators throw otherwise.
         */
        private fun onPaymentClicked(fragment: VaminoWagePrePayFragment) {
            val userBalance = fragment.viewModel.productWageLiveData.value?.userBalance!!
            val wageAmount  = fragment.viewModel.productWageLiveData.value?.wageAmount!!

            // Equal balance and wage count as enough and go on to the contract step.
            if (userBalance >= wageAmount) {
                fragment.findNavController().navigateSafely(VaminoWagePrePayFragmentDirections.actionVaminoWagePrePayFragmentToVaminoContractFragment()
                )
            } else {
                // The shortfall is made positive; balance 3,000 and wage 9,500 give -6,500, which
                // becomes 6,500 and so leads to the dialog for 10,000.
                var amount = (userBalance - wageAmount).toLong()
                if (amount < 0) amount *= -1
                // A shortfall below 10,000 is topped up with the minimum amount of 10,000
                if (amount < 10_000L) {
                    fragment.showTopUpDialog(10_000L)
                } else {
                    // For example, a shortfall of 25,000 starts a payment request for exactly
                    // 25,000 with no dialog.
                    fragment.navigateToTopUp(amount)
                }
            }
        }
    }
    /**
     * Asks the view model to start an IPG payment of type TOP_UP for the given amount.
     */
    private fun navigateToTopUp(amount: Long) {
        viewModel.requestPaymentWithIPG(
            amount = amount,
            type = "samplebank://non-installment-loan-topup",
            paymentType = PaymentType.TOP_UP,
            userRequestId = ""
        )
    }
    /**
     * The positive button starts the top-up for the amount passed in, and the negative button only
     * dismisses the dialog.
     */
    private fun showTopUpDialog(amount: Long) {
        requireActivity().showOptionalDialog(
            title = getString(R.string.minTopUpDialogTitle),
            description = getString(R.string.minTopUpDialogMessage),
            icon = R.drawable.top_up_dialog_icon,
            positive = getString(R.string.topUpConfirmLabel),
            negative = getString(R.string.cancelLabel),
            colorId = R.color.primaryTextColor,
            positiveAction = {
                navigateToTopUp(amount)
            },
            negativeAction = { it.dismiss() },
        )
    }
}
