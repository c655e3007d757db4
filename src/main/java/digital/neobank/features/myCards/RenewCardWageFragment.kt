/*
 * Shows the fee for renewing a card and lets the user pay it from the wallet or online. Each
 * authLive emission of a WageDto refills the fee list; when the dto carries a total, it also shows
 * the amount and wallet balance, enables the submit button, and sets the button's label and click
 * action. The click either opens the submission screen or asks the view model to start an IPG
 * payment. Fee data is reloaded through viewModel.loadOtp on resume, on every updateLive emission,
 * and when the activity's liveEvent reports success. A true updateLive value makes the next
 * authLive emission open the submission screen and clear the flag.
 */
package digital.neobank.features.myCards

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailPanelBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setAmount
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setPrefixedAmount
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.WageDto
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseActivity
import kotlin.jvm.internal.Ref

class RenewCardWageFragment : BankCardPaymentFragment<CardsViewModel, DetailPanelBinding>() {

    override fun inflateBinding() = DetailPanelBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    private val defaultTitleRes = R.string.renewCardWageIcon
    /**
     * Stays 0 until setTitleRes is called, and leftIconRes returns it as is.
     */
    private var titleRes: Int = 0
    override val leftIconRes: Int
        get() = titleRes
    override val rightIconRes: Int
        get() = defaultTitleRes
    override fun showMessage(resultMessage: String) {
    }

    override fun showError(resultError: String) {
    }

    override fun navigateToResult() {}

    private var hasTotalPayment = false

    /**
     * Overwritten on every authLive emission, so a dto without a total resets it to null.
     */
    private var totalPaymentAmount: Double? = null

    /**
     * The cast throws if the host activity is not a BaseActivity; the observer is bound to the
     * view lifecycle, so it is dropped when the view is destroyed.
     */
    private fun observeSubmitEvents() {
        (activity as BaseActivity<*>).liveEvent.observe(viewLifecycleOwner, ::onSubmitStatusChanged)
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }
    /**
     * Reloads fee data each time the fragment returns to the foreground, for example after coming
     * back from an external payment.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadOtp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(viewModel.ownerName ?: "صدور کارت", 5, R.color.toolbarColor)

        // If the launching intent carries either renew-card extra, the fixed default title
        // replaces the owner name set just above.
        if (requireActivity().intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID") ||
            requireActivity().intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RENEW_CARD_ID")
        ) {
            setToolbar("صدور کارت", 5, R.color.toolbarColor)
        }

        // Puts the owner name in place of the default phrase inside the existing title text; with
        // no owner name the text is unchanged.
        binding.titleText.text = binding.titleText.text.toString().replace("صدور کارت", viewModel.ownerName ?: "صدور کارت")

        // A mutable holder captured by the observer below; it keeps the latest wallet balance and
        // starts at 0.0.
        val balance = Ref.DoubleRef()

        // Stays disabled until a dto with a total amount reaches bindPaymentSummary.
        binding.btnRenewSubmitWage.setEnabledState(false)

        val carAdapter = WageItemAdapter()

        binding.itemList.adapter = carAdapter

        viewModel.authLive.observe(viewLifecycleOwner) { dto ->
            val updateAccount = viewModel.updateLive.value ?: false

            // A pending true flag sends the user to the submission screen once; postUpdate(null)
            // clears it so later emissions do not navigate again.
            if (updateAccount) {
                navigateToSubmission(dto.submissionTitle ?: "", dto.submissionDescription ?: "")

                viewModel.postUpdate(null)
            }

            // The list is bound on every emission, even when there is no total to pay.
            bindWageItems(dto, carAdapter)

            // ⭐ ONLY set flag if value exists
            if (dto.totalPaymentAmount != null) {
                hasTotalPayment = true

                // A missing wallet balance counts as 0.0, which sends any positive total to online
                // payment in setupSubmitClick.
                balance.element = dto.userWalletBalance ?: 0.0
                val totalPaymentAmountCurrency = dto.totalPaymentAmount ?: 0.0

                val title = dto.submissionTitle ?: ""
                val desc = dto.submissionDescription ?: ""

                bindPaymentSummary(
                    view,
                    balance.element,
                    totalPaymentAmountCurrency,
                    dto,
                    title,
                    desc
                )
            }
        }

        viewModel.updateLive.observe(viewLifecycleOwner, ::onWalletUpdate)

        observeSubmitEvents()
    }

    /**
     * The value is ignored, so every emission, including null or false, triggers a reload.
     */
    private fun onWalletUpdate(isUpdate: Boolean?) {
        viewModel.loadOtp()
    }

    private fun onSubmitStatusChanged(status: Boolean?) {
        // Null results are skipped, and so are events that arrive while the fragment is detached,
        // where getString would throw.
        if (status == null || !isAdded) return

        if (status) {
            viewModel.loadOtp()
        } else {
            showToast(message = getString(R.string.operationFailedMessage))
        }
    }

