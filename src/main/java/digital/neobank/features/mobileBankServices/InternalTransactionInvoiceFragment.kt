/*
 * Shows the receipt of a finished mobile bank transaction and lets the user save it as an image or
 * share it. onViewCreated styles the toolbar and subscribes to several view-model streams. Three
 * transaction-result streams each ask the view model to load a receipt for the transaction id and
 * the current account number. Each ReceiptResponse that arrives on accountDetailLiveData is drawn
 * and bound to the toolbar's left (save) and right (share) buttons. Pressing back goes to the main
 * page through a deep link.
 */
package digital.neobank.features.mobileBankServices

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.binding.NestedScrollViewBinding
import digital.neobank.databinding.ReceiptOptionsDialogBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadImageWithLoadingView as loadReceiptImage
import digital.neobank.core.extentions.downloadFile as saveImageFromUrl
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InternalTransactionInvoiceFragment :
    BaseFragment<MobileBankServicesViewModel, NestedScrollViewBinding>() {

    override fun inflateBinding() = NestedScrollViewBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = R.drawable.ic_download_recipt_sm

    override fun getRightIconRes(): Int = R.drawable.ic_share_light_sm

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_invoice_purchase), Gravity.RIGHT, R.color.white)
        applyThemeColors()
        // Back does not pop to the previous screen. It always goes to the main page destination.
        registerBackPressCallback {
            openMainActivity()
        }
        setMiddleIcon(R.drawable.mb_invoice_icon)

        viewModel.loading.observe(this@InternalTransactionInvoiceFragment.viewLifecycleOwner) {
            setProgressVisible(it)
        }
        viewModel.accountDetailLiveData.observe(this@InternalTransactionInvoiceFragment.viewLifecycleOwner) {
            loadInvoice(it)
        }
        viewModel.transactionResultLiveData.observe(this@InternalTransactionInvoiceFragment.viewLifecycleOwner) {
            submitTransactionId(it)
        }
        viewModel.bankAccountsListLiveData.observe(this@InternalTransactionInvoiceFragment.viewLifecycleOwner) {
            confirmTransactionC(it)
        }
        viewModel.clearAccountDetails()
        // When biometrics are off, the Satna flag is switched on. Otherwise the flag is left
        // unchanged.
        if (!viewModel.isBiometricEnabled()) viewModel.setSatnaEnabled(true)
        viewModel.pinCheckLiveData.observe(
            this@InternalTransactionInvoiceFragment.viewLifecycleOwner
        ) {
            confirmTransactionD(it)
        }
    }

    private fun openMainActivity() {
        requireContext().sendDeepLinkIntent(
            R.navigation.nav_graph,
            R.id.mainPageDestination, null, MainActivity::class.java
        )
    }

    private fun setProgressVisible(b: Boolean) {
        binding.toolbar.rlProgress.setVisible(b)
    }

    private fun loadInvoice(response: ReceiptResponse) {
        // A receipt with no URL loads no image, but the two toolbar buttons are still bound below.
        response.url?.let { u ->
            requireActivity().loadReceiptImage(u, isAdded, binding.toolbar.rlProgress, binding.bannerImage)
        }
        // The buttons are bound again for every receipt that arrives, so they always act on the
        // latest response.
        setOnLeftClick {requestPermission(
            PermissionType.IMAGE
        ) { isGranted -> saveReceiptIfGranted(response, isGranted) }
        }
        onRightClick = { showShareDialog(response) }
    }


    /**
     * Nothing happens when permission is denied or the receipt has no URL. The success snackbar
     * appears only after a download has been started.
     */
    private fun saveReceiptIfGranted(response: ReceiptResponse, isGranted: Boolean) {
        if (isGranted) {
            response.url?.let {
                requireActivity().saveImageFromUrl(it)
                showSnackbar(
                    R.color.success_snackbar_background,
                    getString(R.string.str_success_download),
                    R.color.success_snackbar_text
                )
            }
        }
    }

    private fun showShareDialog(response: ReceiptResponse) {
        showOptionsDialog(response.url, response.textReceipt)
    }

    /**
     * Null results are ignored. A missing transaction id is sent as an empty string, and the
     * account number is blank when no account is loaded.
     */
    private fun submitTransactionId(it: TransactionConfrimResultDto?) {
        it?.let {
            viewModel.loadReceipt(
                it.transactionId ?: "", currentAccountNumber()
            )
        }
    }

    /**
     * Same receipt request as submitTransactionId, but driven by bankAccountsListLiveData.
     */
    private fun confirmTransactionC(it: TransactionConfrimResultDto?) {
        it?.let {
            viewModel.loadReceipt(it.transactionId ?: "", currentAccountNumber())
        }
    }

    /**
     * Same receipt request again, this time driven by the PIN-check stream.
     */
    private fun confirmTransactionD(it: TransactionConfrimResultDto?) {
        it?.let {
            viewModel.loadReceipt(it.transactionId ?: "", currentAccountNumber())
        }
    }

    /**
     * Gives all five toolbar views the same toolbar_tint colour: both side icons, the title, the
     * subtitle and the middle icon.
     */
    private fun applyThemeColors() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.toolbar_tint
            ), PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.toolbar_tint
            ), PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.toolbar_tint
            )
        )
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.toolbar_tint
            )
        )
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.toolbar_tint
            ), PorterDuff.Mode.SRC_IN
        )
    }


    private fun showOptionsDialog(link: String?, subject:String?) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val shareOptionPdf = getString(R.string.str_share)
        val shareOptionText = context.getString(R.string.txt_share_text_receipt)
        val dialogBuilder = AlertDialog.Builder(context, R.style.DialogTheme)
        val dialogView =
            ReceiptOptionsDialogBinding.inflate(LayoutInflater.from(context))
        dialogBuilder.setView(dialogView.root)

        // Label of the share option currently picked by the user
        var selectedOption: String = dialogView.detailText.text.toString()

        dialogView.secondRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedOption = dialogView.secondRadio.text.toString()
        }

        dialogView.firstRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedOption = dialogView.firstRadio.text.toString()
        }

        dialogView.btnOptionalDialogConfirm.setTypeface(
            dialogView.btnOptionalDialogConfirm.typeface,
            android.graphics.Typeface.BOLD
        )

        dialogView.btnOptionalDialogConfirm.text = shareOptionPdf
        dialogView.btnOptionalDialogCancel.text = shareOptionText

        // The choice is found by comparing the selected radio label with localized strings. The
        // text option shares textReceipt, and the link option shares the URL under the link_share
        // title. Any other label shares nothing, but the dialog is dismissed in every case.
        dialogView.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            when (selectedOption) {
                getString(R.string.str_text_receipt_link) -> {
                    subject?.let {
                        activity?.shareText(it)
                    }
                }

                getString(R.string.share_link_subject) -> {
                    link?.let { requireActivity().shareText(it, getString(R.string.link_share)) }
                }
            }
            // dialog is assigned before show() is called, so it is already set by the time any
            // button can be clicked.
            dialog!!.dismiss()
        }
        dialogView.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Returns an empty string when no bank account value is loaded yet, or when its account number
     * is null.
     */
    private fun currentAccountNumber(): String =
        viewModel.bankAccountsLiveData.value?.accountNumber ?: ""

}
