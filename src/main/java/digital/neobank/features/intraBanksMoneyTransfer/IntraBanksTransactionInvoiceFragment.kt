/*
 * Shows the receipt for a completed intra-bank transfer. Each confirm result makes the view model
 * fetch the receipt by transaction id, and the receipt observer loads its image and sets the
 * toolbar click handlers. The left handler saves the image to the gallery, and the right handler
 * opens a dialog to copy the text receipt or share the image link. These handlers are assigned
 * only inside that observer, so they depend on a receipt having arrived. A cancel result of false
 * opens a dialog that cannot be dismissed by tapping outside it. The back press callback and
 * handleRightClick both open the main page through a deep link.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.copyToClipboard
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.saveToGallery
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.FirstCheckedChangeListener
import digital.neobank.platform.custom_views.SecondCheckedChangeListener
import kotlin.jvm.internal.Ref
import app.ui.binding.LottieInfoBinding
import app.ui.binding.RadioOptionBinding
import app.ui.binding.ScrollImageLayoutBinding

class IntraBanksTransactionInvoiceFragment : BaseFragment<IntraBankTransferViewModel,ScrollImageLayoutBinding>() {
    override fun getLeftIconRes() = R.drawable.invoice_left_icon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun inflateBinding() = ScrollImageLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMiddleIcon(R.drawable.invoice_header_icon)
        val recordText = getString(R.string.invoiceToolbarTitle)
        setToolbar(recordText, Gravity.RIGHT, R.color.invoiceToolbarColor)
        // The left, right and middle icons and both toolbar texts all get the same header tint.
        // SRC_IN replaces the drawable's colours but keeps its alpha.
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint))
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint))
        baseBinding.toolbar.middleImg.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),PorterDuff.Mode.SRC_IN)

        // Each confirm result starts a receipt fetch, and the fetched receipt reaches the
        // transferReceipt observer below.
        viewModel.confirmResult.observe(viewLifecycleOwner) { responseDto ->
            onConfirmClick(responseDto)
        }

        viewModel.transactionCanceled.observe(viewLifecycleOwner) { success ->
            if (success != null && !success) {
                showConfirmDialog()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {isLoading ->
            baseBinding.progress.rlProgress.setVisible(isLoading)
        }

        viewModel.transferReceipt.observe(viewLifecycleOwner) { result ->

            val imageUrl = result.url

            // If the URL is null, no image is loaded, but the click handlers below are still
            // assigned.
            imageUrl?.let { it1 ->
                requireActivity().loadImageWithLoadingView(
                    it1,
                    isAdded,
                    baseBinding.progress.rlProgress,
                    binding.image
                )
            }

            // This runs on every receipt emission, not only the first one.
            if (!viewModel.isMobileBankingEnabled) {
                viewModel.setNotificationEnabled(true)
            }

            // Left icon saves the receipt image once storage access is granted
            onLeftClick = {
                requestPermission(PermissionType.IMAGE) { isGranted ->
                    val url = result.url
                    // The check uses the receipt URL, not whether loading finished, so whatever
                    // binding.image shows at that moment is saved.
                    if (url != null && isGranted) {
                        requireActivity().saveToGallery(binding.image)
                        showSnackbar(
                            R.color.snackbarSuccessForeground,
                            getString(R.string.receiptSavedMessage),
                            R.color.snackbarSuccessBackground
                        )
                    }
                }
            }

            // Right icon offers copying the text receipt or sharing the image link
            onRightClick = {
                showReceiptOptionsDialog(result.url, result.textReceipt)
            }
        }

        // Back press goes to the main page instead of returning to the previous screen.
        registerBackPressCallback {
            navigateToMainPage()
        }
    }

    /**
     * Opens mainPageDestination of nav_graph in MainActivity through a deep link intent, with no
     * arguments.
     */
    private fun navigateToMainPage() {
        requireContext().sendDeepLinkIntent(
            R.navigation.nav_graph,
            R.id.mainPageDestination,
            null,
            MainActivity::class.java
        )
    }

    override fun handleRightClick() {
        navigateToMainPage()
    }


    private fun showConfirmDialog() {
        // The variable is declared before the builder so the click lambda can capture it. It stays
        // null until create() runs, which happens before any tap is possible.
        var dialog: AlertDialog? = null
        val activity = requireActivity()

        val message = getString(R.string.resultDialogMessage)
        val titleCaption = getString(R.string.resultDialogTitle)
        val imgDialog = R.drawable.result_dialog_icon
        val confirmText = activity.getString(R.string.resultDialogConfirm)
        val cancelText = activity.getString(R.string.cancel)
        val color = R.color.resultDialogConfirmColor

        val dialogBuilder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogBinding =
            LottieInfoBinding.inflate(LayoutInflater.from(activity))
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.detailText.text = message

        dialogBinding.subtitleText.setTypeface(dialogBinding.subtitleText.typeface, Typeface.BOLD)
        dialogBinding.subtitleText.setTextColor(
            ContextCompat.getColor(
                activity,
                color
            )
        )

        // The icon is shown only when the resource id is non-zero.
        if (imgDialog != 0) {
            dialogBinding.iconImage.setImageResource(imgDialog)
            dialogBinding.iconImage.setVisible(true)
        }
        // titleText is hidden even though it later gets the cancel text, so subtitleText, showing
        // the confirm text, is the visible control.
        dialogBinding.titleText.setVisible(false)

        dialogBinding.subtitleText.text = confirmText

        dialogBinding.titleText.text = cancelText
        // Tapping it is the only way to close the dialog, because the dialog is set non-cancelable
        // below.
        dialogBinding.subtitleText.setDebouncedClickListener {
            dialog?.dismiss()
        }

        dialogBinding.titleText.setDebouncedClickListener {
        }

        dialogBinding.captionText.text = titleCaption
        dialogBuilder.setCancelable(false)
        val createdDialog = dialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun onConfirmClick(responseDto: IntraTransferConfirmResponseDto) {
        // A null transaction id is not skipped. It is passed on as an empty string.
        viewModel.fetchTransferReceipt(responseDto.transactionId ?: "")
    }

    private fun showReceiptOptionsDialog(
        imageUrl: String?,
        txText: String?
    ){
        // lateinit lets the button listeners refer to the dialog before it is created. They can
        // only fire after show().
        lateinit var dialog: AlertDialog
        val activity = requireActivity()

        val options = arrayOf(
            getString(R.string.receiptOptionsConfirm),
            activity.getString(R.string.cancel)
        )

        val dialogBuilder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val b = RadioOptionBinding.inflate(LayoutInflater.from(activity))
        dialogBuilder.setView(b.root)
        // Holds the text of the currently selected option; updated by the radio listeners
        val selectedValue = Ref.ObjectRef<String>()
        // The starting selection is the current text of detailText.
        selectedValue.element = b.detailText.text.toString()

        // Each radio gets a listener holding the shared selectedValue ref and the binding. Note
        // that secondRadio gets FirstCheckedChangeListener and firstRadio gets
        // SecondCheckedChangeListener.
        b.secondRadio.setOnCheckedChangeListener(FirstCheckedChangeListener(selectedValue,b))
        b.firstRadio.setOnCheckedChangeListener(SecondCheckedChangeListener(selectedValue,b))
        val btnOptionalDialogConfirm = (b.optionSubtitle)
        btnOptionalDialogConfirm.setTypeface(
            btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        btnOptionalDialogConfirm.text = options[0]
        b.optionTitle.text = options[1]
        btnOptionalDialogConfirm.setDebouncedClickListener {
            // The selection is matched against localized option strings. If it matches neither, or
            // the matching text or URL is null, nothing is done, but the dialog still closes. For
            // example, choosing copy with a null txText just dismisses the dialog.
            when (selectedValue.element) {
                getString(R.string.copyReceiptTextOption) -> {
                    if (txText != null)
                        // This uses the nullable activity, so no copy happens if the fragment is
                        // detached.
                        this@IntraBanksTransactionInvoiceFragment.activity?.copyToClipboard(txText)
                }

                getString(R.string.shareReceiptImageOption) -> {
                    if (imageUrl != null)
                        requireActivity().shareText(getString(R.string.shareReceiptTitle),imageUrl)
                }


            }
            dialog.dismiss()
        }
        // optionTitle holds the cancel label and only dismisses the dialog.
        val btnOptionalDialogCancel = (b.optionTitle)
        btnOptionalDialogCancel.setDebouncedClickListener {
            dialog.dismiss()
        }

        // Taps outside the dialog and back presses do not close it. Only the two buttons do.
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog.show()
    }
}