    private fun navigateToSubmission(title: String, desc: String) {
        val dialog = RenewCardWageDirections
            .newSubmitAction()
            .setSubmissionTitle(title)
            .setSubmissionDescription(desc)

        findNavController().safeNavigate(dialog)
    }

    /**
     * A null item list leaves the adapter's previous list in place.
     */
    private fun bindWageItems(dto: WageDto, adapter: WageItemAdapter) {

        if (dto.items != null) {
            adapter.submitList(dto.items)
        }
        totalPaymentAmount = dto.totalPaymentAmount
    }

    fun setTitleRes(titleRes: Int) {
        this.titleRes = titleRes
    }

    private fun bindPaymentSummary(
        view: View,
        balance: Double,
        totalPaymentAmount: Double,
        dto: WageDto,
        title: String,
        desc: String
    ) {
        binding.btnRenewSubmitWage.setEnabledState(true)

        setupSubmitClick(view, balance, totalPaymentAmount, title, desc)
        binding.tvRenewPaymentValue.setAmount(totalPaymentAmount)

        // Only a positive balance is shown with the prefix; a null, zero or negative balance is
        // shown as a plain 0.
        if (dto.userWalletBalance != null && dto.userWalletBalance > 0) {
            binding.tvRenewWalletValue.setPrefixedAmount(dto.userWalletBalance)
        } else {
            binding.tvRenewWalletValue.setAmount(0.0)
        }

        // Checks the passed balance, not the dto field, so the wallet row is hidden only at
        // exactly 0.0 and stays visible for a negative balance.
        binding.layoutAvailableWalletBalance.setVisible(balance != 0.0)

        binding.tvRenewPaymentValue.isEnabled = true
        // Default label, which the branches below may replace.
        binding.btnRenewSubmitWage.text = getString(R.string.payWithWallet)

        // Button label depends on the amount due and on the wallet balance
        if (dto.totalPaymentAmount != null) {
            // Example: a total of 0 gives submitRequest; a total of 50000 with a wallet of 1000
            // gives payWithWallet; the same total with a null or zero wallet gives payOnline.
            if (dto.totalPaymentAmount == 0.0){
                binding.btnRenewSubmitWage.text = getString(R.string.submitRequest)

            }else {
                if (dto.totalPaymentAmount > 0.0 && dto.userWalletBalance != null && dto.userWalletBalance > 0.0) {
                    binding.btnRenewSubmitWage.text = getString(R.string.payWithWallet)

                } else {
                    binding.btnRenewSubmitWage.text = getString(R.string.payOnline)
                }
            }
        }
    }

    /**
     * The amounts are captured when the listener is set, and each new payment summary replaces the
     * listener with fresh values.
     */
    private fun setupSubmitClick(
        view: View,
        balance: Double,
        totalPaymentAmount: Double,
        title: String,
        desc: String
    ) {
        binding.btnRenewSubmitWage.setSafeClickListener {

            // Nothing to pay, or the wallet's balance covers the fee: go straight to the submission
            // screen, which pays the fee from the wallet
            if (totalPaymentAmount <= 0 || balance >= totalPaymentAmount) {
                navigateToSubmission(title, desc)
                return@setSafeClickListener
            }

            // toLong drops any fraction of the amount; the fixed return URI and
            // PaymentType.RENEW_CARD tag the payment together with the view model's card number.
            viewModel.requestPaymentWithIPG(
                totalPaymentAmount.toLong(),
                "examplebank://renew-card-charge-wallet-topup",
                PaymentType.RENEW_CARD, viewModel.cardNo
            )
        }
    }

    /**
     * Builds a non-cancelable dialog with the cancel button hidden, so the only way out is
     * confirm, which closes the dialog.
     */
    private fun showInfoDialog() {
        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.infoDialogTitle)
        val message = getString(R.string.infoDialogMessage)
        val icon = R.drawable.info_dialog_icon
        val confirmText = getString(R.string.dialogConfirm)
        val cancelText = hostActivity.getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(hostActivity, R.style.alertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setSafeClickListener {
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setSafeClickListener { }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        // Assigned before show, so the confirm lambda, which can only run once the dialog is
        // showing, finds it non-null.
        alertDialog = dialog
        dialog.show()
    }

    /**
     * Same dialog layout as showInfoDialog, but confirm calls exitHandler.onExit, finishes the
     * host activity and then dismisses the dialog.
     */
    private fun showExitDialog() {
        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.exitDialogTitle)
        val message = getString(R.string.exitDialogMessage)
        val icon = R.drawable.exit_dialog_icon
        val confirmText = getString(R.string.dialogConfirm)
        val cancelText = hostActivity.getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(hostActivity, R.style.alertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setSafeClickListener {
            exitHandler.onExit()
            activity?.finish()
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setSafeClickListener { }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }
}
