/*
 * Shows the settlement summary for an installment loan: installment count and amount, penalty,
 * discount, final repayment and the user's balance. It then offers either a confirm button, when
 * the balance covers the final amount, or a top-up button. onViewCreated reads the installment
 * count from the navigation arguments. onStart runs after onViewCreated, so it uses that count
 * when it clears the held invoice, asks the view model to fetch installments and observes
 * navigationLiveData, whose responses go to refreshInvoice. A balance-change event from the host
 * activity repeats the same fetch, and the top-up path runs through checkTopUpRequirement into an
 * IPG payment request.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.StatusDetailBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setImageTint
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseActivity

class InstallmentLoanSettlementSummaryFragment :
    BankCardPaymentFragment<InstallmentLoanViewModel, StatusDetailBinding>() {
    /**
     * Never reassigned here, so getLeftIconRes always returns 0.
     */
    private var iconId: Int = 0
    private val titleRes: Int = R.drawable.settlement_summary_icon
    /**
     * Stays 1 until onViewCreated reads the argument; it is also the fallback when no arguments
     * exist.
     */
    private var numberOfInstallments: Int = 1

    override fun onStart() {
        super.onStart()
        // Installment info wins over the held invoice; if neither has a loan id, nothing is
        // fetched and nothing is observed.
        val loanId =
            viewModel.getInstallmentInfoLiveData().value?.loanId
                ?: viewModel.paymentInvoiceLiveData?.value?.loanId
        loanId?.let {
            // What is held answers an earlier request (a screen left, another loan or count): this screen waits for its own.
            viewModel.paymentInvoiceLiveData.value = null
            viewModel.fetchLoanInstallments(null, it, numberOfInstallments)
            // Each response, including null, reaches refreshInvoice, which ignores null.
            viewModel.navigationLiveData.observe(viewLifecycleOwner) { response ->
                refreshInvoice(response)
            }
        }
    }

    override fun inflateBinding(): StatusDetailBinding =
        StatusDetailBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = iconId

    override fun getRightIconRes(): Int = titleRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.settlementSummaryTitle), Gravity.RIGHT, R.color.toolbarColor)

        // The argument is narrowed with toInt() before being sent to fetchLoanInstallments.
        numberOfInstallments = arguments?.let {
            SettlementSummaryFragmentArgs.fromBundle(it).numberOfInstallments.toInt()
        } ?: 1

        // Reload the installments whenever the activity reports a balance change
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Same lookup as onStart; with no loan id the event is dropped without a fetch.
            val loanId =
                viewModel.getInstallmentInfoLiveData().value?.loanId
                    ?: viewModel.paymentInvoiceLiveData?.value?.loanId
                    ?: return@observe
            viewModel.fetchLoanInstallments(null, loanId, numberOfInstallments)
        }
    }

    override fun showError(resultError: String) {
    }

    override fun showMessage(resultMessage: String) {
    }

    override fun handleLeftClick() {
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as back; the left icon, errors and messages have empty
        // handlers.
        activity?.onBackPressed()
    }

    override fun navigateToResult() {
    }

    /**
     * Fills every summary field from one invoice response and chooses which action is offered;
     * nothing happens for a null response.
     */
    private fun refreshInvoice(paymentInvoiceResponse: GetPaymentInvoiceResponse?) {
        paymentInvoiceResponse?.let { data ->
            binding.apply {
                // A null final repayment amount is treated like a null balance: sufficiency is
                // unknown.
                val isSufficientBalance =
                    data.userBalance != null && data.finalRepaymentAmount != null &&
                        data.userBalance >= data.finalRepaymentAmount

                // Example: balance 500,000 and final amount 450,000 shows this button and hides
                // the secondary one; with balance 400,000 the two swap.
                button.setVisible(isSufficientBalance)

                // The exact opposite comparison of the line above; if either value is null, both
                // buttons are hidden.
                secondaryButton.setVisible(
                    data.userBalance != null && data.finalRepaymentAmount != null &&
                        data.userBalance < data.finalRepaymentAmount
                )
                binding.eighthTextView.text = data.paymentDate
                binding.firstTextView.text =
                    data.installmentInvoiceInfo?.numberOfInstallments?.toString()
                binding.thirteenthTextView.text =
                    data.installmentInvoiceInfo?.installmentAmount?.formatAmount()
                binding.ninthTextView.text = data.penaltyAmount?.formatAmount()

                binding.fourthTextView.text = data.discountAmount?.formatAmount()

                // Penalty is compared as a Double and discount as a Long; each group shows only
                // for a positive amount.
                binding.firstGroup.setVisible(data.penaltyAmount != null && data.penaltyAmount > 0.0)
                binding.secondGroup.setVisible(data.discountAmount != null && data.discountAmount > 0L)
                binding.fourteenthTextView.text = data.finalRepaymentAmount?.formatAmount()

                binding.secondTextView.text = data.realRequiredTopUpAmount?.formatAmount()
                // The listeners are rebound on each response, so a click always acts on the latest
                // invoice.
                button.setOnDebouncedClickListener { goToMainPage() }
                secondaryButton.setOnDebouncedClickListener {
                    checkTopUpRequirement(
                        data
                    )
                }

                // A null balance leaves the balance text as it was.
                if (data.userBalance != null) {
                    binding.thirdTextView.setFormattedAmount(data.userBalance)
                }

                // Colours and labels change only when both amounts are known; otherwise the
                // earlier styling stays.
                if (data.userBalance != null && data.finalRepaymentAmount != null) {
                    if (data.userBalance < data.finalRepaymentAmount) {
                        val color = ContextCompat.getColor(requireContext(), R.color.errorColor)
                        binding.apply {
                            thirdTextView.setTextColor(color)
                            firstImage.setImageTint(color)
                            firstImage.setColorFilter(color)
                            firstLabel.setTextColor(color)
                            firstLabel.text = getString(R.string.insufficientBalanceLabel)
                            // A missing top-up amount is shown as 0.
                            secondTextView.setLongAmountPlain(
                                data.realRequiredTopUpAmount ?: 0L
                            )
                            thirdGroup.setVisible(true)
                        }
                    } else {
                        val shareMainColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
                        val color = ContextCompat.getColor(requireContext(), R.color.primaryTextColor)
                        binding.apply {
                            thirdTextView.setTextColor(color)
                            firstImage.setImageTint(shareMainColor)
                            firstImage.setColorFilter(shareMainColor)
                            firstLabel.setTextColor(shareMainColor)
                            firstLabel.text = getString(R.string.sufficientBalanceLabel)
                            thirdGroup.setVisible(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the final or real required amount is missing, the click does nothing; finalAmount is only
     * checked, never used.
     */
    private fun checkTopUpRequirement(data: GetPaymentInvoiceResponse) {
        val finalAmount = data.finalRepaymentAmount ?: return
        val requiredTopUp = data.realRequiredTopUpAmount ?: return

        // When flagged, the dialog shows the server message, or an empty one, and its confirm tops
        // up realRequiredTopUpAmount. Otherwise topUpRequiredAmount is requested directly, and a
        // null value does nothing.
        if (data.showIllegalTopUpAmountMessage == true) {
            showTopUpErrorDialog(data.illegalTopUpAmountMessage ?: "", requiredTopUp)
        } else {
            val uiTopUpAmount = data.topUpRequiredAmount ?: return
            requestTopUp(uiTopUpAmount)
        }
    }

    /**
     * Asks the view model for an IPG payment of the given amount, with a fixed app URI, TOP_UP
     * type and an empty last argument.
     */
    private fun requestTopUp(amount: Long) {
        viewModel.requestPaymentWithIPG(
            amount,
            "bankino://installment-loan-settlement-wage",
            PaymentType.TOP_UP,
            ""
        )
    }

    private fun goToMainPage() {
        // Only the two entry destinations lead anywhere: each maps to its own exit destination,
        // and any other current destination leaves the click without effect.
        val isqariModel = findNavController().currentBackStackEntry
        if (isqariModel?.destination?.id == R.id.repaymentEntryDestination) {
            findNavController().navigateSafely(R.id.repaymentExitDestination
            )
        } else {
            val savingsStep =
                findNavController().currentBackStackEntry
            if (savingsStep?.destination?.id == R.id.settlementEntryDestination) {
                findNavController().navigateSafely(R.id.settlementExitDestination
                )
            }
        }
    }

    private fun showTopUpErrorDialog(message: String, requiredTopUp: Long) {
        // Declared before the builder so the button listeners, bound first, can dismiss the dialog
        // assigned at create.
        var dialog: AlertDialog? = null

        val context = requireActivity()
        val description = getString(R.string.topUpErrorDescription)
        val iconRes = R.drawable.top_up_error_icon
        val titlePrefix = getString(R.string.topUpErrorConfirm)
        val actionLabel = getString(R.string.topUpErrorCancel)
        val debtColor = R.color.primaryTextColor

        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        val dialogBinding =
            DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            txtOptionalDialogTitle.text = description
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, debtColor))
            // The icon resource is a constant, so the image is always set and shown; a 0 resource
            // would leave it untouched.
            iconRes.takeIf { it != 0 }?.let {
                imgOptionalDialog.setImageResource(it)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = titlePrefix
            btnOptionalDialogCancel.text = actionLabel

            // Confirm tops up the required amount before closing the dialog.
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                requestTopUp(requiredTopUp)
                dialog?.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener { dialog?.dismiss() }
            txtOptionalDialogMessage.text = message
            // Not cancelable, so only the two buttons close the dialog.
            builder.setCancelable(false)
            builder.create().also { dialog = it }.show()
        }
    }

}
