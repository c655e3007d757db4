/*
 * Shows one transaction receipt taken from the navigation arguments. When the receipt has an image
 * URL, the image loads into the view behind a progress indicator, and the right toolbar icon saves
 * that image once permission is granted. The left icon opens a modal dialog where the user picks
 * between sharing the text receipt and sharing the image URL. A holder shared by the radio
 * listeners and the confirm click carries the choice between them. Bottom navigation stays hidden
 * while this screen is resumed.
 */
package digital.neobank.features.accountTransactions

import digital.neobank.R

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.AccountTransactionInvoiceBinding
import app.ui.binding.RadioOptionBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.downloadFile as downloadImage
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.shareText
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.FirstCheckedChangeListener
import digital.neobank.platform.custom_views.SecondCheckedChangeListener
import kotlin.jvm.internal.Ref

class AccountTransactionInvoiceFragment  : BaseFragment<AccountTransactionFilterViewModel,AccountTransactionInvoiceBinding>(){

    override fun getLeftIconRes() = R.drawable.img_aceptar

    override fun getRightIconRes() = R.drawable.img_download

    /**
     * Runs on every resume, so the bar is hidden again after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setBottomNavVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMiddleIcon(R.drawable.img_logofacility)
        setToolbar(getString(R.string.invoiceToolbarTitle), Gravity.RIGHT, R.color.toolbarTitleColor)
        tintReceiptIcons()

        // Null when there are no arguments. The share dialog still opens in that case, but its
        // share actions do nothing because both values are null.
        val receipt = arguments?.let {
            AccountTransactionInvoiceFragmentArgs.fromBundle(it).response
        }

        setOnLeftClick {
            showShareOptionsDialog(receipt?.url, receipt?.textReceipt)
        }

        // The image load and the right-click handler are set only when a URL exists. Without one,
        // the right icon has no action assigned here.
        receipt?.url?.let { imgUrl ->
            requireActivity().loadImageWithLoadingView(
                imgUrl,
                isAdded,
                binding.toolbarInclude.rlProgress,
                binding.imgAccountTransactionReceipt
            )

            // Permission is requested at click time. If it is denied, nothing happens and no
            // message is shown.
            onRightClick = {
                requestPermission(PermissionType.IMAGE) { isGranted ->
                    if (isGranted) {
                        requireActivity().downloadImage(imgUrl)
                        showSnackbar(
                            R.color.snackbarBackground,
                            getString(R.string.imageSavedMessage),
                            R.color.snackbarText
                        )
                    }
                }
            }
        }
    }

    override fun inflateBinding() = AccountTransactionInvoiceBinding.inflate(layoutInflater)

    /**
     * Applies the one tint colour to the header, the amount icon, label and text, and the
     * watermark.
     */
    private fun tintReceiptIcons() = with(requireViewBinding().scrollView) {
        val iconTint = ContextCompat.getColor(requireActivity(),R.color.receiptIconTint)
        header.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        amountIcon.setColorFilter(
            ContextCompat.getColor(requireActivity(),R.color.receiptIconTint),
            PorterDuff.Mode.SRC_IN
        )
        amountLabel.setTextColor(ContextCompat.getColor(requireActivity(),R.color.receiptIconTint))
        amountText.setTextColor(ContextCompat.getColor(requireActivity(),R.color.receiptIconTint))
        watermark.setColorFilter(ContextCompat.getColor(requireActivity(),R.color.receiptIconTint),PorterDuff.Mode.SRC_IN)
    }

    /**
     * The first parameter is the receipt image URL and the second is the text receipt; either may
     * be null.
     */
    private fun showShareOptionsDialog(imgUrlSec: String?, textReceipt: String?) {

        val optionsSubtitle = getString(R.string.shareDialogConfirm)
        val imageOption = getString(R.string.shareDialogCancel)

        val dialogBinding: RadioOptionBinding
        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.optionsDialogTheme)
            .apply {

                val layoutInflater = LayoutInflater.from(requireActivity())
                dialogBinding = RadioOptionBinding.inflate(layoutInflater)
                setView(dialogBinding.root)
            }

        // The mutable holder lets the radio listeners update the choice that the confirm click
        // reads later. It starts with the text of detailText.
        val selectedProduct = Ref.ObjectRef<String>()
        selectedProduct.element = dialogBinding.detailText.text.toString()

        dialogBinding.secondRadio.setOnCheckedChangeListener(
            FirstCheckedChangeListener(
                selectedProduct,
                dialogBinding
            )
        )
        dialogBinding.firstRadio.setOnCheckedChangeListener(
            SecondCheckedChangeListener(
                selectedProduct,
                dialogBinding
            )
        )

        dialogBinding.optionSubtitle.apply {
            setTypeface(typeface, Typeface.BOLD)
            text = optionsSubtitle
        }
        dialogBinding.optionTitle.text = imageOption

        // lateinit because the click lambdas capture dialog before create() assigns it. Clicks can
        // only arrive after show(), when it is set.
        lateinit var dialog: AlertDialog

        // The choice is matched against localized option labels. If it matches neither, the dialog
        // just closes without sharing.
        dialogBinding.optionSubtitle.setOnDebouncedClickListener {
            if (selectedProduct.element == getString(R.string.receiptTextOption)) {
                textReceipt?.let {
                    activity?.shareText(it)
                }
            } else if (selectedProduct.element == getString(R.string.receiptImageOption)) {
                // This branch shares the URL string as text with a title, not the image file.
                imgUrlSec?.let {
                    requireActivity().shareText(
                        it,
                        getString(R.string.shareReceiptTitle)
                    )
                }
            }
            dialog.dismiss()
        }
        dialogBinding.optionTitle.setOnDebouncedClickListener {
            dialog.dismiss()
        }

        // Back presses and outside touches cannot close the dialog; only the two option views
        // dismiss it.
        dialogBuilder.setCancelable(false)

        dialog = dialogBuilder.create()
        dialog.show()
    }
}
