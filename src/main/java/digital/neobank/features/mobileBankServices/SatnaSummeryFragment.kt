/*
 * Shows the checkout summary for a SATNA transfer: a disclaimer snackbar, the destination account
 * number, holder name, amount and logo, and a continue button that submits the transaction. Data
 * flows in through view-model LiveData in a fixed chain: the first bank-list emission enables
 * observing the transaction data, and each transaction-data emission triggers loadBanks, the
 * verifyPin or loadAccounts calls, and observers for the pin-check result and the logo URL. On
 * continue, the pin-check result's exist flag chooses between navigating onward and confirming in
 * place, and a non-null confirm result then navigates to the success screen. Two non-cancelable
 * informational dialogs share one construction pattern: one for an INTERNAL reroute, and one from
 * the left toolbar icon.
 */
package digital.neobank.features.mobileBankServices

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.ui.binding.CheckoutBinding2 as CheckoutBinding
import digital.neobank.databinding.OptionalDialogBinding as DialogOptionalBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankDto
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * Uses MobileBankServicesViewModel as the view model, and the aliased CheckoutBinding2 as the
 * layout binding.
 */
class SatnaSummeryFragment : BaseFragment<MobileBankServicesViewModel, CheckoutBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown on every view creation, before any data arrives.
        showSnackbar(text = getString(R.string.satna_transaction_disclaimer))

        // The first bank-list emission is passed into the summary binding below, where it is
        // force-unwrapped.
        var summaryObserved = false
        viewModel.banksLiveData.observe(viewLifecycleOwner) { banks ->
            // The summary is bound only once the bank list has arrived
            if (summaryObserved) return@observe
            // Set before registering the inner observer, so later bank-list emissions return early
            // and do not stack extra bankLiveData observers.
            summaryObserved = true
            viewModel.bankLiveData.observe(viewLifecycleOwner, Observer {
                // Every bankLiveData emission rebinds the summary with the bank list captured from
                // that first emission.
                bindTransactionSummary(banks, view, it)
            })
        }

        // Confirm results produced by submitTransaction's else branch arrive here.
        viewModel.transactionResultLiveData.observe(viewLifecycleOwner) {
            navigateAfterConfirm(view, it)
        }

    }


    /**
     * A null result is ignored. Any non-null result navigates to the success destination through
     * navigateSafely.
     */
    private fun navigateAfterConfirm(view: View, data: TransactionConfrimResultDto?) {
        data?.let {
            Navigation.findNavController(view).navigateSafely(R.id.action_satna_summary_to_satna_success)
        }
    }


    /**
     * Does nothing when data is null. Otherwise it fills the labels and registers the observers
     * that drive the continue button and the logo.
     */
    private fun bindTransactionSummary(
        banks: List<BankDto>?,
        view: View,
        data: InternalTransactionResultDto?
    ) {
        data?.let { transactionData ->
            binding.labelThree.text = transactionData.destinationAccountNo
            binding.labelFour.text = transactionData.destinationAccountHolderName
            // A missing amount is shown as 0.0.
            binding.labelFive.setFormattedAmount(transactionData.amount?.toDouble() ?: 0.0)

            // The button is enabled here, but its submit handler is attached only in
            // setSubmitClickListener, once loadingLiveData emits.
            binding.continueButton.setEnabledSelected(true)

            viewModel.loadBanks()
            // Each emission attaches a debounced handler that captures the latest pin-check result
            // together with this transaction data.
            viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
                setSubmitClickListener(transactionData, view, it)
            })

            viewModel.logoLiveData.observe(viewLifecycleOwner, Observer {
                bindDestinationLogo(it)
            })

            // Throws a NullPointerException if the first bank-list emission was null. Otherwise it
            // picks the first bank whose cardPrefixes contain the string resource.
            val bank = banks!!.firstOrNull {
                it.cardPrefixes.contains(getString(R.string.shetab_number_xi))
            }

            // When the actual and requested types match, only a pin verification is started.
            if(transactionData.transactionActualType == transactionData.transactionRequestedType){
                viewModel.verifyPin()

                viewModel.accountVerifyLiveData.observe(viewLifecycleOwner, Observer {
                })
            } else if(transactionData.transactionActualType == TransactionType.INTERNAL){
                showSnackbar(text = getString(R.string.please_enter_pin))
                viewModel.loadAccounts()
                showShebaDestinationDialog()
                viewModel.accountVerifyLiveData.observe(viewLifecycleOwner) {
                }
            }
        }
    }

    private fun setSubmitClickListener(
        transactionData: InternalTransactionResultDto,
        view: View,
        it: TransactionPinCheckResultDto
    ) {
        binding.continueButton.setDebouncedClickListener {
            submitTransaction(it, transactionData, view)
        }
    }

    private fun bindDestinationLogo(url: String?) {
        binding.leadingIcon.loadUrlImageWithCallback(url)
    }

    /**
     * Reads the checkbox at click time, so the save choice reflects the state when the button is
     * pressed, not when the summary was bound.
     */
    private fun submitTransaction(
        it: TransactionPinCheckResultDto,
        transactionData: InternalTransactionResultDto,
        view: View
    ) {
        // When the pin check reports exist, navigation carries the "SATNA" type, the id and the
        // checkbox state. Otherwise the transaction is confirmed directly. A missing id is
        // sent as 0L in both branches.
        if (it.exist) {
            val destination =
                SatnaSummaryDirections.createAction("SATNA", transactionData.transactionId ?: 0L)
                    .setSaveDestination(binding.agreeCheckBox.isChecked)

            // Uses plain navigate rather than navigateSafely, unlike the success navigation.
            Navigation.findNavController(view).navigate(destination)
        } else {
            // The outcome is delivered through transactionResultLiveData, which navigates to the
            // success screen when it is non-null.
            viewModel.confirmTransaction(
                transactionId = transactionData.transactionId ?: 0L,
                saveDistination = binding.agreeCheckBox.isChecked,
                transactionType = TransactionType.SATNA
            )
        }
    }


    /**
     * Builds a non-cancelable attention dialog with a hard-coded message. The close button is its
     * only visible action.
     */
    fun showShebaDestinationDialog() {
        // Captured by the close-button lambda and assigned only after create(), just before
        // show(), so the !! dereference is reached only once a dialog exists.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.attention_trc)
        val iconRes = R.drawable.ic_dialog_attention
        val confirmText = getString(R.string.txt_close)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so its text and no-op listener below never reach the user.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            // do nothing
        }
        dialogBinding.tvOptionalDialogMessage.text =
            "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627\u06cc \u0645\u0642\u0635\u062f \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062d\u0633\u0627\u0628\u06cc \u062f\u0631 \u0645\u0624\u0633\u0633\u0647 \u0646\u0645\u0648\u0646\u0647 \u0627\u0633\u062a\u060c \u0627\u0632 \u0627\u06cc\u0646 \u0631\u0648 \u0628\u0631\u0627\u06cc \u062a\u0633\u0631\u06cc\u0639 \u0641\u0631\u0627\u06cc\u0646\u062f\u060c \u062a\u0631\u0627\u06a9\u0646\u0634 \u0634\u0645\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0641\u0631\u0627\u06cc\u0646\u062f \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u062f\u0627\u062e\u0644\u06cc \u0648 \u0628\u0647 \u0635\u0648\u0631\u062a \u0644\u062d\u0638\u0647\u200c\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u062e\u0648\u0627\u0647\u062f \u0634\u062f."
        // Back presses and outside taps do not dismiss the dialog. Only the close button's
        // dismiss() does.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    override fun inflateBinding() = CheckoutBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = R.drawable.ic_close
    override fun getRightIconRes(): Int = R.drawable.ic_transfer

    /**
     * The right icon, the transfer drawable, runs the base handling first and then pops back
     * through the activity. Nothing happens if the fragment is detached and activity is null.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    /**
     * The left icon, the close drawable, opens an informational dialog built like
     * showShebaDestinationDialog but with an info icon, the definition title and a different
     * hard-coded message.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.definition)
        val iconRes = R.drawable.ic_dialog_info
        val confirmText = getString(R.string.txt_close)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Same pattern as the reroute dialog: dialog is assigned before show(), so the !! holds
        // whenever this button can be tapped.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            // do nothing
        }
        dialogBinding.tvOptionalDialogMessage.text =
            "\u25cf  \u0627\u0645\u06a9\u0627\u0646 \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0628\u0647 \u0647\u0631\u06cc\u06a9 \u0627\u0632 \u0634\u0639\u0628 \u0628\u0627\u0646\u06a9\u0647\u0627\u06cc \u0639\u0636\u0648 \u0634\u0628\u06a9\u0647 \u0634\u062a\u0627\u0628 \n\n\u25cf  \u062d\u062f\u0627\u0642\u0644 \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0633\u0627\u062a\u0646\u0627 500\u060c000\u060c000 \u0631\u06cc\u0627\u0644 \u0645\u06cc \u0628\u0627\u0634\u062f.  \n\n\u25cf  \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0633\u0627\u062a\u0646\u0627 \u062f\u0631 \u0633\u0627\u0639\u0627\u062a \u0627\u062f\u0627\u0631\u06cc \u0628\u0627\u0646\u06a9 \u0622\u0646\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f \n\u25cf   \u0627\u0645\u06a9\u0627\u0646 \u0627\u0646\u062c\u0627\u0645 \u0639\u0645\u0644\u06cc\u0627\u062a \u0633\u0627\u062a\u0646\u0627 \u062f\u0631 \u0633\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u06cc \u0627\u0632 \u0633\u0627\u0639\u062a 08:00:00 \u062a\u0627 14:00:00 \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0627\u0633\u062a. "
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }
}
