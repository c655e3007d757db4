package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.copyText
import digital.neobank.core.extentions.loadInvoiceImage
import digital.neobank.core.extentions.openFile
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.FirstCheckedChangeListener
import digital.neobank.platform.custom_views.SecondCheckedChangeListener
import kotlin.jvm.internal.Ref
import resources.ThemeIds
import app.ui.binding.LottieInfoBinding
import app.ui.binding.RadioOptionBinding
import app.ui.binding.ScrollImageLayoutBinding

class IntraBanksTransactionInvoiceFragment : BaseFragment<IntraBankTransferViewModel,ScrollImageLayoutBinding>() {
    override fun getLeftIconRes() = R.drawable.invoice_left_icon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun inflateBinding() = ScrollImageLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeaderIcon(R.drawable.invoice_header_icon)
        val recordText = getString(R.string.invoiceToolbarTitle)
        setToolbar(recordText, 5, R.color.invoiceToolbarColor)
        binding.scrollView.imgHeaderStart.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN
        )
        binding.scrollView.imgHeaderEnd.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN
        )
        binding.scrollView.tvHeaderTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint))
        binding.scrollView.tvHeaderSubtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint))
        binding.scrollView.imgHeaderLogo.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),PorterDuff.Mode.SRC_IN)

        // Every record emitted here immediately triggers cancelTransaction, with no user step in
        // between.
        viewModel.pendingRecordsLive.observe(viewLifecycleOwner) { responseDto ->
            onConfirmClick(responseDto)
        }

        // Only an explicit false opens the dialog; null and true are ignored.
        viewModel.confirmationSignal.observe(viewLifecycleOwner) { success ->
            if (success != null && !success) {
                showConfirmDialog()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {isLoading ->
            binding.header.rlProgress.setVisible(isLoading)
        }

        viewModel.satnaPlusRecords.observe(viewLifecycleOwner) { result ->

            val imageUrl = result.url

            // With no URL the image is not loaded, but the toolbar handlers below are still
            // installed.
            imageUrl?.let { it1 ->
                loadInvoiceImage(
                    requireActivity(),
                    it1,
                    isAdded,
                    binding.header.rlProgress,
                    binding.imgInvoice
                )
            }

            // Notifications are forced on only when mobile banking is off; otherwise the existing
            // value is kept.
            if (!viewModel.isMobileBankingEnabled) {
                viewModel.notificationEnabled = true
            }

            // Left icon saves the receipt image once storage access is granted
            setOnLeftClick {
                requestPermission(PermissionType.IMAGE) { isGranted ->
                    val url = result.url
                    if (url != null && isGranted) {
                        openFile(requireActivity(), url)
                        showSnackbar(
                            R.color.snackbarSuccessForeground,
                            getString(R.string.receiptSavedMessage),
                            R.color.snackbarSuccessBackground
                        )
                    }
                }
            }

            // Right icon offers copying the text receipt or sharing the image link
            setOnRightClick {
                // Either value may be null; the dialog then skips that action and just dismisses.
                showReceiptOptionsDialog(result.url, result.textReceipt)
            }
        }

        // Back press goes to the main page instead of popping to the earlier transfer screens.
        registerBackPressCallback {
            navigateToMainPage()
        }
    }

    private fun navigateToMainPage() {
        requireContext().sendDeepLinkIntent(
            R.style.mainNavigation,
            R.id.mainPageDestination,
            null,
            MainActivity::class.java
        )
    }

    override fun handleRightClick() {
        navigateToMainPage()
    }


    private fun showConfirmDialog() {
        // Starts as null because the confirm lambda is built before the dialog; the safe call
        // covers a click arriving before assignment.
        var dialog: AlertDialog? = null
        val activity = requireActivity()

        val message = getString(R.string.resultDialogMessage)
        val titleCaption = getString(R.string.resultDialogTitle)
        val imgDialog = R.drawable.result_dialog_icon
        val s1 = activity.getString(R.string.resultDialogConfirm)
        val s2 = activity.getString(R.string.cancel)
        val color = R.color.resultDialogConfirmColor

        val dialogBuilder = AlertDialog.Builder(activity, ThemeIds.dialogTheme)
        val dialogBinding =
            LottieInfoBinding.inflate(LayoutInflater.from(activity))
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.detailText.text = message

        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                activity,
                color
            )
        )

        // A zero resource id means no image, so the icon view keeps its default visibility.
        if (imgDialog != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imgDialog)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, and with setCancelable(false) the dialog can only be closed
        // through confirm.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)

        dialogBinding.btnOptionalDialogConfirm.text = s1

        dialogBinding.btnOptionalDialogCancel.text = s2
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog?.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
        }

        dialogBinding.captionText.text = titleCaption
        dialogBuilder.setCancelable(false)
        val createdDialog = dialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun onConfirmClick(responseDto: IntraTransferConfirmResponseDto) {
        viewModel.cancelTransaction(
            responseDto.transactionId ?: "",
            viewModel.bankAccountDetailsLive.value?.accountNumber
                ?: ""
        )
    }

    private fun showReceiptOptionsDialog(
        imageUrl: String?,
        txText: String?
    ){
        // lateinit lets the button lambdas refer to the dialog before it exists; they can only run
        // after create() assigns it.
        lateinit var dialog: AlertDialog
        val activity = requireActivity()

        val options = arrayOf(
            getString(R.string.receiptOptionsConfirm),
            activity.getString(R.string.cancel)
        )

        val dialogBuilder = AlertDialog.Builder(activity, ThemeIds.dialogTheme)
        val b = RadioOptionBinding.inflate(LayoutInflater.from(activity))
        dialogBuilder.setView(b.root)
        // Holds the text of the currently selected option; updated by the radio listeners
        val selectedValue = Ref.ObjectRef<String>()
        // Seeds the selection with the detail text, so pressing confirm before touching a radio
        // compares against that text rather than against null.
        selectedValue.element = b.detailText.text.toString()

        // The listeners are paired crosswise (the second radio gets FirstCheckedChangeListener and
        // the first gets SecondCheckedChangeListener); both write into the same selectedValue.
        b.secondRadio.setOnCheckedChangeListener(FirstCheckedChangeListener(selectedValue,b))
        b.firstRadio.setOnCheckedChangeListener(SecondCheckedChangeListener(selectedValue,b))
        val btnOptionalDialogConfirm = (b.btnOptionalDialogConfirm)
        btnOptionalDialogConfirm.setTypeface(
            btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        btnOptionalDialogConfirm.text = options[0]
        b.btnOptionalDialogCancel.text = options[1]
        btnOptionalDialogConfirm.setDebouncedClickListener {
            // The confirm button acts on the option text held in selectedValue, so the match
            // depends on the radio labels equalling these strings exactly; any other value just
            // closes the dialog.
            when (selectedValue.element) {
                getString(R.string.copyReceiptTextOption) -> {
                    if (txText != null)
                        this@IntraBanksTransactionInvoiceFragment.activity?.let { copyText(it, txText) }
                }

                getString(R.string.shareReceiptImageOption) -> {
                    if (imageUrl != null)
                        requireActivity().shareText(getString(R.string.shareReceiptTitle),imageUrl)
                }


            }
            dialog.dismiss()
        }
        val btnOptionalDialogCancel = (b.btnOptionalDialogCancel)
        btnOptionalDialogCancel.setDebouncedClickListener {
            dialog.dismiss()
        }

        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog.show()
    }
}
