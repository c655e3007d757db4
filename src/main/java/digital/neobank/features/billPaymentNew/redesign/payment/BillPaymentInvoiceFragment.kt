/*
 * Shows a bill-payment invoice image fetched through the shared BillPaymentViewModel, and lets the
 * user share its URL or leave the flow. onViewCreated reads two ids from the navigation arguments,
 * requests the invoice, and subscribes to the image URL, payable flag and server-error LiveData;
 * onStart rebinds the failure observer to the view lifecycle. Each image URL is loaded into the
 * invoice image and becomes the text the toolbar action shares. A false payable flag or any server
 * error opens showTextDialog, and the close button runs navigateAwayIfNeeded, which pops the back
 * stack depending on the current destination.
 */
package digital.neobank.features.billPaymentNew.redesign.payment

import digital.neobank.R

import resources.ResIds
import resources.ThemeRes
import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.extractor.L_2
import digital.neobank.databinding.FragmentBillPaymentInvoiceBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.loadUrl
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.platform.BaseFragment

class BillPaymentInvoiceFragment : BaseFragment<BillPaymentViewModel, FragmentBillPaymentInvoiceBinding>() {

    override val titleRes = R.string.billInvoiceHeader
    override val subtitleRes = R.string.billPaymentHeader

    override fun inflateBinding(): FragmentBillPaymentInvoiceBinding =
        FragmentBillPaymentInvoiceBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        // Each removeObservers call drops every failure observer tied to that owner, including any
        // registered against the activity, so only the view-lifecycle observer added next reacts
        // here and a repeated onStart does not stack duplicates.
        viewModel.failure.removeObservers(requireActivity())
        viewModel.failure.removeObservers(this)
        viewModel.failure.removeObservers(viewLifecycleOwner)
        viewModel.failure.observe(viewLifecycleOwner) { handleFailure(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toggleBackIcon(getString(R.string.billInvoiceTitle), 5, R.color.invoiceToolbarColor)
        observeInvoiceState()

        // Without arguments both ids fall back to empty strings, so getInvoice is still called
        // once per view creation.
        val paymentInstanceId = arguments?.let { BillPaymentInvoiceFragmentArgs.fromBundle(it).paymentInstanceId }
        val userInvoiceId = arguments?.let { BillPaymentInvoiceFragmentArgs.fromBundle(it).userInvoiceId }
        viewModel.getInvoice(paymentInstanceId ?: "", userInvoiceId ?: "")
        applyIconTint()

        setOnCloseClickListener {
            navigateAwayIfNeeded()
        }

        // A null URL skips the image load, and the toolbar action then shares nothing.
        viewModel.invoiceImageUrl.observe(viewLifecycleOwner) { handleInvoiceLoadedEvent(it) }
        // Only an explicit false opens the confirm dialog; null and true are ignored.
        viewModel.isInvoicePayable.observe(viewLifecycleOwner) { handleDialogFlag(it) }

    }

    private fun applyIconTint() {
        // SRC_IN keeps each icon's shape and replaces its colour, so all three action icons and
        // the first two labels share one tint.
        binding.layoutInvoiceActions.imgFirstAction.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.invoiceIconTint), PorterDuff.Mode.SRC_IN)
        binding.layoutInvoiceActions.imgSecondAction.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.invoiceIconTint), PorterDuff.Mode.SRC_IN)
        binding.layoutInvoiceActions.txtFirstAction.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceIconTint))
        binding.layoutInvoiceActions.txtSecondAction.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceIconTint))
        binding.layoutInvoiceActions.imgThirdAction.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.invoiceIconTint), PorterDuff.Mode.SRC_IN)
    }


    private fun observeInvoiceState() {
        viewModel.serverError.r(null)
        // A null error emission is ignored by handleServerError.
        viewModel.serverError.observe(viewLifecycleOwner) { handleServerError(it) }
    }

    private fun handleInvoiceLoadedEvent(tag: String?) {
                loadImage(tag)
                // The flag is set on the first emission, even for a null URL, and stays true
                // afterwards.
                if (!viewModel.isInvoiceLoaded) {
                    viewModel.isInvoiceLoaded = true
                }

                // The listener is replaced on every emission, so sharing always uses the latest
                // URL.
                setToolbarActionListener {
                    showMessage(tag)
                }
    }

    /**
     * The positive button only dismisses, and the no-op negative callback belongs to a button
     * showTextDialog hides.
     */
    private fun showConfirmDialog() {
        showTextDialog(
            title = getString(R.string.invoiceDialogTitle),
            message = getString(R.string.invoiceDialogMessage),
            iconRes = R.drawable.warning_dialog_icon,
            onPositiveButtonClicked = { dialog -> dialog?.dismiss() },
            onNegativeButtonClicked = {}
        )
    }

    // Single-button dialog: the cancel button is created but kept hidden.
    private fun showTextDialog(
        title: String,
        message: String,
        iconRes: Int,
        onPositiveButtonClicked: (Dialog?) -> Unit,
        onNegativeButtonClicked: (Dialog?) -> Unit
    ) {
        // The click lambdas below capture this variable rather than its current null value, and it
        // is assigned before show, so any click receives the created dialog.
        var dialog: Dialog? = null
        val activity = requireActivity()
        val confirmTitle = activity.getString(R.string.dialogConfirm)
        val cancelTitle = activity.getString(R.string.dialogCancel)
        val builder = AlertDialog.Builder(activity, ThemeRes.optionalDialogTheme)
        val dialogBinding: OptionalDialogBinding = L_2.g(activity, "inflate(...)")
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialogConfirmText)
        )
        // With iconRes 0 no image is set and the icon keeps its layout visibility.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onPositiveButtonClicked(dialog)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            onNegativeButtonClicked(dialog)
        }
        val createdDialog = L_2.e(
            dialogBinding.txtOptionalDialogMessage, message, builder, false, "create(...)"
        )
        dialog = createdDialog
        createdDialog.show()
    }


    /**
     * Both branches build the same error dialog, using the server message or empty text. Its
     * positive button pops one entry when the nav controller's entry is pricePlanFragment, then
     * dismisses.
     */
    private fun handleServerError(it: GeneralServerError?) {
        if (it != null) {
            if (it.code == "2121") {
                showTextDialog(
                    title = getString(R.string.serverErrorTitle),
                    message = it.message ?: "",
                    iconRes = R.drawable.error_dialog_icon,
                    onPositiveButtonClicked = { dialog ->
                        val navEntry = findNavController().Q()
                        if (navEntry?.destination?.id == R.id.pricePlanFragment) {
                            findNavController().popBackStack()
                        }
                        dialog!!.dismiss()
                    },
                    onNegativeButtonClicked = { dialog ->
                        dialog!!.dismiss()
                    }
                )
            } else {
                showTextDialog(
                    title = getString(R.string.serverErrorTitle),
                    message = it.message ?: "",
                    iconRes = R.drawable.error_dialog_icon,
                    onPositiveButtonClicked = { dialog ->
                        val navEntry = findNavController().Q()
                        if (navEntry?.destination?.id == R.id.pricePlanFragment) {
                            findNavController().popBackStack()
                        }
                        dialog!!.dismiss()
                    },
                    onNegativeButtonClicked = { dialog ->
                        dialog!!.dismiss()
                    }
                )
            }
        }
    }
    /**
     * Failures are passed on to the base class's handleExceptions with false as the second
     * argument.
     */
    private fun handleFailure(failure: Failure?) {
        showFailureMessage(failure!!)
    }


    private fun showFailureMessage(failure: Failure) {
        handleExceptions(failure, false)

    }

    /**
     * For example, from invoiceOriginDestination it pops back to invoiceReturnDestination and
     * keeps that entry (inclusive false). If neither destination matches, close does nothing.
     */
    private fun navigateAwayIfNeeded() {
        val navEntry = findNavController().Q()
        if (navEntry?.destination?.id == R.id.invoiceOriginDestination) {
            findNavController().popBackStack(R.id.invoiceReturnDestination, false)
        }
        // The back stack may have changed above, so the current entry is read again.
        val currentEntry = findNavController().Q()
        if (currentEntry?.destination?.id == R.id.pricePlanFragment) {
            findNavController().popBackStack()
        }
    }

    /**
     * Back is delegated to the host activity instead of this fragment's nav controller.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * This is the image-load callback: it clears the view model's loading flag whatever the loader
     * reports.
     */
    private fun resetLoading(isLastPage: Boolean) {
        viewModel.setLoading(false)
    }


    private fun loadImage(barcodeUrl: String?) {
        val binding = (binding as FragmentBillPaymentInvoiceBinding)
        // A null URL loads nothing, so the placeholder is not shown either.
        if (barcodeUrl != null) {
            binding.appCompatImageView4.loadUrl(barcodeUrl, R.drawable.invoice_image_placeholder) {
                resetLoading(it)
            }
        }
    }

    private fun showMessage(
        message: String?
    ) {
        // A null message shares nothing. Otherwise the text goes to shareText under the invoice
        // share title.
        message?.let {
            requireActivity().shareText(getString(R.string.invoiceShareTitle), it)
        }
    }

    private fun handleDialogFlag(tag: Boolean?) {
        if (tag != null) {
            if (tag == false) {
                showConfirmDialog()
            }
        }
    }

}
