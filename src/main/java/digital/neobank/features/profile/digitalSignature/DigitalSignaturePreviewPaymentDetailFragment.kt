/*
 * Shows the fee for a digital signature request next to the user's available balance, then either
 * submits the request or starts a top-up through the inherited bank card payment flow. The view
 * model's wage event drives the screen: bindWageDetails fills in the amounts and switches the
 * button between confirm and top-up. onConfirmClicked reads the latest value of that same event to
 * decide what a click does. A submit result from the view model moves the user on to verification,
 * and each stop of the screen reloads the user's digital signature data.
 */
package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.DetailScreenBinding5
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.openAccount.PaymentType

class DigitalSignaturePreviewPaymentDetailFragment :
    BankCardPaymentFragment<DigitalSignatureViewModel, DetailScreenBinding5>() {

    override fun getRightIconRes(): Int = 0

    override fun getLeftIconRes(): Int = R.drawable.toolbar_icon

    /**
     * Works from the last wage value the view model holds, so a click before any wage data has
     * arrived does nothing. When the balance covers the fee, it submits with the user CSR id, or
     * with an empty string when that value or its id is null.
     */
    private fun onConfirmClicked() {
        val response = viewModel.wageEvent().value
        if (response != null) {
            if (response.availableBalance >= response.totalWageAmount) {
                viewModel.submitRequest(
                    viewModel.userCsrEvent().value?.id.orEmpty()
                )
            } else {
                // This branch runs only when the balance is below the fee, so the difference is
                // negative and posAmount is the shortfall. For example, a balance of 5000 and a
                // fee of 12000 give -7000, which becomes 7000.
                val remainingAmount = (response.availableBalance - response.totalWageAmount).toLong()
                val posAmount = if (remainingAmount < 0) -1 * remainingAmount else remainingAmount
                // A small shortfall is offered a top-up of the fixed minimum amount
                if (posAmount < 10000) {
                    val hostActivity = requireActivity()
                    // For example, a shortfall of 7000 opens this dialog, whose confirm starts a
                    // top-up of 10000, more than the shortfall. Cancel only closes the dialog.
                    createOptionalDialog(
                        hostActivity,
                        getString(R.string.topUpDialogTitle),
                        getString(R.string.topUpDialogMessage),
                        getString(R.string.topUpDialogConfirm),
                        hostActivity.getString(R.string.cancelText),
                        onConfirm = {
                            viewModel.requestPaymentWithIPG(
                                10000L,
                                "exampleapp://digital-signature-topup", PaymentType.TOP_UP, ""
                            )
                        }, onCancel = {
                        }).show()
                } else {
                    // A shortfall of 10000 or more is topped up by exactly that amount, with no
                    // dialog. For example, a balance of 2000 and a fee of 15000 request 13000.
                    viewModel.requestPaymentWithIPG(
                        posAmount,
                        "exampleapp://digital-signature-topup", PaymentType.TOP_UP, ""
                    )
                }
            }
        }

    }

    /**
     * These three base-class hooks are overridden with empty bodies, so on this screen they lead
     * to no navigation and show nothing.
     */
    override fun navigateToResult() {
    }

    override fun showError(resultError: String) {
    }

    override fun showMessage(resultMessage: String) {
    }


    override fun inflateBinding(): DetailScreenBinding5 {
        return DetailScreenBinding5.inflate(layoutInflater)
    }

    /**
     * Reloading on every stop refreshes the user's digital signature data each time this screen
     * leaves the foreground.
     */
    override fun onStop() {
        super.onStop()

        viewModel.loadUserDigitalSignature()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = getString(R.string.previewPaymentTitle)

        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.toolbarColor)

        viewModel.wageEvent().observe(viewLifecycleOwner, ::bindWageDetails)
        binding.button.setOnDebouncedClickListener { onConfirmClicked() }
        // Every submit result emitted while the view is alive navigates on to verification.
        viewModel.observeSubmitResult().observe(viewLifecycleOwner, ::navigateToVerify)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * label8 shows the absolute difference, so it is the shortfall when funds are short and the
     * surplus otherwise; for example, a balance of 50000 and a fee of 30000 show 20000. Every
     * emission enables the button. The comparison then picks one of two looks: success styling
     * with the group hidden, or error styling with top-up text and the group shown.
     */
    private fun bindWageDetails(response: DigitalSignatureWageDto) {
        val remainingAmount = (response.availableBalance - response.totalWageAmount).toLong()

        val posAmount = if (remainingAmount < 0) -1 * remainingAmount else remainingAmount

        binding.label8.text = posAmount.formatAmount()
        binding.label3.text = response.availableBalance.formatAmount()
        binding.label6.text = response.totalWageAmount.formatAmount()

        binding.button.setEnabledSelected(true)
        if (response.availableBalance >= response.totalWageAmount) {
            binding.button.text = resources.getString(R.string.confirmPaymentText)
            binding.label3.setTextColor(resources.getColor(R.color.neutralColor))
            binding.group.setVisible(false)
            binding.imageFirst.drawable?.setTint(resources.getColor(R.color.successColor))
            binding.imageFirst.setColorFilter(resources.getColor(R.color.successColor))
            binding.label1.setTextColor(resources.getColor(R.color.successColor))
            binding.label1.text = getString(R.string.sufficientBalanceText)
        } else {
            binding.label3.setTextColor(resources.getColor(R.color.errorColor))
            binding.imageFirst.drawable?.setTint(resources.getColor(R.color.errorColor))
            binding.imageFirst.setColorFilter(resources.getColor(R.color.errorColor))
            binding.label1.setTextColor(resources.getColor(R.color.errorColor))
            binding.label1.text = getString(R.string.insufficientBalanceText)
            binding.button.text = resources.getString(R.string.topUpButtonText)
            binding.group.setVisible(true)
        }
    }

    /**
     * Goes to the same destination for every emitted result, whatever it contains.
     */
    private fun navigateToVerify(response: SubmitDigitalSignatureResult) {
        val action = DigitalSignatureNavActionThree.navigationAction()
        requireView().findNavController().navigate(action)
    }


}
