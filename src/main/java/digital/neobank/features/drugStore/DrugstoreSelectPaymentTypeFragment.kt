/*
 * Lists the payment options for a drugstore receipt and sends the user into the flow that matches
 * the chosen option. Each resume asks the view model for the current receipt's options. The
 * observed response fills the amount labels and a list: the two split-priority types are dropped
 * and the rest are ordered by viewOrder. Picking an option arms the primary button, which either
 * navigates straight on or verifies the receipt, with an optional warning dialog first, and then
 * reacts to the verify result. A secondary button starts a gateway top-up when the response needs
 * one, and server errors arriving through the view model are shown as non-cancelable dialogs.
 */
package digital.neobank.features.drugStore

import digital.neobank.databinding.DialogOptionalBinding
import android.view.Gravity
import android.view.LayoutInflater
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListDetailBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.loans.installmentLoan.InstallmentLoanActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse
import digital.neobank.features.profile.document.drugStore.OptionType
import digital.neobank.features.profile.document.drugStore.PaymentOptionFlowType
import digital.neobank.features.profile.document.drugStore.PaymentOptions
import digital.neobank.features.profile.document.drugStore.PaymentOptionsAdapter
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse

/**
 * Works on DrugStoreViewModel, which carries the current receipt, the selected option and the
 * LiveData this screen observes, and on ListDetailBinding for its views.
 */
