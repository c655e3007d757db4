/*
 * Shows the pre-invoice for buying a charge package and drives payment from it. submitPayment asks
 * the view model to confirm the charge, using confirmResultLive and simCardType. It runs on each
 * resume and on each activity liveEvent. Each confirmChargeLive response redraws the amounts, tax,
 * operator and balance gap, and rebinds the pay button. Tapping pay sends the user to PIN entry
 * when the balance covers the amount, or otherwise starts a gateway top-up of at least 10000.
 * Server errors appear in one non-cancelable dialog at a time, and failures reported after onStart
 * go to handleExceptions.
 */
package digital.neobank.features.chargePackage

import digital.neobank.R
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentChargePackagePreInvoiceBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseActivity

class ChargePackagePreInvoiceFragment :
    BankCardPaymentFragment<ChargePackageViewModel, FragmentChargePackagePreInvoiceBinding>() {
    /**
     * Holds the latest error dialog so showErrorDialog can refuse to stack a second one, and so
     * the dialog's buttons can dismiss it.
     */
    private var errorDialog: AlertDialog? = null

    override fun inflateBinding() = FragmentChargePackagePreInvoiceBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.back_button
    /**
     * Base-class messages, errors and result navigation are ignored here; errors arrive through
     * serverError and failureMessage instead.
     */
    override fun showMessage(resultMessage: String) {}
    override fun showError(resultError: String) {}
    override fun navigateToResult() {}

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * Both events are cleared before observing because LiveData hands its current value to a new
     * observer, so a stale error would otherwise open a dialog at once; failureEvent only loses
     * this view's observers and is not observed again.
     */
    private fun observeViewModel() {

        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            showInquiryError(this, it)
        }
    }

    /**
     * A null error does nothing. Code "3827" gives a dialog whose retry button leaves this screen.
     * Any other code keeps the default empty retry, so that button only closes the dialog. A null
     * message is shown as an empty string.
     */
    private fun showInquiryError(
        chargePackagePreInvoiceFragment: ChargePackagePreInvoiceFragment,
        it: GeneralServerError?
    ) {
        it?.let { error ->
            if (error.code == "3827") {
                chargePackagePreInvoiceFragment.showErrorDialog(error.message ?: "")
                {
                    chargePackagePreInvoiceFragment.navigateBack(chargePackagePreInvoiceFragment)
                }
            } else {
                chargePackagePreInvoiceFragment.showErrorDialog(error.message ?: "")
            }
        }
    }

    private fun navigateBack(chargePackagePreInvoiceFragment: ChargePackagePreInvoiceFragment) {
        // Passing inclusive true pops this destination as well, landing on the screen before it.
        chargePackagePreInvoiceFragment.findNavController()
            .popBackStack(R.id.chargePackagePreInvoiceFragment, true)
    }

    private fun showErrorDialog(message: String, onRetry: () -> Unit = {}) {
        // While the earlier dialog is still showing, a new error is dropped, not queued.
        errorDialog?.let { if (it.isShowing) return }
        val activity = requireActivity()
        val title = getString(R.string.txtServerError)
        val showCloseIcon = R.drawable.ic_close_circle_corrective
        val retryLabel = activity.getString(R.string.tryAgain)
        val closeLabel = activity.getString(R.string.close)
        val btnColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.AppAlertDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        with(dialogBinding) {
            txtOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(activity, btnColor))
            }
            if (showCloseIcon != 0) {
                imgOptionalDialog.setImageResource(showCloseIcon)
                imgOptionalDialog.setVisible(true)
            }
            // With cancel hidden and the dialog non-cancelable, the retry-labelled button is the
            // only way to close it.
            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = retryLabel
            btnOptionalDialogCancel.text = closeLabel

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // errorDialog is assigned below before show(), so a click reaches this dialog's
                // reference.
                errorDialog!!.dismiss()
                onRetry.invoke()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                errorDialog!!.dismiss()
            }
            txtOptionalDialogMessage.text = message
        }
        builder.setCancelable(false)
        errorDialog = builder.create()
        errorDialog?.show()
    }

    /**
     * Resubmitting here reloads the figures each time the screen returns to the foreground, for
     * example after leaving for a payment.
     */
    override fun onResume() {
        super.onResume()
        submitPayment()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.amountPayment_Pre), Gravity.RIGHT, R.color.colorIcon)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            submitPayment()
        }

        // Each response rebinds every field and the pay button, so the button always checks the
        // latest balance and amount.
        viewModel.confirmChargeLive.observe(viewLifecycleOwner) { response ->
            binding.groupViewCredit.setVisible(viewModel.isCreditAvailable())
            binding.txtTotalAmount.text = response.totalAmount.formatAmount()
            // Duration comes from the earlier confirm result, not this response, and stays
            // unchanged when that value is null.
            viewModel.confirmResultLive.value?.let {
                binding.txtDuration.text = getString(R.string.package_duration, it.duration.toString())
            }
            binding.txtTotalAmount.text = response.totalAmount.formatAmount()
            binding.textFourth.text = response.balance.formatAmount()
            // A null or zero tax hides the tax row, and its amount is only written when positive.
            binding.groupTax.setVisible(response.taxAmount != null && response.taxAmount > 0.0)
            if (response.taxAmount != null && response.taxAmount > 0.0) {
                binding.txtTaxAmount.text = response.taxAmount.formatAmount()
            }
            binding.txtAmount.text = response.amount.formatAmount()
            binding.txtPhoneNumber.text = response.number
            binding.imgOperator.setImageResource(response.operatorType.getOperatorIcon())
            binding.txtOperatorName.text = response.operatorType.getOperatorName(requireContext())

            // Shown as an absolute value
            val difference = response.balance - response.amount
            // For example, balance 3000 and amount 8000 give -5000, which is displayed as 5000.
            val absoluteDifference = if (difference < 0.0) difference * -1 else difference
            binding.txtBalanceDifference.text = absoluteDifference.formatAmount()

            updatePaymentAvailability(response.balance >= response.amount)
            binding.btnPayment.setOnDebouncedClickListener {
                checkBalance(response.balance, response.amount)
            }
        }

        observeViewModel()
    }


    override fun onStart() {
        super.onStart()

        // Drops observers registered with the activity or with the fragment itself, leaving the
        // view-lifecycle observer below to report failures.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    /**
     * The balance is compared with the required amount. On shortfall, the shortfall is made
     * positive, since balance minus required is negative there. Balance 9500 with 12000 required
     * leaves 2500, below the floor, so the dialog offers 10000. Balance 1000 with 25000 required
     * tops up 24000 directly, and any fraction is truncated by toLong.
     */
    private fun checkBalance(balance: Double, requiredBalance: Long) {
        if (balance >= requiredBalance) {
            val action =
                ChargePackageConfirmDirections.toEnterTransactionPin()
            findNavController().navigateSafely(action)
        } else {
            var topUpAmount = balance - requiredBalance

            if (topUpAmount < 0) {
                topUpAmount *= -1
            }

            // A shortfall below 10000 is topped up with 10000
            if (topUpAmount < 10000.0) {
                showChargeConfirmDialog(10000L)
            } else {
                startTopUp(topUpAmount.toLong())
            }
        }
    }


    /**
     * Offers a top-up of chargeAmount. Confirm starts the top-up and then dismisses; give-up only
     * dismisses. The dialog is non-cancelable, so one of the two buttons must be pressed.
     */
    private fun showChargeConfirmDialog(chargeAmount: Long) {
        // A local captured by both listeners and assigned after create, before show, so the
        // buttons can close this dialog.
        var confirmDialog: AlertDialog? = null
        val activity = requireActivity()
        val caption = getString(R.string.not_enough)
        val warningMessage = getString(R.string.attention_you_dont_have_charge)
        val icon = R.drawable.ic_insufficient_balance
        val confirmText = getString(R.string.supply_confirmation)
        val dismissText = getString(R.string.i_give_up)
        val btnColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.AppAlertDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        with(dialogBinding) {
            txtOptionalDialogTitle.text = caption
            btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(activity, btnColor))
            }

            if (icon != 0) {
                imgOptionalDialog.setImageResource(icon)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = dismissText
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                startTopUp(chargeAmount)
                confirmDialog?.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                confirmDialog?.dismiss()
            }
            txtOptionalDialogMessage.text = warningMessage
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        confirmDialog = dialog
        dialog.show()


    }

    private fun submitPayment() {
        // Nothing is requested until both the confirm result and the SIM card type are set, and
        // both returns are silent.
        val dto = viewModel.confirmResultLive.value ?: return
        val simCardType = viewModel.simCardType ?: return

        viewModel.confirmChargePackage(
            dto.accountId,
            dto.amount,
            dto.number,
            simCardType,
            dto.operatorType
        )
    }

    /**
     * The payment-availability group is shown only when payment is not available. Available
     * payment uses success and primary colours; otherwise the balance, label and icon turn to the
     * error colour, and the button text switches between the two strings.
     */
    fun updatePaymentAvailability(isAvailable: Boolean) {
        binding.groupViewAvailablePayment.setVisible(!isAvailable)
        with(binding) {
            if (isAvailable) {
                textSixth.text = getString(R.string.irancellpayments)
                textFourth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                btnPayment.text = getString(R.string.topup_payment)
                textSixth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorSuccess))
                iconSecond.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.colorSuccess),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                textSixth.text = getString(R.string.txt_no_amount_disabled)
                iconSecond.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.colorError),
                    PorterDuff.Mode.SRC_IN
                )
                btnPayment.text = getString(R.string.txt_payment)
                textSixth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorError))
                textFourth.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorError))
            }
        }
    }

    private fun startTopUp(topUpAmount: Long) {
        // Requests a gateway payment of the given amount as a TOP_UP, passing the fixed app URI as
        // the return address argument.
        viewModel.requestPaymentWithIPG(
            topUpAmount,
            "bankino://mobile-charge-topup",
            PaymentType.TOP_UP, ""
        )
    }

}
