/*
 * Shows a bill-payment invoice screen driven by its view model's LiveData streams. It loads the
 * invoice image from a URL and lets the left header action share that URL as text. It also reacts
 * to confirmation, loading, dismissal and server-error events. A confirmation result shows a
 * success snackbar and calls confirmBill again, a dismissFlag of false opens a one-button result
 * dialog, and server errors open a similar dialog that can also leave the screen. Observers are
 * attached in onViewCreated, while failureEvent is re-attached in onStart, so all of them are
 * bound to the view lifecycle.
 */
package digital.neobank.features.billPaymentNew

import digital.neobank.R

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.BillPaymentNewInvoiceBinding
import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseFragment
import digital.neobank.R.color as ResIds
import digital.neobank.R.style as StyleRes

class BillPaymentNewInvoiceFragment :
    BaseFragment<BillPaymentNewViewModel, BillPaymentNewInvoiceBinding>() {
    private val screenTitleRes = R.drawable.ic_screen_title

    private val screenSubtitleRes = R.drawable.ic_screen_subtitle
    /**
     * The left header icon comes from screenTitleRes and the right one from screenSubtitleRes.
     */
    override fun getLeftIconRes() = screenTitleRes

    override fun getRightIconRes() = screenSubtitleRes
    override fun inflateBinding() = BillPaymentNewInvoiceBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // Drop observers left from earlier registrations before observing again
            failureEvent.removeObservers(requireActivity())
            // onStart can run several times for one view, after each onStop, so clearing the
            // view-lifecycle observer first keeps a single observer and each failure is handled
            // once.
            failureEvent.removeObservers(viewLifecycleOwner)
            failureEvent.observe(viewLifecycleOwner) {
                handleExceptions(it!!, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeServerErrors()

        // Only an explicit false opens the result dialog; true and null are ignored.
        viewModel.dismissFlag.observe(viewLifecycleOwner) {
            if (it == false)
                showResultDialog()

        }

        // The host must be BillPaymentNewActivity or this cast throws. hideContent runs on every
        // emission, whether the loading flag is true or false.
        viewModel.activityFlag.observe(viewLifecycleOwner) {
            val activity = activity as BillPaymentNewActivity
            activity.setLoadingVisible(it!!)
            activity.hideContent()
        }

        // The five header views share header_tint. SRC_IN replaces each drawable's colours with
        // the tint but keeps its alpha shape.
        binding.layoutHeader.imgHeaderEnd.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                ResIds.header_tint
            ), PorterDuff.Mode.SRC_IN
        )

        binding.layoutHeader.imgHeaderStart.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                ResIds.header_tint
            ), PorterDuff.Mode.SRC_IN
        )
        binding.layoutHeader.txtHeaderTitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                ResIds.header_tint
            ))
        binding.layoutHeader.txtHeaderSubtitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                ResIds.header_tint
            ))
        binding.layoutHeader.imgHeaderAction.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                ResIds.header_tint
            ), PorterDuff.Mode.SRC_IN
        )

        // Back press finishes the whole host activity instead of popping this fragment.
        registerBackPressCallback {
            val activity: Activity? = activity
            activity?.finish()
        }

        viewModel.billConfirmed.observe(viewLifecycleOwner) { result ->
            handleConfirmBillResult(result)

        }

        viewModel.invoiceImageUrl.observe(viewLifecycleOwner) { imageUrl ->

            imageUrl?.let {
                // The placeholder drawable is passed along with the URL, and the callback turns
                // the loading indicator off.
                binding.appCompatImageView4.loadUrlImageWithCallback(it, R.drawable.ic_invoice_placeholder) {
                    viewModel.showLoading(false)
                }
            }

            // Sharing is enabled on the first URL emission; later emissions leave the flag as it
            // is.
            if (!viewModel.isShareEnabled()) {
                viewModel.setShareEnabled(true)
            }

            // The click handler is re-registered on each emission, so sharing uses the latest URL.
            // When the URL is null, the click does nothing.
            setOnLeftClick {
                imageUrl?.let {
                    requireActivity().shareText(getString(R.string.invoice_share_title), it)
                }
            }

        }
    }

    private fun handleConfirmBillResult(billConfirmed: ConfirmBillResultDto) {
        showSnackbar(ResIds.snackbar_success, getString(R.string.bill_confirmed_message))

        // Null fields are sent as empty strings. For example, a null transactionKey with
        // sourceAccountNo "123" gives confirmBill("", "123", true).
        viewModel.confirmBill(
            billConfirmed.transactionKey ?: "",
            billConfirmed.sourceAccountNo ?: "",
            true
        )
    }

    /**
     * The right header action behaves like the system back button.
     */
    override fun handleRightClick() {
        val activity: Activity? = activity
        activity?.onBackPressed()
    }

    private fun observeServerErrors() {
        // Clearing the old error first means a late observer receives null instead of a stale
        // error. showServerErrorDialog ignores that null, so no dialog reopens when the view is
        // recreated.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) {
            showServerErrorDialog(it)
        }

    }

    private fun showResultDialog() {
        // The variable is declared before the builder so the confirm listener can capture it; it
        // is assigned only after create.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.result_dialog_title)
        val message = getString(R.string.result_dialog_message)
        val builder = AlertDialog.Builder(hostActivity, StyleRes.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(hostActivity, R.color.dialog_confirm_text)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_dialog_result)
        dialogBinding.imgOptionalDialog.setVisible(true)
        // The cancel button is hidden, and setCancelable(false) blocks outside taps and back, so
        // confirm is the only way to close this dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = hostActivity.getString(R.string.dialog_confirm)
        dialogBinding.btnOptionalDialogCancel.text = hostActivity.getString(R.string.dialog_cancel)
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }


    private fun showServerErrorDialog(e: GeneralServerError?) {
        // A null error, such as the one set in observeServerErrors, shows nothing.
        if (e == null) return;
        // Error code 2121 also leaves the screen when the dialog is confirmed
        val goBackOnConfirm = e.code == "2121"
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.server_error_title)
        // A missing server message leaves the message text empty.
        val message = e.message ?: ""
        val builder = AlertDialog.Builder(hostActivity, StyleRes.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(hostActivity, R.color.dialog_confirm_text)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_dialog_error)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = hostActivity.getString(R.string.dialog_confirm)
        dialogBinding.btnOptionalDialogCancel.text = hostActivity.getString(R.string.dialog_cancel)
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // For code "2121", onBackPressed runs before the dismiss; any other code only
            // dismisses the dialog.
            if (goBackOnConfirm) {
                activity?.onBackPressed()
            }
            dialog!!.dismiss()
        }
        // This button is hidden above, so this listener only matters if the button is made
        // visible.
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        // The dialog is assigned before show, so it is already set by the time any click can reach
        // the listeners' dialog!! calls.
        dialog = createdDialog
        createdDialog.show()
    }

}
