/*
 * Shows the confirmation screen for a bill payment and turns the user's confirm tap into either a
 * wallet top-up or a payment submission. onViewCreated reads the balance-check request and the
 * Irancell flag from the navigation arguments. It also starts collecting viewModel.balanceCheck,
 * and onResume then issues the check, so the first check always finds its collector in place. Each
 * response fills the whole view and sets the button action. A tap either opens the card-gateway
 * top-up, sometimes after a warning dialog, or submits the payment. It then waits for the view
 * model's signal before going to the PIN screen.
 */
package digital.neobank.features.billPayment.payment

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScreenBinding6
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.util.collectOnLifecycle
import kotlinx.coroutines.flow.filterNotNull
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.tintImageView
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.billPayment.BalanceCheckRequest
import digital.neobank.features.billPayment.BalanceCheckResponse
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.ExternalPaymentSubmissionRequest
import digital.neobank.features.billPayment.OperatorSubmitRequest
import digital.neobank.features.billPayment.OperatorType
import digital.neobank.features.billPayment.SimCardType
import digital.neobank.features.billPayment.getBillTypeTitle
import digital.neobank.features.billPayment.isMobileOperator
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType

/**
 * The base-class hooks for errors, messages and result navigation are overridden with empty
 * bodies, so base-class calls to them have no effect on this screen.
 */
class BillPaymentConfirmFragment :BankCardPaymentFragment<BillPaymentViewModel, DetailScreenBinding6>() {
    private var titleResId: Int = 0
    /**
     * Stays null when the fragment has no arguments; then no balance check is sent and no response
     * collector is started.
     */
    private var balanceCheckRequest: BalanceCheckRequest? = null
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    /**
     * Only compared with == true, so both null and false take the non-Irancell paths.
     */
    private var irancellSelected: Boolean? = false

    val titleRes: Int
        get() = titleResId

    override fun showError(resultError: String) {
    }

    override fun showMessage(resultMessage: String) {
    }

    override fun navigateToResult() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance and amounts are fetched again whenever the screen
        // returns to the foreground.
        balanceCheckRequest?.let { request ->
            viewModel.checkBalance(request)
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values come from the generated navigation-args class; with null arguments both stay
        // null.
        balanceCheckRequest = arguments?.let { BillPaymentConfirmFragmentArgs.fromBundle(it).request }
        irancellSelected = arguments?.let { BillPaymentConfirmFragmentArgs.fromBundle(it).ifFromIrancellOperatorType }
        balanceCheckRequest?.let {
            // Each resume starts a new balance check on the one collector for this view; every
            // response rebuilds the toolbar and all bound fields.
            collectOnLifecycle(viewModel.balanceCheck) { response ->
                val message = if (isMobileOperator(response.billType)) {
                    getString(R.string.mobileBillPaymentTitle)
                } else {
                    getString(
                        R.string.billPaymentTitleFormat,
                        response.billType?.faName.orEmpty(),
                    )
                }
                setToolbar(message, Gravity.RIGHT, R.color.toolbarColor)
                bindBillResponse(response)
            }
        }
    }


    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Fills the term/settlement rows; their visibility comes from the extra-fee argument, not from
     * the response.
     */
    private fun bindTermAmount(response: BalanceCheckResponse, request: BalanceCheckRequest?) {
        binding.text16.text = request?.getTermAmountTitle(requireContext())
        binding.text13.text = getString(R.string.settlementCostTitle)
        binding.text4.text =
            if (isNavigatedFromTopUp()) {
                getString(R.string.defaultAmountTitle)
            } else {
                resolveTermAmountTitle(response).orEmpty()
            }
        val amount = response.billAmount
        // When billAmount is null, text17 keeps whatever it showed before.
        amount?.let {
            binding.text17.setLongAmountPlain(it.toLong())
        }
        val extraFee = arguments?.let { BillPaymentConfirmFragmentArgs.fromBundle(it).extraFee }
        val isConnected = arguments?.let { BillPaymentConfirmFragmentArgs.fromBundle(it).isConnected }

        // A fee above zero shows the term rows. For example, "1500" shows them with 1500 in
        // text14, while a missing fee counts as 0 and hides them.
        val extraFeeValue = (extraFee?.toLong() ?: 0L) > 0L
        // A missing isConnected argument is treated as true, which hides text15.
        setTermAmountVisibility(extraFeeValue,isConnected?:true)
        binding.text14.setLongAmountPlain(extraFee?.toLongOrNull() ?:0L)
    }

