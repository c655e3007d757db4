/*
 * Shows one scheduled transfer that was either cancelled or failed, taken from the shared
 * StandingOrderViewModel's selectionLiveData. Each emission goes through onDetailsLoaded, which
 * turns the CANCELED status and the isDisabled navigation argument into the two flags bindDetails
 * uses to fill texts, the title colour, the toolbar and which buttons show. The cancel button
 * opens a confirmation dialog; confirming calls cancelTransaction and then forwards every
 * transactionEvents value to updateTransaction. The payment button instead opens the transaction
 * PIN screen with the transaction id.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding as LottieInfoBinding
import digital.neobank.databinding.StandingOrderNotDoneDetailsBinding as ActionSheetBinding3
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setTextColorRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.standingOrder.StandingOrderDisplayStatus
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment

class StandingOrderAutoTransferNotDoneDetailsFragment :
    BaseFragment<StandingOrderViewModel, ActionSheetBinding3>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.res_id_back_icon

    private val args by navArgs<StandingOrderAutoTransferNotDoneDetailsFragmentArgs>()


    private fun bindDetails(
        item: StandingOrderTransactionClientResponse?,
        isCanceled: Boolean,
        isAccessDisabled: Boolean
    ) = with(binding) {
        // Formatted amount; a null item or null amount leaves the title empty.
        itemTitle.text = item?.amount?.takeIf { item != null }?.let { it.formatAmount() }
        itemDate.text = item?.scheduledDate?.persianDate.orEmpty()
        tvAutoCancelTime.text = item?.cancelDate
        // The cancel time and its heading appear only when cancelDate is present.
        tvAutoCancelTime.setVisible(item?.cancelDate != null)
        tvAutoTransferTimeCancelTitle.setVisible(item?.cancelDate != null)
        // The failure description row is shown only when the item carries one.
        itemTime.setVisible(item?.paymentFailureDescription != null)
        itemTime.text = item?.paymentFailureDescription
        // Cancelled items get the cancelled label in colorPrimary; anything else is treated as
        // failed and shown in colorSecondary.
        titleText.text = getString(
            if (isCanceled) R.string.standing_order_status_cancelled
            else R.string.standing_order_status_failed
        )
        titleText.setTextColorRes(
            if (isCanceled) R.color.colorPrimary
            else R.color.colorSecondary
        )
        // Toolbar title is the details title, a space, the status label and a trailing space,
        // aligned right.
        setToolbar(
            R.string.autoTransferDetailsTitle.let { getString(it) } + " " + getString(
                if (isCanceled) {
                    R.string.standing_order_status_cancelled
                } else {
                    R.string.standing_order_status_failed
                }
            ) + " ", Gravity.RIGHT, R.color.colorSubtitle
        )
        // Both actions need the item not cancelled and access enabled: a failed item with
        // isDisabled false shows both buttons, while isDisabled true hides them and shows the
        // divider and information text instead.
        btnCancel.setVisible(!isCanceled && !isAccessDisabled)
        btnPayment.setVisible(!isCanceled && !isAccessDisabled)
        thirdDivider.setVisible(isAccessDisabled)
        tvInformation.setVisible(isAccessDisabled)
        // Listeners are replaced on every bind, so they always act on the item from the latest
        // emission.
        btnCancel.setOnClickListener {
            onCancelButtonClick(item, it)
        }
        btnPayment.setOnClickListener {
            onPaymentButtonClick(item, it)
        }
    }


    override fun inflateBinding() = ActionSheetBinding3.inflate(layoutInflater)

    /**
     * Cancels the transaction and then passes the bank's answer to updateTransaction.
     */
    fun requestPayment(transactionId: String) {
        viewModel.cancelTransaction(transactionId)
        // Any earlier observer from this view is removed first, so every later refresh is
        // handled once.
        viewModel.transactionEvents.removeObservers(viewLifecycleOwner)
        viewModel.transactionEvents
            .observe(viewLifecycleOwner) { onPaymentRequested(it) }
    }

    private fun onTransactionId(id: String) {
        requestPayment(id)
    }

    /**
     * Receives each transactionEvents value and hands it to the view model's updateTransaction.
     */
    private fun onPaymentRequested(
        transaction: StandingOrderTransactionClientResponse?,
    ) = viewModel.updateTransaction(transaction!!)

    fun navigateToTransactionDetails(
        transactionId: String,
    ) {
        // Goes to the PIN step with isFromTransactions set to true, carrying the id of the failed
        // transfer to be paid.
        val action = StandingOrderAutoTransferNotDoneDetailsFragmentDirections
            .actionToTransactionPin()
            .setTransactionId(transactionId)
            .setIsFromTransactions(true)
        findNavController().navigateSafely(action)
    }

    /**
     * The cancelled flag comes from the item's status; the access flag comes from the navigation
     * arguments, not from the item.
     */
    private fun onDetailsLoaded(
        item: StandingOrderTransactionClientResponse,
    ) = bindDetails(
        item,
        item.status == StandingOrderDisplayStatus.CANCELED,
        args.isDisabled,
    )

    private fun onCancelButtonClick(
        item: StandingOrderTransactionClientResponse?,
        view: View,
    ) {
        // Items without an id do nothing, and no dialog opens.
        item?.id?.let { id ->
            // Ask for confirmation before acting on the scheduled transaction
            showConfirmationDialog(item.scheduledDate?.persianDate.orEmpty()) {
                onTransactionId(id)
            }
        }
    }

    private fun onPaymentButtonClick(
        item: StandingOrderTransactionClientResponse?,
        view: View,
    ) {

        // As with cancel, an item without an id gives no navigation.
        item.takeIf { item != null }?.id?.let {
            navigateToTransactionDetails(
                transactionId = it
            )

        }
    }

    /**
     * Builds a custom-layout dialog whose message is a template filled with the given date;
     * confirm runs onConfirm and then dismisses, cancel only dismisses.
     */
    private fun showConfirmationDialog(
        string: String,
        onConfirm: () -> Unit
    ) {
        val hostActivity = requireActivity()
        // Declared before the click listeners so they can dismiss through it, and assigned after
        // create(), before show(), so any click already sees the dialog.
        var dialogRef: AlertDialog? = null
        val reorderWarningInfo = getString(R.string.resourceIdDialogTitle)
        val paymentWarningTemplate =
            getString(R.string.resId2132018122, string)
        val reorderWarningMessage = getString(R.string.resourceIdConfirm)
        val iconRes = R.drawable.res_id_dialog_icon
        val reorderWarningConfirmText = hostActivity.getString(R.string.resId2132017238)
        val subtitleColorRes = R.color.colorTitle

        val paymentInfoBuilder = AlertDialog.Builder(
            hostActivity,
            R.style.WalletBrand_Dialog
        )
        val paymentInfoBinding = LottieInfoBinding.inflate(hostActivity.layoutInflater)
        paymentInfoBuilder.setView(paymentInfoBinding.root)
        paymentInfoBinding.txtOptionalDialogTitle.text = reorderWarningInfo
        paymentInfoBinding.btnOptionalDialogConfirm
            .setTypeface(paymentInfoBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        paymentInfoBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                hostActivity, subtitleColorRes
            )
        )

        // The image stays hidden unless an icon resource is given.
        if (iconRes != 0) {
            paymentInfoBinding.imgOptionalDialog.setImageResource(iconRes)
            paymentInfoBinding.imgOptionalDialog.setVisible(true)
        }
        paymentInfoBinding.btnOptionalDialogConfirm.text = reorderWarningMessage
        paymentInfoBinding.btnOptionalDialogCancel.text = reorderWarningConfirmText
        paymentInfoBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            onConfirm()
            dialogRef?.dismiss()
        }
        paymentInfoBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialogRef?.dismiss()
        }
        paymentInfoBinding.txtOptionalDialogMessage.text = paymentWarningTemplate
        // Back presses and outside taps do not close the dialog; only its two buttons do.
        paymentInfoBuilder.setCancelable(false)
        val paymentInfoDialog = paymentInfoBuilder.create()

        dialogRef = paymentInfoDialog
        paymentInfoDialog.show()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every selection emission rebinds the whole screen for as long as the view exists.
        viewModel.selectionLiveData
            .observe(viewLifecycleOwner) { onDetailsLoaded(it) }
    }

    /**
     * The back icon sits on the right here, so the right toolbar action navigates up.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }
}
