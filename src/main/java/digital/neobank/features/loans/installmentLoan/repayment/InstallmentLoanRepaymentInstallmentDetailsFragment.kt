/*
 * Shows the first unsettled installment loan from a loan history response: its amounts, next
 * unpaid installment, icon and title, plus links to the details, installment info, multiple
 * payment and installment list screens. onViewCreated first shows the empty state, then observes
 * server errors, asks the view model to fetch loan status from the values in paymentLiveData, and
 * observes failures. Each installmentPaymentLiveData emission goes through handleHistoryResponse
 * into bindLoanSummary, which switches between the empty state and the main container. Server
 * errors become a non-cancelable dialog stored in optionalDialog. A refresh event from the host
 * activity's liveEvent, observed from onStart, repeats the request.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.InstallmentLoanRepaymentInstallmentDetailsBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.LoanResponseInfo
import digital.neobank.features.advanceMoney.UserRequestHistoryResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InstallmentLoanRepaymentInstallmentDetailsFragment :
    BaseFragment<InstallmentLoanViewModel, InstallmentLoanRepaymentInstallmentDetailsBinding>() {

    /**
     * Returned as the left toolbar icon resource; nothing shown in this class assigns it, so it
     * stays 0.
     */
    private var toolbarTitleRes: Int = 0
    /**
     * Holds the most recently created error dialog. Each showErrorDialog call replaces it, and the
     * cancel listener and getDialog reach the dialog through it.
     */
    private var optionalDialog: AlertDialog? = null

    /**
     * A null or empty list shows the empty state and returns before any amount, text or click
     * listener is set. Otherwise only the first loan in the list is bound.
     */
    private fun bindLoanSummary(response: UserRequestHistoryResponse) {
        if (response.noSettledLoans.isNullOrEmpty()) {
            binding.mainContainer.setVisible(false)
            binding.appCompatImageViewNoLoan.setVisible(true)
            binding.tvNoLoan.setVisible(true)
            return
        }
        binding.mainContainer.setVisible(true)
        binding.appCompatImageViewNoLoan.setVisible(false)
        binding.tvNoLoan.setVisible(false)

        // The check above rules out a null list, so the non-null assertion holds here.
        val loanData = response.noSettledLoans!!.firstOrNull() ?: return
        // This screen's loan is the one its payments settle, not a line tapped on an earlier screen.
        viewModel.setInstallmentInfo(loanData.mapToInstallmentInfo())

        // The click listeners capture loanData, so every new response rebinds them to the loan it
        // contains.
        binding.statusDetailsViewGroup.setOnClick {
            val action =
                InstallmentLoanRepaymentDirections.actionToLoanDetails(loanData)
            this.findNavController().navigateSafely(action)
        }

        binding.constraintLayoutInstallment.setOnDebouncedClickListener {
            // Sets the shared installment info again at click time, so installmentInfoFragment
            // reads this loan even if the view model value changed after binding.
            viewModel.setInstallmentInfo(loanData.mapToInstallmentInfo())
            this.findNavController().navigateSafely(R.id.installmentInfoFragment)
        }

        binding.btnMultipleSettlement.setOnDebouncedClickListener {
            navigateToPaymentFragment(loanData, this)
        }

        // The dark icon URL is used only while the context is in dark theme.
        val imageUrl =
            if (binding.root.context.isDarkTheme()) loanData.loanTypeDarkIcon
            else loanData.loanTypeIcon
        binding.imgAvgBalance.loadUrlImageWithCallback(imageUrl)

        // The loan's own title replaces the title that onViewCreated took from paymentLiveData.
        val title = loanData.title ?: getString(R.string.advance_money_loan_with_installment)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar)

        // A null amount is shown as 0, not hidden.
        binding.tvMaxAmountValue.setLongAmountPlain(loanData.remainingAmount ?: 0)

        binding.tvCurrentLimit.setLongAmountPlain(loanData.receiveAmount ?: 0)

        binding.tvUsedLimit.setLongAmountPlain(loanData.finalRepaymentAmount ?: 0)

        binding.tvUnsuableLimit.setLongAmountPlain(loanData.totalPaidAmount ?: 0)

        binding.tvUnsuableLimit1.setLongAmountPlain(loanData.suspendedDebtAmount ?: 0)
        // A suspended debt row is shown only for a non-null, non-zero amount: null or 0 hides the
        // value, title and currency views, while 1500 shows all three. The amount is written
        // before visibility is decided.
        val hasSuspendedDebt =
            loanData.suspendedDebtAmount != null && loanData.suspendedDebtAmount != 0L
        binding.tvUnsuableLimit1.setVisible(hasSuspendedDebt)
        binding.tvRemainingAmountTitle1.setVisible(hasSuspendedDebt)
        binding.tvRemainingAmountRial1.setVisible(hasSuspendedDebt)

        // A missing settlement date, like a missing installment number below, falls back to the
        // R.string.amount text.
        binding.tvSettlementDate.text = loanData.settlementDate ?: getString(R.string.amount)

        binding.tvAdvanceMoneyAmount.setLongAmountPlain(loanData.firstUnpaidInstallmentAmount ?: 0)

        binding.tvInstallmentNumber.text =
            loanData.firstUnpaidInstallmentNumberTitle ?: getString(R.string.amount)

        binding.btnInstallmentList.setOnDebouncedClickListener {
            navigateToAdvanceMoneyList(loanData, this@InstallmentLoanRepaymentInstallmentDetailsFragment)
        }
    }

    /**
     * Passes the first value of paymentLiveData, or an empty string when there is none, and its
     * third value as is, which may be null. Runs from onViewCreated and on every refresh event.
     */
    private fun requestLoanInfo() {
        viewModel.apply {
            fetchLoanTypeStatus(
                paymentLiveData.value?.first ?: "",
                paymentLiveData.value?.third
            )

            installmentPaymentLiveData.observe(viewLifecycleOwner, { response ->
                handleHistoryResponse(response)
            })
        }
    }

    /**
     * Does nothing when the loan has no id.
     */
    private fun navigateToPaymentFragment(
        info: LoanResponseInfo,
        fragment: InstallmentLoanRepaymentInstallmentDetailsFragment
    ) {
        info.id?.let {
            val action =
                InstallmentLoanRepaymentDirections.actionToMultiplePayment(it)
            fragment.findNavController().navigateSafely(action)
        }
    }

    private fun navigateToAdvanceMoneyList(
        info: LoanResponseInfo,
        fragment: InstallmentLoanRepaymentInstallmentDetailsFragment
    ) {
        // Does nothing when the loan has no advanceMoneyId.
        info.advanceMoneyId?.let {
            val action =
                InstallmentLoanRepaymentDirections.actionToInstallmentList(it)
            fragment.findNavController().navigateSafely(action)
        }
    }

    private fun observeLoanStatus() {
        viewModel.apply {
            // LiveData replays its last value to a new observer, so clearing it first keeps an
            // earlier failure from being shown again when this screen starts observing. Only
            // non-null failures reach showFailure.
            failureMessage.value = null
            failureMessage.observe(viewLifecycleOwner, { failure ->
                failure?.let { showFailure(this@InstallmentLoanRepaymentInstallmentDetailsFragment, it) }
            })
        }
    }

    private fun handleHistoryResponse(response: UserRequestHistoryResponse) {
        bindLoanSummary(response)
    }

    /**
     * Runs for each liveEvent emission and repeats the same request.
     */
    private fun refreshLoanData(isRefresh: Boolean) {
        requestLoanInfo()
    }

    override fun getLeftIconRes(): Int = toolbarTitleRes
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right
    override fun handleLeftClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Observers from both owners are removed before observing again, so repeated onStart calls do
     * not stack refresh observers on the shared activity event.
     */
    override fun onStart() {
        super.onStart()
        (activity as BaseActivity).liveEvent.removeObservers(this)
        (activity as BaseActivity).liveEvent.removeObservers(viewLifecycleOwner)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, { isRefresh ->
            refreshLoanData(isRefresh)
        })
    }

    /**
     * Exposes optionalDialog so the cancel listener can reach the current dialog.
     */
    fun getDialog(): AlertDialog? {
        return optionalDialog
    }

    fun setDialog(value: AlertDialog?) {
        optionalDialog = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the second value of paymentLiveData as the title until a response supplies the
        // loan's own title.
        val title = viewModel.paymentLiveData.value?.second
            ?: getString(R.string.advance_money_loan_with_installment)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar)
        // Shows the empty state until a response with at least one unsettled loan arrives.
        binding.mainContainer.setVisible(false)
        binding.appCompatImageViewNoLoan.setVisible(true)
        binding.tvNoLoan.setVisible(true)

        // Every serverError emission goes to showErrorDialog, which ignores null.
        viewModel.serverError.observe(viewLifecycleOwner,
            Observer { generalError ->
                showErrorDialog(this@InstallmentLoanRepaymentInstallmentDetailsFragment, generalError)
            })
        requestLoanInfo()
        observeLoanStatus()
    }

    /**
     * Both branches build the same DialogOptionalBinding dialog with the cancel button hidden.
     * They differ only in title, icon and what confirm does. Because the dialog cannot be
     * canceled, the confirm button is the only way to close it.
     */
    private fun showErrorDialog(
        fragment: InstallmentLoanRepaymentInstallmentDetailsFragment,
        generalError: GeneralServerError?
    ) {
        generalError?.let {
            // Codes 1956 and 1957 leave the screen once the dialog is confirmed
            if (it.code == "1956" || it.code == "1957") {
                val activity = fragment.requireActivity()
                val messageTitle = fragment.getString(R.string.warning_title)
                val message = generalError.message ?: ""
                val icon = R.drawable.ic_force_log_out
                val confirmText = fragment.getString(R.string.confirm)
                val cancelText = activity.getString(R.string.cancel)
                val confirmColor = R.color.dialog_confirm_text
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = messageTitle
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                // The confirm listener is created before builder.create(), so it refers to a
                // lateinit local that is assigned before any click can reach it.
                lateinit var dialog: AlertDialog
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog.dismiss()
                    // After dismissing, a back press leaves this screen.
                    fragment.activity?.onBackPressed()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    fragment.getDialog()?.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                dialog = builder.create()
                // Replaces the stored reference without dismissing a dialog that is already open.
                fragment.optionalDialog = dialog
                if (!dialog.isShowing) {
                    fragment.optionalDialog?.show()
                }
            } else {
                val activity = fragment.requireActivity()
                val messageTitle = fragment.getString(R.string.error_title)
                val message = generalError.message ?: ""
                val icon = R.drawable.ic_error_diagram
                val confirmText = fragment.getString(R.string.confirm)
                val cancelText = activity.getString(R.string.cancel)
                val confirmColor = R.color.dialog_confirm_text
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = messageTitle
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                lateinit var dialog: AlertDialog
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    // For all other codes, confirm only closes the dialog and the user stays on
                    // this screen.
                    dialog.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    fragment.getDialog()?.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                dialog = builder.create()
                fragment.optionalDialog = dialog
                if (!dialog.isShowing) {
                    fragment.optionalDialog?.show()
                }
            }
        }
    }

    private fun showFailure(
        fragment: InstallmentLoanRepaymentInstallmentDetailsFragment,
        failure: Failure
    ) {
        // Passes the failure and a false flag to the base fragment's exception handling.
        fragment.handleExceptions(failure, false)
    }

    /**
     * Inflated with the fragment's own layoutInflater.
     */
    override fun inflateBinding(): InstallmentLoanRepaymentInstallmentDetailsBinding =
        InstallmentLoanRepaymentInstallmentDetailsBinding.inflate(layoutInflater)

    /**
     * After the base handling, the right toolbar icon pops this fragment off the back stack.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }
}