    private fun bindBillResponse(response: BalanceCheckResponse) {
        val isTopUp = response.topUpRequired == true
        binding.secondLayout.setVisible(true)

        // For Irancell only the type and identifier rows are shown, and the bill-id and payment-id
        // rows are hidden. The other branch sets only text7/text8, showing them for mobile,
        // TELECOM and NIGC bills.
        if (irancellSelected == true) {
            binding.text7.setVisible(true)
            binding.text8.setVisible(true)

            binding.text9.setVisible(false)
            binding.text10.setVisible(false)

            binding.text5.setVisible(false)
            binding.text6.setVisible(false)
        }else{
            binding.text7.setVisible(isMobileOperator(response.billType) || response.billType==BillTypes.TELECOM || response.billType==BillTypes.NIGC)
            binding.text8.setVisible(isMobileOperator(response.billType) || response.billType==BillTypes.TELECOM || response.billType==BillTypes.NIGC)
        }

        // The top-up section is shown only when the server says a top-up is required; a null flag
        // counts as false.
        binding.firstLayout.setVisible(isTopUp)
        bindTermAmount(response, balanceCheckRequest)
        binding.text7.text = getBillTypeTitle(requireContext(), response.billType)
        binding.icon4.setImageResource(response.billType?.icon ?: 0)
        binding.text8.text = response.billIdentifier
        binding.text6.text = response.billId
        binding.text10.text = response.paymentId
        binding.text12.text = response.billType?.faName
        binding.text1.text = getString(if (isTopUp) R.string.topUpRequiredBalanceLabel else R.string.balanceLabel)


        val fee = arguments?.let { BillPaymentConfirmFragmentArgs.fromBundle(it).extraFee }
        // The shown total adds the extra fee to totalAmount. For example, a fee of "2000" and a
        // total of 50000 show 52000; a null totalAmount leaves text3 unchanged.
        response.totalAmount?.let{binding.text3.setLongAmountPlain((fee ?: "0").toLong() + it) }
        binding.text11.setLongAmountPlain(response.ipgTopUpAmount ?: 0L)
        binding.text2.setLongAmountPlain(response.availableBalance ?: 0L)
        // Label, amount and icon all switch to the warning colour together when a top-up is
        // required.
        binding.text1.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isTopUp) R.color.warningColor else R.color.secondaryTextColor,
            ),
        )
        binding.text2.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isTopUp) R.color.warningColor else R.color.primaryTextColor,
            ),
        )
        binding.icon1.tintImageView(if (isTopUp) R.color.warningColor else R.color.primaryTextColor)
        // A null or zero total keeps the button disabled, so neither top-up nor payment can be
        // started.
        binding.button.isEnabled = (response.totalAmount ?: 0L) > 0L
        binding.button.text =
            getString(
                if (isTopUp) R.string.topUpButtonText else R.string.payButtonText,
            )
        // The listener is replaced on each response, so a tap always acts on the latest response.
        binding.button.setOnDebouncedClickListener {
            processConfirmation(response)
        }
    }

    /**
     * A settlement cost counts only when it is above zero and the bill is a mobile-operator or
     * TELECOM bill.
     */
    private fun hasSettlementCost(response: BalanceCheckResponse): Boolean =
        (response.settlementCost ?: 0L) > 0L && (isMobileOperator(response.billType) || response.billType == BillTypes.TELECOM)

    private fun isNavigatedFromTopUp(): Boolean {
        // This checks the previous back stack entry, so it is true when this screen was opened
        // from the top-up destination.
        return findNavController().previousBackStackEntry?.destination?.id == R.id.topUpFragment
    }

    /**
     * The first and last branches give the same default title. Only mobile/TELECOM bills with no
     * settlement cost use the request's own term title, which may be null. For example, a TELECOM
     * bill with settlementCost 300 gets the default title, while with 0 it gets the request title.
     */
    private fun resolveTermAmountTitle(response: BalanceCheckResponse): String? =
        when {
            hasSettlementCost(response) ->
                getString(R.string.defaultAmountTitle)

            isMobileOperator(response.billType) || response.billType == BillTypes.TELECOM ->
                balanceCheckRequest?.getTermAmountTitle(requireContext())

            else ->
                getString(R.string.defaultAmountTitle)
        }

    private fun startTopUp(amount: Long) {
        // Starts a card-gateway top-up for the given amount with a fixed type string and an empty
        // userRequestId.
        viewModel.requestPaymentWithIPG(
            amount = amount,
            type = "sampleapp://bill-payment-topup",
            paymentType = PaymentType.TOP_UP,
            userRequestId = "",
        )
    }

    private fun processConfirmation(response: BalanceCheckResponse) {
        // A required top-up never submits the payment because of the return below. When
        // ipgTopUpAmount is null the tap does nothing; with a warning message the user must
        // confirm in the dialog first.
        if (response.topUpRequired == true) {
            val topUpAmount = response.ipgTopUpAmount
            if (topUpAmount != null) {
                if (response.topUpWarningMessage != null) {
                    showTopUpWarningDialog(
                        amount = response.ipgTopUpAmount ?: 0L,
                        warningMessage = response.topUpWarningMessage,
                    )
                } else {
                    startTopUp(topUpAmount)
                }
            }
            return
        }

        val submissionRequest = ExternalPaymentSubmissionRequest(
            accountId = viewModel.accountId,
            billId = response.billId,
            paymentId = response.paymentId,
            billIdentifier = response.billIdentifier,
            settlementMode = balanceCheckRequest?.settlementMode,
        )
        // The Irancell path sends a postpaid operator request built from the account id, the total
        // and the identifier.
        if (irancellSelected == true) {
            val operatorRequest = OperatorSubmitRequest(
                viewModel.accountId.toLong(),
                response.totalAmount,
                BillTypes.IRANCELL,
                response.billIdentifier,
                OperatorType.IRANCELL,
                SimCardType.POSTPAID,
            )

            // Without both the identifier and the total, the tap does nothing on this path.
            if (response.billIdentifier != null && response.totalAmount != null) {
                viewModel.updateMobileNumber(response.billIdentifier ?: "")
                viewModel.submitOperator(operatorRequest)

                // filterNotNull skips the empty state, so navigation waits for a real operator
                // result. Both keys go to the PIN screen, with the Irancell flag set on the
                // action.
                collectOnLifecycle(viewModel.operatorSignal.filterNotNull()) {
                    val navigateAction = BillPaymentConfirmFragmentDirections
                        .actionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment(
                            it.paymentKey.orEmpty(),
                            it.purchaseKey.orEmpty()
                        )
                        .setIfFromIrancellOperatorType(true)
                    findNavController().navigateSafely(
                        navigateAction
                    )
                }
            }
        } else {
            // Non-Irancell bills submit the external payment and pass only its paymentId to the
            // PIN screen, with an empty second key.
            viewModel.submitExternalPayment(submissionRequest)
            collectOnLifecycle(viewModel.paymentSignal.filterNotNull()) {
                findNavController().navigateSafely(
                    BillPaymentConfirmFragmentDirections
                        .actionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment(
                            it.paymentId.orEmpty(),
                            "",
                        ),

                )
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so only its two buttons close it; confirming starts the
     * top-up with the given amount.
     */
    private fun showTopUpWarningDialog(
        amount: Long,
        warningMessage: String?,
    ) {
        // The click lambdas capture this variable before it is set; it is assigned before show, so
        // it holds the dialog by the time a button can be tapped.
        var alertDialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.topUpWarningTitle)
        val imageRes = R.drawable.top_up_warning_image
        val confirmText = getString(R.string.topUpWarningConfirm)
        val cancelText = getString(R.string.topUpWarningCancel)
        val confirmColor = R.color.primaryTextColor
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            startTopUp(amount)
            alertDialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            alertDialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = warningMessage
        builder.setCancelable(false)
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }

    /**
     * Every term/settlement view follows the fee flag, while text15 follows only the connection
     * flag and appears when not connected.
     */
    private fun setTermAmountVisibility(termAmountValue: Boolean, isConnected: Boolean) = with(binding) {
        text16.setVisible(termAmountValue)
        text17.setVisible(termAmountValue)
        text13.setVisible(termAmountValue)
        text14.setVisible(termAmountValue)
        icon2.setVisible(termAmountValue)
        divider3.setVisible(termAmountValue)
        icon3.setVisible(termAmountValue)
        text15.setVisible(!isConnected)
    }

    override fun inflateBinding() =DetailScreenBinding6.inflate(layoutInflater)

}
