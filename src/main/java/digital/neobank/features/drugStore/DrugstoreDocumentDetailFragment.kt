/*
 * Shows the details of one drugstore factor held in the view model's receiptItemLiveData, reading
 * it once when the view is created rather than observing it. Each text field falls back to "-",
 * and the receipt status picks which status, amount, payment and action views stay visible. The
 * primary button asks the view model for payment options and navigates once paymentOptionsLiveData
 * emits. The secondary button opens a confirmation dialog whose approve action requests the
 * receipts list, and the receiptsListLiveData observer then navigates to that list. Tapping the
 * document row opens an image or PDF screen depending on the factor's document type.
 */
package digital.neobank.features.drugStore

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import app.ui.binding.TransactionDetailsBinding2
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.ReceiptDocumentType
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.platform.BaseFragment

class DrugstoreDocumentDetailFragment : BaseFragment<DrugStoreViewModel, TransactionDetailsBinding2>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_drugstore_document

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.pageTitle_marketplaceFactor),
            Gravity.RIGHT,
            R.color.ui_background
        )

        // Read once, not observed, so later changes to receiptItemLiveData do not redraw this
        // screen; a null value leaves every field "-" and takes the null status branch.
        val factorDetail = viewModel.receiptItemLiveData.value

        val factorAmount = factorDetail?.totalAmount?.formatAmount() ?: "-"

        // The generic layout's names do not match their content: referenceText holds the total,
        // limitText the issuer, payerText the factor number, and detailValueEight and
        // detailValueNine the create and due dates.
        binding.referenceText.text = factorAmount
        binding.limitText.text = factorDetail?.issuer ?: "-"
        binding.payerText.text = factorDetail?.factorNumber ?: "-"
        binding.detailValueEight.text = factorDetail?.createDate ?: "-"
        binding.detailValueNine.text = factorDetail?.dueDate ?: "-"
        // Both start hidden, and only the REQUESTED/APPROVED/VERIFIED and PAYED branches below
        // show them again.
        binding.subtitleText.setVisible(false)
        binding.amountText.setVisible(false)

        when (factorDetail?.status) {
            ReceiptItemStatus.REQUESTED,
            ReceiptItemStatus.APPROVED,
            ReceiptItemStatus.VERIFIED -> {
                // Pay and cancel actions are not offered for these three statuses.
                setActionButtonsVisible(false)

                // getTextAndColor yields a pair of label text and color resource id; the id
                // becomes a solid background tint for the status chip.
                val textAndColor = factorDetail?.status?.let { status ->
                    status.getTextAndColor(binding.root.context)
                }
                binding.statusText.setVisible(true)
                binding.statusText.text = textAndColor?.first
                binding.statusText.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        textAndColor?.second!!
                    )
                )

                binding.primaryButton.setVisible(false)
                binding.secondaryButton.setVisible(false)

                // Within this branch the status is REQUESTED, APPROVED or VERIFIED, so both checks
                // pass and amountText gets marketplace_registered.
                if (factorDetail?.status != ReceiptItemStatus.EXPIRED) {
                    val cancelDate =
                        if (factorDetail?.status != ReceiptItemStatus.CANCELLED) getString(R.string.marketplace_registered) else getString(
                            R.string.marketplace_declined
                        )

                    binding.amountText.text = cancelDate
                } else {
                    val marketplaceCanceled = getString(R.string.marketplace_declined)
                    binding.amountText.text = marketplaceCanceled
                }

                binding.amountText.setVisible(true)

                // completeDate is shown under the status label, or "-" when absent.
                binding.subtitleText.text = factorDetail?.completeDate ?: "-"
                binding.subtitleText.setVisible(true)
            }
            // Paid receipts hide title, status chip and first divider, and instead show the paid
            // label with its completion date.
            ReceiptItemStatus.PAYED -> {
                setTitleAndStatusVisible(false)
                binding.amountText.text = getString(R.string.marketplace_paid)
                setActionButtonsVisible(false)
                val payedDate = factorDetail?.completeDate ?: "-"
                binding.subtitleText.text = payedDate
                binding.subtitleText.setVisible(true)
                binding.amountText.setVisible(true)

                // The payment rows and dividerTwo are hidden only when credit amount, option title
                // and cash amount are all null; any one non-null shows dividerTwo, and the
                // per-field calls below then set each row's own visibility.
                if (factorDetail?.requestedCreditAmount == null) {
                    if (factorDetail?.paymentOptionTypeTitle == null) {
                        if (factorDetail?.requestedCashAmount == null) {
                            binding.feeText.setVisible(false)
                            binding.dateText.setVisible(false)
                            binding.payeeText.setVisible(false)

                            binding.balanceText.setVisible(false)
                            binding.noteText.setVisible(false)

                            binding.detailValueOne.setVisible(false)

                            binding.dividerTwo.setVisible(false)
                            binding.detailValueTwo.setVisible(false)
                            binding.detailValueThree.setVisible(false)
                        } else {
                            binding.dividerTwo.setVisible(true)
                        }
                    } else {
                        binding.dividerTwo.setVisible(true)
                    }
                } else {
                    binding.dividerTwo.setVisible(true)
                }

                //payment option title
                binding.dateText.setVisible(factorDetail?.paymentOptionTypeTitle.isNullOrEmpty().not()
                )
                // isNullOrEmpty also hides the option row for an empty title, while the check
                // above treats only null as absent, so an empty title still shows dividerTwo.
                binding.payeeText.setVisible(factorDetail?.paymentOptionTypeTitle.isNullOrEmpty().not()
                )
                binding.payeeText.text = factorDetail?.paymentOptionTypeTitle

                //requested credit amount
                binding.balanceText.setVisible(factorDetail?.requestedCreditAmount != null)
                // The credit label and value show for any non-null amount, but detailValueTwo also
                // needs it non-zero; for 0L the formatted zero shows while detailValueTwo stays
                // hidden.
                binding.noteText.setVisible(factorDetail?.requestedCreditAmount != null)
                binding.detailValueTwo.setVisible(factorDetail?.requestedCreditAmount != null && factorDetail?.requestedCreditAmount != 0L
                )
                binding.noteText.text = factorDetail?.requestedCreditAmount?.formatAmount() ?: "-"

                //requested cash amount
                binding.feeText.setVisible(factorDetail?.requestedCashAmount != null)
                // Same rule for the cash amount: feeText and detailValueOne show when it is
                // non-null, and detailValueThree only when it is also non-zero.
                binding.detailValueOne.setVisible(factorDetail?.requestedCashAmount != null)
                binding.detailValueThree.setVisible(factorDetail?.requestedCashAmount != null && factorDetail?.requestedCashAmount != 0L
                )
                binding.detailValueOne.text = factorDetail?.requestedCashAmount?.formatAmount() ?: "-"
            }
            // Besides hiding title, status chip and first divider, these cases leave the action
            // buttons as the layout inflates them, and amountText and subtitleText stay hidden.
            null,
            ReceiptItemStatus.CANCELLED,
            ReceiptItemStatus.EXPIRED,
            ReceiptItemStatus.WAITING_FOR_PAYMENT,
            ReceiptItemStatus.WAITING_FOR_ISSUE -> {
                setTitleAndStatusVisible(false)
            }
            else -> {}
        }

        binding.primaryButton.setOnDebouncedClickListener {
            // An absent item sends an empty id; the observer below is added on each click and
            // navigates on each emission for the view's lifetime.
            viewModel.fetchPaymentOptions(viewModel.receiptItemLiveData.value?.id ?: "")

            viewModel.paymentOptionsLiveData.observe(viewLifecycleOwner) {
                findNavController().navigateSafely(resId = R.id.action_to_payment_options)
            }
        }

        binding.secondaryButton.setOnDebouncedClickListener {
            showCancelConfirmDialog()
        }

        binding.detailValueFour.setOnDebouncedClickListener {
            // A null document type does nothing when the row is tapped.
            when (viewModel.receiptItemLiveData.value?.factorImageDocumentType) {
                ReceiptDocumentType.IMAGE -> findNavController().navigateSafely(resId = R.id.action_to_receipt_image
                )
                ReceiptDocumentType.PDF -> findNavController().navigateSafely(resId = R.id.action_to_receipt_pdf
                )
                null -> {}
            }
        }

        // Navigates to the receipts list on each emission; the cancel dialog's approve action is
        // what requests this list.
        viewModel.receiptsListLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(resId = R.id.action_to_receipts_list)
        }
    }

    /**
     * Toggles the pay and cancel buttons together.
     */
    private fun setActionButtonsVisible(visible: Boolean) {
        binding.primaryButton.setVisible(visible)
        binding.secondaryButton.setVisible(visible)
    }

    /**
     * Toggles the title, status chip and first divider together.
     */
    private fun setTitleAndStatusVisible(visible: Boolean) {
        binding.titleText.setVisible(visible)
        binding.statusText.setVisible(visible)
        binding.dividerOne.setVisible(visible)
    }

    private fun showCancelConfirmDialog() {
        // Declared before creation so the click lambdas can capture it; it is assigned before
        // show(), so it is set by the time either text is tapped.
        var dialog: AlertDialog? = null

        val ctx = requireActivity()

        val title = getString(R.string.title_confirmCancelFactor)
        val description =
            getString(R.string.msg_confirmCancelFactor, viewModel.receiptItemLiveData.value?.factorNumber)
        val optionalDialogIconResId = R.drawable.ic_cancel_factor
        // The approve text reuses the dialog title string.
        val approveButtonText = title
        val cancelButtonText = ctx.getString(R.string.label_cancel)
        val titleColorResId = R.color.dialog_confirm_text

        val dialogBuilder =
            AlertDialog.Builder(
                ctx, R.style.AlertDialogTheme
            )
        // The custom layout has no real buttons: subtitleText serves as approve and captionText as
        // cancel.
        val b = LottieInfoBinding.inflate(ctx.layoutInflater)
        dialogBuilder.setView(b.root)

        b.titleText.text = title
        // Makes the approve text bold and colors it with dialog_confirm_text.
        b.subtitleText.setTypeface(b.subtitleText.typeface, Typeface.BOLD)
        b.subtitleText.setTextColor(ContextCompat.getColor(ctx, titleColorResId))

        if (optionalDialogIconResId != 0) {
            b.iconImage.setImageResource(optionalDialogIconResId)
            b.iconImage.setVisible(true)
        }

        b.subtitleText.text = approveButtonText
        b.captionText.text = cancelButtonText
        // Approve requests the receipts list for businessProductType, or "" when null, then closes
        // the dialog; navigation is left to the receiptsListLiveData observer.
        b.subtitleText.setOnDebouncedClickListener {
            viewModel.fetchReceiptsList(
                viewModel.businessProductType ?: ""
            )
            dialog!!.dismiss()
        }
        b.captionText.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        b.detailText.text = description
        // Back press and outside taps do not close the dialog, so only the two texts can dismiss
        // it.
        dialogBuilder.setCancelable(false)

        dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = TransactionDetailsBinding2.inflate(layoutInflater)
}
