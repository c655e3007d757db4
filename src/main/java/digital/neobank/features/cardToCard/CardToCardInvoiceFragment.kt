/*
 * Drives the card-to-card invoice screen by theming the toolbar, observing LiveData on the view
 * model, and turning a transfer result into a receipt the user can view, copy, share or save.
 * Control passes from the first cards-list emission to the transfer-result observer.
 * onTransferSucceeded then subscribes to the receipt LiveData before it calls confirmTransaction.
 * onReceiptLoaded binds the toolbar's left and right clicks to that receipt. Both the system back
 * press and onBackButtonClicked leave through a deep link to the main page.
 */
package digital.neobank.features.cardToCard

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.ReceiptOptionsDialogBinding
import app.ui.binding.ScrollHeaderBinding2
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.copyToClipboard
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.shareImageToGallery
import digital.neobank.core.extentions.shareReceiptWithText
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardToCardTransferResultDto
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class CardToCardInvoiceFragment : BaseFragment<CardToCardViewModel, ScrollHeaderBinding2>() {

    private val leftIconResId: Int = R.drawable.ic_toolbar_left

    private val rightIconResId: Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): ScrollHeaderBinding2 =
        ScrollHeaderBinding2.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = leftIconResId

    override fun getRightIconRes(): Int = rightIconResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMiddleIcon(R.drawable.ic_invoice_header)
        setToolbar(getString(R.string.card_to_card_invoice_title), Gravity.RIGHT, R.color.toolbar_title)
        applyColorTheme()

        // The shared progress overlay follows progressFlag, showing while it is true and hiding
        // while it is false.
        viewModel.progressFlag.observe(viewLifecycleOwner) { isLoading ->
            baseBinding.progress.rlProgress.setVisible(isLoading)
        }

        registerBackPressCallback {
            navigateToMainPage()
        }

        // The transfer-result observer is registered only once the cards list arrives, and only
        // on its first emission.
        var resultObserverAdded = false
        // Each cards emission after the first returns early. Without the flag, every emission
        // would add another result observer, and each of them would run onTransferSucceeded and
        // confirmTransaction again.
        viewModel.getCardsLive().observe(viewLifecycleOwner) { _ ->
            if (resultObserverAdded) return@observe
            resultObserverAdded = true
            viewModel.getResultLiveData().observe(viewLifecycleOwner) { result ->
                onTransferSucceeded(result)
            }
        }

        // When there is no submit request, none of the OTP, card-info or saved-card wiring below
        // is set up.
        viewModel.getSubmitRequest()?.let { dto ->
            viewModel.getCardTransferFlag().observe(viewLifecycleOwner) { checked ->
                viewModel.requestTransferOtp(checked)
                viewModel.setProfileFlag(checked)
            }

            // Dashes are stripped, so "1234-5678" becomes "12345678". A null card number is sent
            // as an empty string.
            viewModel.fetchCardInfo(dto.sourceCardNo?.replace("-", "") ?: "")

            viewModel.getClearedLive().observe(viewLifecycleOwner) { _ ->
                if (viewModel.isMobileBankEnabled()) {
                    val sourceCardNo = dto.sourceCardNo?.replace("-", "") ?: ""
                    val cvv2 = dto.cvv2
                    // expDate is read as year then month, so "0412" gives year "04" and month
                    // "12". A non-null value shorter than four characters throws
                    // StringIndexOutOfBoundsException.
                    val year = dto.expDate?.substring(0, 2)
                    val month = dto.expDate?.substring(2, 4)

                    // CardProperties takes month before year, which is the reverse of the order
                    // they are cut from expDate.
                    viewModel.saveCardProperties(
                        CardProperties(sourceCardNo, true, cvv2, month, year)
                    )
                }
            }
        }

        // Progress emissions change the transfer-enabled state only while hasPin() is false.
        // Otherwise they are ignored.
        viewModel.getProgress().observe(viewLifecycleOwner) { enabled ->
            if (!viewModel.hasPin()) {
                viewModel.setCardTransferEnabled(enabled)
            }
        }
    }

    fun onBackButtonClicked() {
        navigateToMainPage()
    }

    /**
     * A null result is ignored, so no receipt is requested.
     */
    private fun onTransferSucceeded(result: CardToCardTransferResultDto?) {
        result ?: return

        // The receipt observer is attached before confirmTransaction so that its response is
        // received. Each call to this method adds another observer tied to the view lifecycle.
        viewModel.getProfileLiveData().observe(viewLifecycleOwner) { receipt ->
            onReceiptLoaded(receipt)
        }

        // A missing transaction id or pending text is passed as an empty string rather than null.
        viewModel.confirmTransaction(
            result.transactionId ?: "",
            viewModel.getPendingText() ?: ""
        )
    }

    private fun onReceiptLoaded(receipt: ReceiptResponse) {
        // The image loads only when the receipt has a URL. isAdded is read once, at the moment of
        // the call.
        receipt.url?.let { url ->
            requireActivity().loadImageWithLoadingView(
                url = url,
                load = isAdded,
                loadingView = baseBinding.progress.rlProgress,
                img = binding.iconImage
            )
        }

        if (!viewModel.isMobileBankActive()) {
            viewModel.setMobileBankEnabled(true)
        }

        // Both toolbar actions are assigned here, so they close over this particular receipt, and
        // a later receipt replaces them.
        setOnLeftClick {
            showReceiptDialog(
                url = receipt.url,
                textReceipt = receipt.textReceipt
            )
        }

        // Saving needs the image permission. If it is denied or the URL is null, nothing is saved
        // and no snackbar appears.
        onRightClick = {
            requestPermission(PermissionType.IMAGE) { granted ->
                if (granted) {
                    receipt.url?.let { url ->
                        requireActivity().shareImageToGallery(url)
                        showSnackbar(
                            R.color.snackbar_background,
                            getString(R.string.receipt_saved_message),
                            R.color.snackbar_text
                        )
                    }
                }
            }
        }
    }

    private fun navigateToMainPage() {
        // The main navigation graph is opened in MainActivity, with the main page destination id
        // passed as the request code and no bundle.
        requireContext().sendDeepLinkIntent(
            id = R.navigation.main_navigation,
            requestCode = R.id.mainPageDestination,
            bundle = null,
            activity = MainActivity::class.java
        )
    }

    /**
     * The back icon, middle icon, title, subtitle and right icon all get the same toolbar_tint
     * colour, with SRC_IN applied to the images.
     */
    private fun applyColorTheme() {
        val backIcon = baseBinding.toolbar.leftImg
        val tintColor = ContextCompat.getColor(requireActivity(), R.color.toolbar_tint)
        val mode = PorterDuff.Mode.SRC_IN
        backIcon.setColorFilter(tintColor, mode)
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.toolbar_tint),
            mode
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.toolbar_tint)
        )
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.toolbar_tint)
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.toolbar_tint),
            mode
        )
    }

    private fun showReceiptDialog(url: String?, textReceipt: String?) {
        // The variable is nullable because the button lambdas refer to it before create(). It is
        // assigned before show(), so the !! calls hold once a button can be clicked.
        var dialog: AlertDialog? = null
        val context: Context = requireActivity()
        val optionMessage = getString(R.string.receipt_option_confirm)
        val successTitle = context.getString(R.string.cancel)
        val messageDialog = AlertDialog.Builder(
            context,
            R.style.MaterialAlertDialog_Material3
        )
        val binding = ReceiptOptionsDialogBinding.inflate(LayoutInflater.from(context))

        messageDialog.setView(binding.root)
        // The starting selection is the detail text's label. Unless that label equals one of the
        // option strings, pressing confirm without choosing a radio only dismisses the dialog.
        var selectedSendReceiptOption = binding.detailText.text.toString()

        binding.secondRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedSendReceiptOption = binding.secondRadio.text.toString()
            }
        }

        binding.firstRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedSendReceiptOption = binding.firstRadio.text.toString()
            }
        }

        binding.btnOptionalDialogConfirm.setTypeface(
            binding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        binding.btnOptionalDialogConfirm.text = optionMessage
        binding.btnOptionalDialogCancel.text = successTitle

        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The choice is compared by its displayed label, so the radio texts must match
            // receipt_option_text or receipt_option_image exactly. The text option copies
            // textReceipt to the clipboard, and the image option shares the URL.
            if (selectedSendReceiptOption == getString(R.string.receipt_option_text)) {
                textReceipt?.let {
                    activity?.copyToClipboard(it)
                }
            } else if (selectedSendReceiptOption == getString(R.string.receipt_option_image)) {
                url?.let {
                    requireActivity().shareReceiptWithText(
                        getString(R.string.share_receipt_title),
                        it
                    )
                }
            }

            dialog!!.dismiss()
        }

        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        // Back presses and outside taps cannot close the dialog, so only the confirm and cancel
        // buttons dismiss it.
        messageDialog.setCancelable(false)
        val createdDialog: AlertDialog = messageDialog.create()
        dialog = createdDialog

        createdDialog.show()
    }
}
