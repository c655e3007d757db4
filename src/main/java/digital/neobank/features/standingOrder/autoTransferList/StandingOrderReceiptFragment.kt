/*
 * Shows the receipt of one standing-order transaction. On creation it asks the view model for the
 * details of the transaction id from the navigation arguments, then draws the receipt image once
 * restoreEvents delivers a response, while receiptLiveData toggles the progress view. Once a
 * receipt has arrived, the left toolbar icon opens a dialog to copy the receipt text or share its
 * url as text. The right icon asks for image permission and saves the shown image to the gallery.
 * Back navigation, from the toolbar or the system, goes either one step back or to the standing
 * order list.
 */
package digital.neobank.features.standingOrder.autoTransferList

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.RadioOptionBinding
import app.ui.binding.ToolbarScrollBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.copyToClipboard
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.saveToGallery
import digital.neobank.core.extentions.shareText
import digital.neobank.features.standingOrder.GenerateStandingOrderTransactionReceiptResponse
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.FirstCheckedChangeListener
import digital.neobank.platform.custom_views.SecondCheckedChangeListener
import kotlin.jvm.internal.Ref
import digital.neobank.R

class StandingOrderReceiptFragment :
    BaseFragment<StandingOrderViewModel, ToolbarScrollBinding>() {

    override fun getLeftIconRes() = R.drawable.invoice_left_icon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    /**
     * These are this screen's navigation arguments, read lazily on first access; only
     * transactionId is used.
     */
    private val viewModelLazy
            by navArgs<StandingOrderReceiptFragmentArgs>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load runs in onCreate, so it happens once per fragment instance and not again when
        // the view is recreated. An empty id skips it, so no receipt arrives and showReceipt never
        // runs.
        if (viewModelLazy.transactionId.isNotEmpty())
            viewModel.loadDetails(viewModelLazy.transactionId)
    }


    override fun inflateBinding(): ToolbarScrollBinding =
        ToolbarScrollBinding.inflate(layoutInflater)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val tv = resources.getString(R.string.invoiceToolbarTitle)
        setToolbar(tv, Gravity.RIGHT, R.color.invoiceToolbarColor)
        // System back uses the same routing as the right toolbar icon.
        registerBackPressCallback(::navigateBack)

        setMiddleIcon(R.drawable.invoice_header_icon)
        tintIcons()

        with(viewModel) {
            // Both observers use viewLifecycleOwner, so they stop with the view and are not added
            // twice when the view is recreated.
            receiptLiveData.observe(viewLifecycleOwner) {
                binding.toolbar.rlProgress.setVisible(it)
            }
            restoreEvents.observe(viewLifecycleOwner) {
                // Each response replaces the click handlers, so both icons act on the latest
                // receipt.
                showReceipt(it)
            }
        }
    }


    override fun handleRightClick() {
        navigateBack()
    }


    private fun navigateBack() {
        val topDestinationId =
            findNavController().previousBackStackEntry
                ?.destination
                ?.id
        // Pop once when coming from the expected screen, otherwise go back to the fallback destination
        if (topDestinationId == R.id.receiptSourceDestination) {
            findNavController().popBackStack()
        } else {
            // With inclusive false, the standing order list itself stays on the stack and becomes
            // the visible screen.
            findNavController().popBackStack(R.id.standingOrderListFragment, false)
        }
    }

    /**
     * The left, right and middle icons get an SRC_IN filter, which keeps their shapes but fills
     * them with one tint; both toolbar texts take the same color.
     */
    private fun tintIcons() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN
        )

        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN
        )

        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint)
        )

        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint)
        )

        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN
        )
    }


    /* -------------------- Receipt Handling -------------------- */

    private fun handleReceiptUpdate(
        receiptResponse: GenerateStandingOrderTransactionReceiptResponse?
    ) {
        // Either field may be null; the dialog still opens, and the matching option then does
        // nothing.
        showOptionsDialog(
            imagePath = receiptResponse?.url,
            receiptText = receiptResponse?.textReceipt
        )
    }


    private fun showReceipt(
        responseEvent: GenerateStandingOrderTransactionReceiptResponse
    ) {
        // With no url no image loads, yet the click handlers below are still set.
        responseEvent.url?.let {
            requireActivity().loadImageWithLoadingView(
                it,
                isAdded,
                binding.toolbar.rlProgress,
                binding.iconView
            )
        }

        onLeftClick = {
            handleReceiptUpdate(responseEvent)
        }

        onRightClick = {
            requestImagePermission(responseEvent)
        }
    }

    private fun shareReceipt(
        responseEvent: GenerateStandingOrderTransactionReceiptResponse,
        isGranted: Boolean
    ) {
        // A denied permission does nothing. The url only gates the save: the bitmap written comes
        // from iconView, not from the url.
        if (isGranted) {
            responseEvent.url?.let {
                requireActivity().saveToGallery(binding.iconView)
                showSnackbar(
                    R.color.snackbarSuccessForeground,
                    resources.getString(R.string.receiptSavedMessage),
                    R.color.snackbarSuccessBackground
                )
            }
        }
    }


    private fun requestImagePermission(
        receiptResponse: GenerateStandingOrderTransactionReceiptResponse
    ) {
        requestPermission(PermissionType.IMAGE) { isGranted ->
            shareReceipt(receiptResponse, isGranted)
        }
    }

    private fun showOptionsDialog(
        imagePath: String?,
        receiptText: String?
    ) {

        // Ref holders let the click lambdas below reach the dialog, which is created only at the
        // end of this method, and the option text, which the radio listeners change.
        val optionsDialog = Ref.ObjectRef<Dialog>()
        val context = requireActivity()
        val optionsDialogSubtitle =
            resources.getString(R.string.receiptOptionsConfirm)
        val optionsDialogTitle =
            context.getString(R.string.cancel)

        val dialogBuilder =
            AlertDialog.Builder(context, R.style.dialogTheme)
        val dialogView =
            RadioOptionBinding.inflate(
                LayoutInflater.from(context)
            )

        dialogBuilder.setView(dialogView.root)

        // The holder starts as the detail text from the dialog layout. Both radio listeners
        // receive this holder together with dialogView, and the confirm handler compares the
        // holder's value with the option strings.
        val optionsDialogText = Ref.ObjectRef<String>().apply {
            element =
                dialogView.detailText.text.toString()
        }

        dialogView.secondRadio.setOnCheckedChangeListener(
            FirstCheckedChangeListener(
                optionsDialogText,
                dialogView
            )
        )
        dialogView.firstRadio.setOnCheckedChangeListener(
            SecondCheckedChangeListener(
                optionsDialogText,
                dialogView
            )
        )

        dialogView.optionSubtitle.apply {
            setTypeface(
                typeface,
                Typeface.BOLD
            )
            text = optionsDialogSubtitle
        }

        dialogView.optionTitle.text = optionsDialogTitle

        dialogView.optionSubtitle.setDebouncedClickListener {
            // Matching is by the displayed string resources, so the holder must contain exactly
            // one of these texts for an action to run; any other value just closes the dialog.
            when (optionsDialogText.element) {

                resources.getString(R.string.copyReceiptTextOption) -> {
                    receiptText?.let {
                        activity?.let { v ->
                            v.copyToClipboard(it)
                        }
                    }
                }

                resources.getString(R.string.shareReceiptImageOption) -> {
                    imagePath?.let {
                        requireActivity().shareText(
                            it,
                            this@StandingOrderReceiptFragment.getString(R.string.shareReceiptTitle)
                        )
                    }
                }
            }

            // The !! relies on element being set before show; the listeners can fire only after
            // show, at the end of this method.
            optionsDialog.element!!.dismiss()
        }

        // optionTitle carries the cancel text, so tapping it only closes the dialog, while the
        // bold optionSubtitle acts as the confirm action.
        dialogView.optionTitle.setDebouncedClickListener {
            optionsDialog.element!!.dismiss()
        }

        // The dialog is not cancelable, so outside taps and back do not close it; only the two
        // texts above dismiss it.
        dialogBuilder.setCancelable(false)

        optionsDialog.element =
            dialogBuilder.create()

        optionsDialog.element!!.show()
    }
}