class DrugstoreSelectPaymentTypeFragment :
    BankCardPaymentFragment
        <DrugStoreViewModel, ListDetailBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_back

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun showError(resultError: String) {
    }

    override fun showMessage(resultMessage: String) {
    }

    override fun navigateToResult() {
    }

    // Refetches on every resume, so the list reloads when the user returns from a loan, top-up or
    // confirmation flow; with no receipt loaded, the id falls back to an empty string.
    override fun onResume() {
        super.onResume()
        viewModel.fetchPaymentOptions(viewModel.receiptItemLiveData.value?.id ?: "")
    }

    // Observers the activity or this fragment itself registered on failureMessage are cleared
    // first, and a new one bound to the view lifecycle is attached.
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, {
            handleFailure(it)
        })
    }

    // The adapter is created before paymentOptionsLiveData is observed because bindPaymentOptions
    // reads the lateinit adapter, which would throw if it were not yet assigned.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(digital.neobank.R.string.payment_type),
            Gravity.RIGHT,
            digital.neobank.R.color.color_toolbar,
        )

        adapter = PaymentOptionsAdapter()
        binding.itemList.apply {
            adapter = this@DrugstoreSelectPaymentTypeFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                this.context,
                RecyclerView.VERTICAL,
                false
            )
        }

        // Null emissions are ignored, so the list keeps whatever was bound last.
        viewModel.paymentOptionsLiveData.observe(viewLifecycleOwner, {
            it?.let { handlePaymentOptionsLoaded(it) }
        })

        adapter.onItemClick = {
            onPaymentOptionSelected(it)
        }

        // Runs after the option observer, so stale error values are cleared once the view exists.
        observeTopUpState()
    }

    // Only an enabled value of exactly true shows and enables the button; null or false leave its
    // state as it was, while the selection and the click target are still replaced.
    private fun onPaymentOptionSelected(b: PaymentOptions) {
        if (b.enabled == true) {
            binding.primaryButton.setVisible(true)
            binding.primaryButton.isEnabled = true
        }
        viewModel.selectedPaymentOption = b
        // The listener is replaced on each tap, so the button always acts on the most recently
        // tapped option.
        binding.primaryButton.setOnSafeClick {
            handleSelectedOption(b)
        }
    }

    private fun handleSelectedOption(b: PaymentOptions) {
        // SPLIT_PAY is checked by optionType before the flow type is looked at, so such an option
        // navigates to the split screen whatever its optionFlowType is.
        if (b.optionType == OptionType.SPLIT_PAY) {
            findNavController().navigateSafely(R.id.action_global_drugDetailPaymentSpiltFragment
            )
        } else {
            when (b.optionFlowType) {
                PaymentOptionFlowType.ADVANCE_MONEY_STEPS -> {
                    binding.apply {
                        // With a warning message, verification waits for the dialog's confirm
                        // button; without one, the receipt is verified at once with this option's
                        // type.
                        if (!b.warningMessage.isNullOrEmpty())
                            showWarningDialog(b)
                        else
                            viewModel.verifyReceipt(
                                viewModel.receiptItemLiveData.value?.id ?: "",
                                b.optionType
                            )
                        // The observer is attached in both cases, so a verify started later from
                        // the warning dialog still reaches openInstallmentLoan; being bound to the
                        // view lifecycle, it goes away when the view is destroyed.
                        viewModel.verifyReceiptLiveData
                            .observe(
                                viewLifecycleOwner, this@DrugstoreSelectPaymentTypeFragment::openInstallmentLoan
                            )
                    }
                }

                PaymentOptionFlowType.INTERNAL_CONFIRMATION -> {
                    // This flow skips verification and goes directly to the bank-card client
                    // screen.
                    findNavController().navigateSafely(R.id.action_global_drugDetailBankCardClientFragment
                    )
                }

                PaymentOptionFlowType.RECEIPTS_LIST -> {
                    binding.apply {
                        if (!b.warningMessage.isNullOrEmpty())
                            showWarningDialog(b)
                        else
                            viewModel.verifyReceipt(
                                viewModel.receiptItemLiveData.value?.id ?: "",
                                b.optionType
                            )
                        // Same verify pattern as the advance-money branch, but a verify result
                        // pops the back stack to the receipt details instead of opening a loan.
                        viewModel.verifyReceiptLiveData
                            .observe(
                                viewLifecycleOwner, this@DrugstoreSelectPaymentTypeFragment::popBackOnVerify
                            )
                    }
                }

                // A missing flow type leaves the button click with no effect.
                null -> {}
            }
        }
    }

    // Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
    lateinit var adapter: PaymentOptionsAdapter

    // The dialog reference is filled in only after create, but it is set before show, so the
    // non-null assertions in the click handlers can't meet null. A null title or message becomes
    // an empty string. Because the dialog is non-cancelable, only its two buttons close it:
    // confirm verifies the receipt with this option's type, and cancel just dismisses, with
    // nothing verified.
    private fun showWarningDialog(b: PaymentOptions) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = b.title ?: ""
        val text = b.warningMessage ?: ""
        val topIcon = R.drawable.ic_warning_circle
        val positiveBtnText = getString(R.string.continuee)
        val negativeBtnText = activity.getString(R.string.cancel)
        val fillColorRes = R.color.color_primary
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, fillColorRes))
        if (topIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(topIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveBtnText
        dialogBinding.btnOptionalDialogCancel.text = negativeBtnText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            viewModel.verifyReceipt(viewModel.receiptItemLiveData.value?.id ?: "", b.optionType)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            dialog!!.dismiss()
        }
        // The message text is set on the inflated layout inside run, just before the builder
        // creates the dialog.
        val createdDialog = run { dialogBinding.txtOptionalDialogMessage.text = text; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }

    // The failure path (handleFailure to showFailure) and this load path each step through
    // one-line private methods; the loaded path ends in bindPaymentOptions.
    private fun handlePaymentOptionsLoaded(it: GetReceiptPaymentOptionsResponse) {
        showPaymentOptions(it)
    }

    private fun handleFailure(it: Failure) {
        showFailure(it)
    }


    private fun showFailure(it: Failure) {
        // Hands the failure to the base class's handleExceptions with false as its second
        // argument.
        handleExceptions(it, false)
    }

    private fun showPaymentOptions(it: GetReceiptPaymentOptionsResponse) {
        bindPaymentOptions(it)
    }

    private fun bindPaymentOptions(response: GetReceiptPaymentOptionsResponse) {
        binding.apply {
            // A null amount sets the text to null, which leaves that label blank.
            bodyText.text = response.receiptAmount?.formatAmount()
            labelText.text = response.availableBalance?.formatAmount()
            hintText.text = response.remainingCredit?.formatAmount()
            // For example, options A (viewOrder 2), SPLIT_PRIORITY_CASH (viewOrder 1) and B
            // (viewOrder 0) bind as B then A.
            val filteredOptions = response.paymentOptions
                .filterNot { option ->
                    option.optionType == OptionType.SPLIT_PRIORITY_CASH ||
                            option.optionType == OptionType.SPLIT_PRIORITY_CREDIT
                }
                .sortedBy { it.viewOrder }

            adapter.items.clear()
            adapter.replaceItems(
                filteredOptions
            )

            secondaryButton.apply {
                // Only a topUpRequired of exactly true shows the button; null or false hide it.
                setVisible(response.topUpRequired == true)
                // The listener captures this response, so a later emission rebinds it with the
                // newer top-up amount and warning.
                setOnSafeClick {
                    handleTopUpAmount(response)
                }
            }
        }
    }

    private fun handleTopUpAmount(response: GetReceiptPaymentOptionsResponse) {
        // A null ipgTopUpAmount makes the click do nothing; otherwise a non-empty warning asks for
        // confirmation before the top-up starts, and an empty or null one starts it immediately.
        response.ipgTopUpAmount?.toLong()?.let { topUpAmount ->
            val warningMessage = response.topUpWarningMessage
            if (!warningMessage.isNullOrEmpty()) {
                showTopUpWarningDialog(topUpAmount, warningMessage)
            } else {
                startTopUp(topUpAmount)
            }
        }
    }


    private fun observeTopUpState() {
        // Both values are reset to null before observing because LiveData hands its current value
        // to a new observer at once; the null that comes through is then ignored by
        // showServerErrorDialog.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer<GeneralServerError?> { handleServerError(it) })
    }


    private fun handleServerError(it: GeneralServerError?) {
        showServerErrorDialog(it)
    }

    // Server error code shown with the warning-styled dialog instead of the plain error dialog
    private val expectedErrorCode = "1648"

    // A null error is ignored. A code other than expectedErrorCode gets the error icon and a fixed
    // literal title. The expected code gets the warning icon and the error string resource as its
    // title. Both variants hide the cancel button, leaving a single confirm that only dismisses,
    // and both are non-cancelable.
    private fun showServerErrorDialog(it: GeneralServerError?) {
        it?.let {
            if (it.code != expectedErrorCode) {
                val activity = requireActivity()
                val message = it.message ?: ""
                val topIcon = R.drawable.ic_error_empty_state
                val positiveBtnText = activity.getString(R.string.got_it)
                val negativeBtnText = activity.getString(R.string.cancel)
                val fillColorRes = R.color.color_primary
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = "خطا"
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, fillColorRes))
                if (topIcon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(topIcon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = positiveBtnText
                dialogBinding.btnOptionalDialogCancel.text = negativeBtnText
                // Declared before the click handlers so they can capture it; it is assigned before
                // show, so the non-null assertion holds on any click.
                var dialog: AlertDialog? = null
                dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
                    dialog!!.dismiss()
                }
                dialog =
                    run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                // activeDialog is overwritten by each new error dialog; only the latest one is
                // kept in the field.
                activeDialog = dialog
                activeDialog?.show()
            } else {
                val activity = requireActivity()
                val title = getString(R.string.error)
                val message = it.message ?: ""
                val topIcon = R.drawable.ic_warning_circle
                val positiveBtnText = activity.getString(R.string.got_it)
                val negativeBtnText = activity.getString(R.string.cancel)
                val fillColorRes = R.color.color_primary
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, fillColorRes))
                if (topIcon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(topIcon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = positiveBtnText
                dialogBinding.btnOptionalDialogCancel.text = negativeBtnText
                var dialog: AlertDialog? = null
                dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
                    dialog!!.dismiss()
                }
                dialog =
                    run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                activeDialog = dialog
                activeDialog?.show()
            }
        }
    }

    // Confirm starts the gateway top-up for the given amount and then dismisses; cancel only
    // dismisses. Both use a safe call on the dialog reference, which is set before show.
    private fun showTopUpWarningDialog(topUpAmount: Long, warningMessage: String) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.error)
        val topIcon = R.drawable.ic_g_wallet_error_mark
        val positiveBtnText = getString(R.string.payment_donation)
        val negativeBtnText = getString(R.string.return_back)
        val fillColorRes = R.color.color_primary
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, fillColorRes))
        if (topIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(topIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveBtnText
        dialogBinding.btnOptionalDialogCancel.text = negativeBtnText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            startTopUp(topUpAmount)
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
            dialog?.dismiss()
        }
        val createdDialog =
            run { dialogBinding.txtOptionalDialogMessage.text = warningMessage; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }

    // Asks the view model for a gateway payment of type TOP_UP for the given amount. The return
    // address ends with viewModel.businessProductType, and the last argument is an empty string.
    fun startTopUp(topUpAmount: Long) {
        viewModel.requestPaymentWithIPG(
            topUpAmount,
            "examplebank://business-receipt-topup/${viewModel.businessProductType}",
            digital.neobank.features.openAccount.PaymentType.TOP_UP,
            ""
        )
    }

    // The response, even when null, is not read; any verify emission pops back to the receipt
    // details.
    private fun popBackOnVerify(response: VerifyReceiptResponse?) {
        navigateBack()
    }

    // The error dialog most recently shown by showServerErrorDialog, or null if none has been
    // shown.
    var activeDialog: AlertDialog? = null
    // The right toolbar icon is the back arrow from getRightIconRes, so a tap on it is routed to
    // the activity's back handling.
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
    private fun navigateBack(){
        // Passing false keeps receiptDetailsDestination on the stack and removes everything above
        // it.
        findNavController().popBackStack(R.id.receiptDetailsDestination, false)

    }
    // Opens InstallmentLoanActivity at loanRequestDestination of the installment loan graph. It
    // passes the verified advanceMoneyId (null when the response is null), a fixed literal title
    // and the view model's businessProductType.
    private fun openInstallmentLoan(response: VerifyReceiptResponse?) {
        try {
            val bundle = Bundle()
            bundle.putString("advanceMoneyId", response?.advanceMoneyId)
            bundle.putString("title", "پرداخت ترکیبی")
            bundle.putString("businessProductType", viewModel.businessProductType)
            requireContext().sendDeepLinkIntent(
                R.navigation.installment_loan_graph,
                R.id.loanRequestDestination,
                bundle,
                InstallmentLoanActivity::class.java
            )
        } catch (e: Exception) {
        }
    }


    // Inflates ListDetailBinding with the fragment's own layoutInflater; the base class supplies
    // the binding property used throughout.
    override fun inflateBinding(): ListDetailBinding {
        return ListDetailBinding.inflate(layoutInflater)
    }


}
