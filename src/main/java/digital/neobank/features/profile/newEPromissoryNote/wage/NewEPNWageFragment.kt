/*
 * A screen that shows the fee breakdown for a new e-promissory note and lets the user pay it. On
 * every resume, and on every handshake result, it asks the view model to recalculate the wage for
 * the resolved note id. wageLiveData then fills the amount labels, the fee list and the action
 * button. Clicking the button either submits the note from the account balance or starts an IPG
 * top-up, and the top-up can be preceded by a minimum-amount warning dialog. The payment URL from
 * ipgChargeResult opens in a new task, and a successful submission navigates to the success screen
 * with the treasury id and the signed PDF URL.
 */
package digital.neobank.features.profile.newEPromissoryNote.wage

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.EpnWageBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.features.bankCardPayment.RequestWalletChargeWithIPGResultDto
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.features.profile.newEPromissoryNote.CalculateEpnWageResponse
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.SubmitEpnResponse
import digital.neobank.platform.BaseActivity

class NewEPNWageFragment : BankCardPaymentFragment<
        EpnPromissoryNoteViewModel,
        EpnWageBinding
        >() {

    private var toolbarTitleRes = 0
    var optionalDialog: AlertDialog? = null
    // Created in onCreate rather than with the view, so one adapter instance is attached again
    // each time the view is rebuilt.
    lateinit var adapter: WageItemAdapter

    override fun getLeftIconRes(): Int {
        return toolbarTitleRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_icon
    }

    fun onBackPressed() {
        navigateBackIfAllowed()
    }

    override fun inflateBinding(): EpnWageBinding {
        return EpnWageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = WageItemAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.epnWageTitle)
        setToolbar(title, Gravity.RIGHT, R.color.wageToolbarColor)

        viewModel.serverError.observe(viewLifecycleOwner) { onServerError(it) }
        registerBackPressCallback { navigateBackIfAllowed() }

        binding.rcPaymentAmounts.run {
            // The qualified this is needed because inside run a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@NewEPNWageFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        viewModel.wageLiveData.observe(viewLifecycleOwner) { onWageCalculated(it) }
        viewModel.actionLiveData.observe(viewLifecycleOwner) { onEpnSubmitted(it) }
        viewModel.ipgChargeResult.observe(viewLifecycleOwner) { onIpgPaymentResult(view, it) }

        observeDocumentState()
    }

    override fun onStart() {
        super.onStart()
        // Removes handshake observers bound to the activity or to the fragment itself before
        // observing with the view lifecycle. Whatever the result, the wage is recalculated.
        viewModel.handShakeResult.removeObservers(requireActivity())
        viewModel.handShakeResult.removeObservers(this)
        viewModel.handShakeResult.observe(viewLifecycleOwner) { onBalanceCheck(it) }
    }

    override fun onResume() {
        super.onResume()
        // A null id skips the calculation. Running on every resume refreshes the balance, for
        // example after the user comes back from the external payment page.
        viewModel.resolveEpnId()?.let(viewModel::calculateEpnWage)
    }

    // Clears the previous value before observing so an old one is not shown again.
    private fun observeDocumentState() {
        viewModel.failureMessage.value = null
        // Null values, including the one set just above, are skipped by the let, so only real
        // failures reach handleExceptions.
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure: Failure? -> failure?.let(::onFailure) }
    }

    private fun showTopUpMinimumDialog(message: String, amount: Long) {
        // Declared before the dialog exists so the button listeners can capture it. It is filled
        // in after create, which happens before any click is possible.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.topUpDialogTitle)
        val iconRes = R.drawable.dialog_warning_icon
        val subtitle = getString(R.string.topUpDialogConfirm)
        val btnTitle = activity.getString(R.string.cancel)
        val customColor = R.color.dialogConfirmColor

        val builder = AlertDialog.Builder(
            activity,
            R.style.optionalDialogTheme
        )
        val dialogView = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogView.root)

        dialogView.txtOptionalDialogTitle.text = title

        dialogView.btnOptionalDialogConfirm.setTypeface(
            dialogView.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogView.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, customColor))

        if (iconRes != 0) {
            dialogView.imgOptionalDialog.setImageResource(iconRes)
            dialogView.imgOptionalDialog.setVisible(true)
        }

        dialogView.btnOptionalDialogConfirm.text = subtitle
        dialogView.btnOptionalDialogCancel.text = btnTitle

        dialogView.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog?.dismiss()

            // The dialog is dismissed first, then the same top-up that the no-warning path would
            // start is requested.
            startTopUp(amount)
        }

        dialogView.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog?.dismiss()
        }

        dialogView.txtOptionalDialogMessage.text = message
        // Back and outside taps cannot close the dialog, so the user must pick one of the two
        // buttons.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun navigateBackIfAllowed() {
        // Back is ignored while the progress indicator shows, so a pending request is not left
        // behind.
        if (!isProgressVisible())
            findNavController().popBackStack()
    }

    private fun startTopUp(amount: Long) {
        // Requests an IPG payment of type TOP_UP. The result arrives through ipgChargeResult and
        // is opened by onIpgPaymentResult.
        viewModel.requestPaymentWithIPG(
            amount = amount,
            type = "exampleapp://epn-topup",
            paymentType = PaymentType.TOP_UP,
            userRequestId = ""
        )
    }

    // These base hooks do nothing here; this screen reacts only through its LiveData observers.
    override fun showError(resultError: String) = Unit
    override fun showMessage(resultMessage: String) = Unit
    override fun navigateToResult() = Unit

    private fun onWageCalculated(response: CalculateEpnWageResponse) {
        binding.labelFour.text = response.epnAmount?.formatAmount()
        binding.labelSeven.text = response.paymentAmount?.formatAmount()
        adapter.submitList(response.wages.orEmpty())

        val actionButton = binding.actionButton

        // A missing top-up amount becomes 0.0, which is later passed on as 0.
        val topUpAmount = response.topUpAmount ?: 0.0

        val balanceAmount = response.accountBalance
        // Without an account balance, the button text and balance views are left as they were.
        if (balanceAmount != null) {
            val balance = balanceAmount.toDouble()

            // Only an explicit false selects the top-up text. A null balanceEnough shows the
            // pay-from-balance text but skips updateBalanceViews, and no click listener is set
            // below.
            val buttonText = if (response.balanceEnough == false) {
                R.string.payWithTopUp
            } else {
                R.string.payFromBalance
            }

            actionButton.text = getString(buttonText)

            response.balanceEnough?.let { balanceEnough ->
                val requiredAmount = response.requiredAmount ?: 0.0

                updateBalanceViews(balanceEnough, balance, requiredAmount)
            }
        }

        // Each recalculation replaces the listener, so a click always acts on the latest response
        // and top-up amount.
        response.balanceEnough?.let { balanceEnough ->
            actionButton.setDebouncedClickListener {
                onTopUpResult(balanceEnough, response, topUpAmount)
            }
        }
    }

    // Enough balance submits the note, or does nothing if epnId is null. Otherwise the top-up
    // amount is truncated, so 1500.7 becomes 1500.
    private fun onTopUpResult(isBalanceEnough: Boolean, response: CalculateEpnWageResponse, topUpAmount: Double) {
        if (isBalanceEnough) {
            response.epnId?.let(viewModel::submitEpnRequest)
        } else {
            // Only an explicit true shows the warning dialog, and a missing message shows empty
            // text. False or null starts the top-up directly.
            if (response.showIpgTopUpLessThanMinimumMessage == true) {
                showTopUpMinimumDialog(
                    response.ipgTopUpLessThanMinimumMessage.orEmpty(),
                    topUpAmount.toLong()
                )
            } else {
                startTopUp(topUpAmount.toLong())
            }
        }
    }

    private fun onEpnSubmitted(response: SubmitEpnResponse?) {
        // A null response is ignored. A missing id or URL is passed on as an empty string.
        if (response != null) {
            val action = NewEPNWageFragmentDirections.actionToNewEPNBuySuccess()
                .setId(response.promissoryTreasuryId.orEmpty())
                .setUrl(response.promissoryMultiSignedPdfUrl.orEmpty())
            findNavController().navigateSafely(action)
        }
    }

    private fun onFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    private fun onIpgPaymentResult(view: View, ipgInfoDto: RequestWalletChargeWithIPGResultDto) {
        hideKeyboard(view)
        // If the fragment is no longer attached, activity is null and no link is opened.
        activity?.openLinkInNewTask(ipgInfoDto.url)
    }

    private fun onBalanceCheck(isChanged: PaymentHandShakeResult?) {
        // The result value is not read; any emission triggers a fresh wage calculation.
        viewModel.resolveEpnId()?.let(viewModel::calculateEpnWage)
    }

    // Success hides the balance group and uses the success and balance-label colors with the
    // account-balance title. Failure shows the group in the error color with the
    // insufficient-balance title. In both cases labelOne shows the balance and valueTwo shows the
    // required amount.
    private fun updateBalanceViews(isSuccess: Boolean, balance: Double, requiredAmount: Double) {
        val balanceColor = ContextCompat.getColor(
            requireContext(),
            if (isSuccess) R.color.successColor else R.color.errorColor
        )

        binding.run {

            balanceViewGroup.setVisible(!isSuccess)

            labelTwo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSuccess) R.color.balanceLabelColor else R.color.errorColor
                )
            )

            labelTwo.text = getString(if (isSuccess) R.string.accountBalance else R.string.insufficientBalance)

            labelOne.setTextColor(balanceColor)
            labelOne.text = balance.formatAmount()
            valueTwo.text = requiredAmount.formatAmount()

            secondIcon.setColorFilter(balanceColor)
        }

    }

    private fun onServerError(error: GeneralServerError?) {
        // Any non-null error, whatever its content, sends the user to the server error
        // destination.
        error?.let {
            findNavController().navigateSafely(
                R.id.serverErrorDestination
            )
        }
    }

}
