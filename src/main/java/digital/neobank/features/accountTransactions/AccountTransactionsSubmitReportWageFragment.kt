/*
 * Shows a summary of a transaction report request and lets the user either leave the flow or go on
 * to the report result screen. The summary comes from the `response` navigation argument (dates,
 * transaction type and address), and the report language comes from the view model. While the
 * screen is resumed it listens on MessageBus channel 1, where a Boolean message picks between the
 * success hook and a failure snackbar. Subscribing in onResume and unsubscribing in onPause means
 * messages are handled only while the screen is visible. onDestroy cancels pending view-model
 * coroutines unless the activity is only being recreated for a configuration change.
 */
package digital.neobank.features.accountTransactions

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.MessageBus
import digital.neobank.core.util.Communicator as MessageListener
import digital.neobank.core.util.Message as ResultMessage
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse
import digital.neobank.features.accountTransactionReportExport.TransactionReportLanguage
import digital.neobank.features.accountTransactionReportExport.TransactionTypeFormatter.formatTransactionType as getTransactionTypeLabel
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.navigateSafely as navigateToTransactionReportResult
import digital.neobank.databinding.AccountTransactionsSubmitReportWageBinding
import digital.neobank.databinding.OptionalDialogBinding

class AccountTransactionsSubmitReportWageFragment : BankCardPaymentFragment<AccountTransactionReportViewModel, AccountTransactionsSubmitReportWageBinding>(),
    MessageListener {

    /**
     * Read lazily; `response` must be present in the arguments by the time onViewCreated reads it.
     */
    val navArgs by navArgs<AccountTransactionsSubmitReportWageFragmentArgs>()

    private var selectedIndex: Int = 0
    /**
     * The left icon resource is whatever selectedIndex holds: 0 at first, changed only through
     * setSelectedIndex.
     */
    override fun getLeftIconRes(): Int = selectedIndex

    private val themeResId = R.drawable.ic_toolbar_back
    override fun getRightIconRes(): Int = themeResId

    override fun onResume() {
        super.onResume()
        // The listener stays registered on channel 1 while the fragment is resumed and is removed
        // again in onPause.
        MessageBus.subscribe(this, 1)
    }

    override fun showError(resultError: String) {}
    override fun acceptMessage(msg: ResultMessage) {
        // Messages on channel 1 must carry a Boolean; any other content type makes this cast
        // throw.
        val success = msg.content as Boolean
        // Once detached, the fragment has no context for getString or the snackbar, so the message
        // is dropped.
        if (!isAdded) return
        if (success) {
            onSubmitSuccess()
            return
        }
        showSnackbar(text = getString(R.string.submit_failed))
    }
    override fun showMessage(resultMessage: String) {}
    override fun navigateToResult() {}

    override fun inflateBinding(
    ): AccountTransactionsSubmitReportWageBinding =
        AccountTransactionsSubmitReportWageBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        MessageBus.unsubscribe(this, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending view-model work is cancelled when the screen is destroyed for good, so a result
        // cannot arrive after the user has left.
        if (activity?.isChangingConfigurations != true) {
            // cancelChildren stops the running jobs but leaves the scope's parent job active, so
            // the view model can still launch new work.
            viewModel.viewModelScope.coroutineContext.cancelChildren()
        }
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.submit_report_title), Gravity.RIGHT, R.color.toolbar_title)

        // Bound to viewLifecycleOwner so updates stop with the view; each emitted language
        // rewrites tvLanguage.
        viewModel.getReportLanguage().observe(viewLifecycleOwner) { language ->
            setLanguageText(language)
        }

        with(navArgs.response) {
            binding.tvFromDate.text = this.fromDate
            binding.tvToDate.text = this.toDate
            // A null transaction type is passed to the formatter as an empty string.
            binding.tvTransactionType.text = getTransactionTypeLabel(this.transactionType ?: "")
            binding.tvAddress.text = this.address

            binding.btnCancel.setOnDebouncedClickListener { goBack() }
            // The whole response is handed on, but only its id is used for navigation.
            binding.btnRenewSubmitWage.setOnDebouncedClickListener { navigateToReportResult(this) }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Runs after the base handling and pops one destination off the back stack.
        findNavController().navigateUp()
    }

    private fun onSubmitSuccess() {}

    // Confirmation dialog whose confirm button leaves the flow like the cancel button does
    private fun showCancelDialog() {
        // Stays null until builder.create(); the click listeners read it with !! and can only fire
        // after show(), when it is already set.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.cancel_report_dialog_title)
        val message = getString(R.string.cancel_report_dialog_message)
        val imageRes = R.drawable.ic_optional_dialog
        val confirmText = getString(R.string.optional_dialog_confirm)
        val cancelText = activity.getString(R.string.optional_dialog_cancel)
        val confirmColor = R.color.optional_dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        // imageRes is a fixed drawable here, so the image is always set and shown.
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With the cancel button hidden and setCancelable(false) blocking back and outside taps,
        // confirm is the only way to close the dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Navigation runs first, then the dialog is dismissed.
            findNavController().navigate(R.id.action_cancel_submit_report_wage)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogDescription.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun goBack() {
        // Leaves through the same navigation action as the dialog's confirm button, not through
        // navigateUp.
        findNavController().navigate(R.id.action_cancel_submit_report_wage)
    }

    private fun setLanguageText(language: TransactionReportLanguage) {
        // Any language other than PERSIAN shows the English label.
        binding.tvLanguage.text = getString(
            if (language == TransactionReportLanguage.PERSIAN) R.string.lang_fa else R.string.lang_en
        )
    }

    private fun navigateToReportResult(response: GetTransactionReportResponse) {
        // The numeric id is turned into a string for the argument, so 42 becomes "42".
        findNavController().navigateToTransactionReportResult(
            AccountTransactionsSubmitReportWageFragmentDirections.actionToTransactionReportResult()
                .setAccountTransactionReportId(response.id.toString())
        )
    }
}
