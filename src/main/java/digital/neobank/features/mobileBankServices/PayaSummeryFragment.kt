/*
 * Shows a Paya transfer summary from the shared view model and lets the user either confirm it
 * here or move on to a further step. Nothing is filled until banksLiveData emits once. After that,
 * bankLiveData supplies the transaction, whose fields fill the labels. Each transaction also
 * triggers bank loading, binds the continue button to the pin-check result, loads the destination
 * bank logo and, when the actual and requested types match, starts a PIN verification. A non-null
 * confirmLiveData value moves to the result screen. The toolbar icons open an information dialog
 * or go back.
 */
package digital.neobank.features.mobileBankServices

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.ui.binding.CheckoutBinding2
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setFormattedAmount as setAmountText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class PayaSummeryFragment : BaseFragment<MobileBankServicesViewModel, CheckoutBinding2>() {

    override fun inflateBinding(): CheckoutBinding2 = CheckoutBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.payaSummeryTitle))

        observeSourceAccounts(view)
        observeConfirmResult(view)
    }

    /**
     * The flag lives in this method's closure, so later banksLiveData emissions do nothing and
     * this path attaches only one bankLiveData observer.
     */
    private fun observeSourceAccounts(view: View) {
        // The transaction observer is attached once, after the first source-account emission.
        var transactionObserved = false
        viewModel.banksLiveData.observe(viewLifecycleOwner) {
            if (!transactionObserved) {
                transactionObserved = true
                observeTransactionData(view)
            }
        }
    }

    private fun observeTransactionData(view: View) {
        viewModel.bankLiveData.observe(viewLifecycleOwner) { result ->
            fillTransactionSummary(result, view)
        }
    }

    /**
     * A null transaction leaves the labels and the button state untouched.
     */
    private fun fillTransactionSummary(
        transactionData: InternalTransactionResultDto?, view: View
    ) {
        transactionData?.let { transaction ->
            binding.labelThree.text = transaction.destinationAccountNo
            binding.labelFour.text = transaction.destinationAccountHolderName
            // A missing amount is shown as 0.0 rather than leaving the label empty.
            binding.labelFive.setAmountText(transaction.amount ?: 0.0)
            binding.continueButton.setButtonEnabled(true)

            viewModel.loadBanks()
            // Each pin-check emission replaces the continue button's click listener, so a click
            // acts on the latest result paired with this transaction.
            viewModel.loadingLiveData.observe(viewLifecycleOwner) { pinCheckResult ->
                bindSubmitButton(transaction, view, pinCheckResult)
            }

            viewModel.logoLiveData.observe(viewLifecycleOwner) { logoUrl ->
                loadDestinationBankLogo(logoUrl)
            }

            // A PIN check is requested here only when the actual type equals the requested type;
            // otherwise this method starts none.
            if (transaction.transactionActualType == transaction.transactionRequestedType) {
                viewModel.verifyPin()
            }
        }
    }

    private fun loadDestinationBankLogo(logoUrl: String?) {
        binding.leadingIcon.loadUrlImageWithCallback(logoUrl)
    }

    private fun bindSubmitButton(
        transactionDetailsResult: InternalTransactionResultDto,
        view: View,
        confirmTokenResultDto: TransactionPinCheckResultDto
    ) {
        binding.continueButton.setOnDebouncedClickListener {
            // exist comes from the result captured when this listener was bound, not from a fresh
            // lookup at click time.
            val active = confirmTokenResultDto.exist
            // When exist is false, the transfer is confirmed directly as PAYA with the checkbox
            // choice, and a null transaction id is sent as 0L.
            if (!active) {
                viewModel.confirmTransaction(
                    transactionId = transactionDetailsResult.transactionId ?: 0L,
                    saveDistination = binding.agreeCheckBox.isChecked,
                    transactionType = TransactionType.PAYA
                )
            } else {
                // When exist is true, navigation carries the type string "PAYA", the id (0L if
                // null) and the save-destination choice to the next screen.
                Navigation.findNavController(view).navigate(
                    PayaSummaryDirections.createAction("PAYA", transactionDetailsResult.transactionId ?: 0L)
                        .setSaveDestination(binding.agreeCheckBox.isChecked))
            }
        }
    }

    private fun observeConfirmResult(view: View) {
        viewModel.confirmLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                Navigation.findNavController(view).navigateSafely(R.id.payaResultDestination)
            }
        }
    }

    override fun getLeftIconRes(): Int = R.drawable.ic_paya_summery_left

    override fun getRightIconRes(): Int = R.drawable.ic_paya_summery_right

    /**
     * Shows a modal, non-cancelable message dialog whose only visible button closes it.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        val title = getString(R.string.payaSummeryDialogTitle)
        // Filled in once the dialog is created, so the confirm button can dismiss it
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val message = getString(R.string.payaSummeryDialogMessage)
        val iconRes = R.drawable.ic_optional_dialog
        val confirmTitle = getString(R.string.dialogConfirm)
        val cancelTitle = activity.getString(R.string.dialogCancel)
        val confirmTextColorRes = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogMessage.text = message
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Cancel is hidden, which leaves confirm as the only way out, since setCancelable(false)
        // blocks back presses and outside taps.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The dialog is assigned before show(), so by the time this button can be clicked the
            // reference is set.
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.txtOptionalDialogTitle.text = title
        builder.setCancelable(false)
        val createdDialog = builder.create()
        // This must come before show(), because the confirm listener dereferences this variable.
        dialog = createdDialog
        createdDialog.show()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Hands off to the activity's back handling, and does nothing if the fragment is detached,
        // because activity is then null.
        activity?.onBackPressed()
    }

}
