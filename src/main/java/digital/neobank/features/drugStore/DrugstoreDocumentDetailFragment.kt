package digital.neobank.features.drugStore

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import app.ui.binding.TransactionDetailsBinding2
import digital.neobank.R
import digital.neobank.core.extentions.onDebouncedClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toAmountString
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
            5,
            R.color.ui_background
        )

        // This reads the current value once and does not observe it. If receiptItemLiveData is
        // still empty, every field shows "-" and the null status branch runs.
        val factorDetail = viewModel.receiptItemLiveData.value

        val factorAmount = factorDetail?.totalAmount?.toAmountString() ?: "-"

        binding.referenceText.text = factorAmount
        binding.limitText.text = factorDetail?.issuer ?: "-"
        binding.payerText.text = factorDetail?.factorNumber ?: "-"
        binding.detailValueEight.text = factorDetail?.createDate ?: "-"
        binding.detailValueNine.text = factorDetail?.dueDate ?: "-"
        // Both settlement rows start hidden, and only the REQUESTED/APPROVED/VERIFIED and PAYED
        // branches show them again.
        binding.tvSettleDateValue.setVisible(false)
        binding.tvSettlementDate.setVisible(false)

        when (factorDetail?.status) {
            ReceiptItemStatus.REQUESTED,
            ReceiptItemStatus.APPROVED,
            ReceiptItemStatus.VERIFIED -> {
                setActionButtonsVisible(false)

                val textAndColor = factorDetail?.status?.let { status ->
                    status.getTextAndColor(binding.root.context)
                }
                binding.tvStatus.setVisible(true)
                binding.tvStatus.text = textAndColor?.first
                binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        textAndColor?.second!!
                    )
                )

                binding.btnContinue.setVisible(false)
                binding.btnCancelRequest.setVisible(false)

                // Inside this branch the status is only REQUESTED, APPROVED or VERIFIED. So the
                // EXPIRED and CANCELLED checks never match, and the label is always
                // marketplace_registered.
                if (factorDetail?.status != ReceiptItemStatus.EXPIRED) {
                    val cancelDate =
                        if (factorDetail?.status != ReceiptItemStatus.CANCELLED) getString(R.string.marketplace_registered) else getString(
                            R.string.marketplace_declined
                        )

                    binding.tvSettlementDate.text = cancelDate
                } else {
                    val marketplaceCanceled = getString(R.string.marketplace_declined)
                    binding.tvSettlementDate.text = marketplaceCanceled
                }

                binding.tvSettlementDate.setVisible(true)

                binding.tvSettleDateValue.text = factorDetail?.completeDate ?: "-"
                binding.tvSettleDateValue.setVisible(true)
            }
            ReceiptItemStatus.PAYED -> {
                setTitleAndStatusVisible(false)
                binding.tvSettlementDate.text = getString(R.string.marketplace_paid)
                setActionButtonsVisible(false)
                val payedDate = factorDetail?.completeDate ?: "-"
                binding.tvSettleDateValue.text = payedDate
                binding.tvSettleDateValue.setVisible(true)
                binding.tvSettlementDate.setVisible(true)

                // divider2 is hidden only when credit amount, payment option title and cash amount
                // are all null. If any one of them is present, the divider stays visible.
                if (factorDetail?.requestedCreditAmount == null) {
                    if (factorDetail?.paymentOptionTypeTitle == null) {
                        if (factorDetail?.requestedCashAmount == null) {
                            binding.tvCashAmount.setVisible(false)
                            binding.tvPaymentType.setVisible(false)
                            binding.tvPaymentTypeResult.setVisible(false)

                            binding.tvCreditAmount.setVisible(false)
                            binding.tvCreditAmountResult.setVisible(false)

                            binding.tvCashAmountResult.setVisible(false)

                            binding.divider2.setVisible(false)
                            binding.currency1.setVisible(false)
                            binding.currency2.setVisible(false)
                        } else {
                            binding.divider2.setVisible(true)
                        }
                    } else {
                        binding.divider2.setVisible(true)
                    }
                } else {
                    binding.divider2.setVisible(true)
                }

                //payment option title
                binding.tvPaymentType.setVisible(factorDetail?.paymentOptionTypeTitle.isNullOrEmpty().not()
                )
                binding.tvPaymentTypeResult.setVisible(factorDetail?.paymentOptionTypeTitle.isNullOrEmpty().not()
                )
                binding.tvPaymentTypeResult.text = factorDetail?.paymentOptionTypeTitle

                //requested credit amount
                binding.tvCreditAmount.setVisible(factorDetail?.requestedCreditAmount != null)
                binding.tvCreditAmountResult.setVisible(factorDetail?.requestedCreditAmount != null)
                binding.currency1.setVisible(factorDetail?.requestedCreditAmount != null && factorDetail?.requestedCreditAmount != 0L
                )
                binding.tvCreditAmountResult.text = factorDetail?.requestedCreditAmount?.toAmountString() ?: "-"

                //requested cash amount
                binding.tvCashAmount.setVisible(factorDetail?.requestedCashAmount != null)
                binding.tvCashAmountResult.setVisible(factorDetail?.requestedCashAmount != null)
                binding.currency2.setVisible(factorDetail?.requestedCashAmount != null && factorDetail?.requestedCashAmount != 0L
                )
                binding.tvCashAmountResult.text = factorDetail?.requestedCashAmount?.toAmountString() ?: "-"
            }
            // A missing status falls into the same branch as the terminal and waiting states. Only
            // the title, status and divider are hidden there, and the action buttons keep their
            // layout visibility.
            null,
            ReceiptItemStatus.CANCELLED,
            ReceiptItemStatus.EXPIRED,
            ReceiptItemStatus.WAITING_FOR_PAYMENT,
            ReceiptItemStatus.WAITING_FOR_ISSUE -> {
                setTitleAndStatusVisible(false)
            }
        }

        onDebouncedClick(binding.btnContinue) {
            // The request goes out before the observer is attached, so navigation waits for
            // paymentOptionsLiveData to emit. A new observer is added on every click, and each one
            // navigates when a value arrives.
            viewModel.fetchPaymentOptions(viewModel.receiptItemLiveData.value?.id ?: "")

            viewModel.paymentOptionsLiveData.observe(viewLifecycleOwner) {
                findNavController().navigateSafely(action = R.id.action_to_payment_options)
            }
        }

        onDebouncedClick(binding.btnCancelRequest) {
            showCancelConfirmDialog()
        }

        onDebouncedClick(binding.tvShowImg) {
            when (viewModel.receiptItemLiveData.value?.factorImageDocumentType) {
                ReceiptDocumentType.IMAGE -> findNavController().navigateSafely(action = R.id.action_to_receipt_image
                )
                ReceiptDocumentType.PDF -> findNavController().navigateSafely(action = R.id.action_to_receipt_pdf
                )
                // A null document type ignores the click, so no viewer opens.
                null -> {}
            }
        }

        // Navigation to the receipts list fires on any emission, including a value already held
        // when this view starts observing. It is not limited to the result of the cancel dialog.
        viewModel.receiptsListLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(action = R.id.action_to_receipts_list)
        }
    }

    private fun setActionButtonsVisible(visible: Boolean) {
        binding.btnContinue.setVisible(visible)
        binding.btnCancelRequest.setVisible(visible)
    }

    private fun setTitleAndStatusVisible(visible: Boolean) {
        binding.tvDetailTitle.setVisible(visible)
        binding.tvStatus.setVisible(visible)
        binding.divider.setVisible(visible)
    }

    private fun showCancelConfirmDialog() {
        // dialog is assigned only after the click handlers are set up. The handlers read it later,
        // when the dialog is already showing, so the !! does not see null.
        var dialog: AlertDialog? = null

        val ctx = requireActivity()

        val title = getString(R.string.title_confirmCancelFactor)
        val description =
            getString(R.string.msg_confirmCancelFactor, viewModel.receiptItemLiveData.value?.factorNumber)
        val optionalDialogIconResId = R.drawable.ic_cancel_factor
        val approveButtonText = title
        val cancelButtonText = ctx.getString(R.string.label_cancel)
        val titleColorResId = R.color.dialog_confirm_text

        val dialogBuilder1 =
            AlertDialog.Builder(
                ctx, R.style.AlertDialogTheme
            )
        val b = LottieInfoBinding.inflate(ctx.layoutInflater)
        dialogBuilder1.setView(b.root)

        b.titleText.text = title
        b.btnOptionalDialogConfirm.setTypeface(b.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        b.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, titleColorResId))

        // The icon is a fixed non-zero resource, so this check always passes and the image is
        // always shown.
        if (optionalDialogIconResId != 0) {
            b.imgOptionalDialog.setImageResource(optionalDialogIconResId)
            b.imgOptionalDialog.setVisible(true)
        }

        b.btnOptionalDialogConfirm.text = approveButtonText
        b.btnOptionalDialogCancel.text = cancelButtonText
        onDebouncedClick(b.btnOptionalDialogConfirm) {
            // Confirming cancellation requests the receipts list. Its result, observed in
            // onViewCreated, is what moves the screen to the receipts list.
            viewModel.fetchReceiptsList(
                viewModel.businessProductType ?: ""
            )
            dialog!!.dismiss()
        }
        onDebouncedClick(b.btnOptionalDialogCancel) {
            dialog!!.dismiss()
        }

        b.descriptionText.text = description
        // setCancelable(false) means the dialog can only be closed by its two buttons.
        dialogBuilder1.setCancelable(false)

        dialog = dialogBuilder1.create()
        dialog.show()
    }

    /**
     * When content is ready, this screen closes through the activity's back handling.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = TransactionDetailsBinding2.inflate(layoutInflater)
}
