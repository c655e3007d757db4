/*
 * Shows one direct debit mandate and offers the actions that fit its state. onViewCreated reads
 * mandateDetails and mandateSummary from the view model once, then fills the header, the property
 * group list and the merchant logo. It also sets the labels and handlers of the two buttons.
 * Confirmation dialogs share the DialogOptionalBinding layout and call rejectMandate,
 * fetchMandateById or, after a digital signature check, revokeMandate on the view model. Observers
 * on the view model's responses either pop back or move to the next destination.
 */
package digital.neobank.features.directDebit

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import app.ui.binding.CardsRecyclerBinding
import digital.neobank.databinding.DialogOptionalBinding

/**
 * Fragment backed by DirectDebitViewModel and the generic CardsRecyclerBinding layout, whose
 * first/second/fourth views are given mandate-specific roles here.
 */
class DirectDebitDetailsFragment : BaseFragment<DirectDebitViewModel, CardsRecyclerBinding>() {
    /**
     * Drawable returned as the right toolbar icon by getRightIconRes.
     */
    private val themeResId = R.drawable.ic_toolbar_right
    /**
     * Assigned in onViewCreated before the RecyclerView is set up, so it must not be read earlier.
     */
    lateinit var adapter: DirectDebitPropertyGroupAdapter

    override fun inflateBinding() = CardsRecyclerBinding.inflate(layoutInflater)

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_toolbar_left
    }

    override fun getRightIconRes(): Int {
        return themeResId
    }

    /**
     * All screen state comes from the view model values read here; nothing below re-reads them
     * when they change, except inside the dialog and observer callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.direct_debit_details)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_title)

        adapter = DirectDebitPropertyGroupAdapter()
        binding.recyclerView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property, assigning it to itself.
            adapter = this@DirectDebitDetailsFragment.adapter
        }

        // Read once as a snapshot, not observed, so later updates to mandateDetails do not redraw
        // this screen.
        val mandateDetails = viewModel.mandateDetails.value
        // The left info icon and its click handler are offered only when both the title and
        // description exist; if either is null the icon stays hidden.
        if (mandateDetails?.infoSectionTitle != null && mandateDetails.infoSectionDescription != null) {
            showLeftImageVisible()
            showLeftImage()
            setOnLeftClick {
                showInfoDialog(mandateDetails.infoSectionTitle, mandateDetails.infoSectionDescription)
            }
        } else {
            hideLeftImage()
            hideLeftImage()
        }

        // A null mandateDetails yields false, so the processing card is hidden and both buttons
        // stay usable in the pending branch.
        val isProcessing = mandateDetails?.signingStatus == SigningStatus.PROCESSING
        binding.firstCard.setVisible(isProcessing)

        // The description text and the processing card are mutually exclusive. Example:
        // signingStatus PROCESSING makes firstCard visible and hides firstText. Any other status
        // with a non-null description shows firstText.
        if (binding.firstCard.visibility == View.VISIBLE) {
            binding.firstText.setVisible(false)
        } else {
            binding.firstText.setVisible(mandateDetails?.description != null)
        }

        binding.firstText.text = mandateDetails?.description
        binding.fourthText.text = mandateDetails?.merchantName

        // When propertyGroups is null the adapter keeps whatever it was constructed with.
        mandateDetails?.propertyGroups?.let { adapter.updateGroups(it) }
        binding.imageView.loadUrlImageWithCallback(mandateDetails?.merchantLogoUrl)

        val summary = viewModel.mandateSummary.value
        // Pending mandates get a cancel button and a continue button; the pending state is taken
        // from the summary, not from mandateDetails.
        if (summary?.status == MandateStatus.PENDING) {
            binding.firstButton.text = getString(R.string.pending_mandate_cancel)
            binding.secondButton.text = getString(R.string.continue_request)

            // While signing is processing, cancelling is hidden and continuing is disabled, so
            // neither action can start mid-process.
            if (isProcessing) {
                binding.firstButton.setVisible(false)
                binding.secondButton.setButtonEnabled(false)
            } else {
                binding.firstButton.setVisible(true)
                binding.secondButton.setButtonEnabled(true)
            }

            binding.firstButton.setOnDebouncedClickListener { showRevokeDialog() }
            // Continue does not revoke directly; it first checks the user's digital signature
            // status in observeCancelState.
            binding.secondButton.setOnDebouncedClickListener { observeCancelState() }
        }

        // This check uses mandateDetails.status. If both this and the pending branch match, this
        // block runs second, so its labels and click handlers replace the pending ones.
        if (mandateDetails?.status == MandateStatus.SIGNED) {
            binding.firstButton.text = getString(R.string.signed_mandate_cancel)
            binding.secondButton.text = getString(R.string.direct_debit_transactions)
            binding.secondButton.setButtonEnabled(true)
            binding.firstButton.setOnDebouncedClickListener { showCancelRequestDialog() }
            binding.secondButton.setOnDebouncedClickListener {
                findNavController().navigateSafely(
                    DirectDebitNavigation.getTransactionsAction()
                )
            }
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added on the next onViewCreated.
        viewModel.revokeContractResponse.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.rejectMandateResponse.observe(viewLifecycleOwner, {
            findNavController().popBackStack()
        })
        // Any emission of mandateDigest moves on to the next details destination via
        // navigateSafely.
        viewModel.mandateDigest.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(
                DirectDebitDetailsDirections.detailsDirections()
            )
        }
    }

    /**
     * Shown when the digital signature is not issued; the message comes from the resolved status,
     * and confirm leads into the digital signature flow.
     */
    private fun showErrorDialog(message: String?) {
        // The click lambdas capture this variable and use !!. That works because it is assigned by
        // create() before show(), so no button can be clicked while it is still null.
        var dialog: AlertDialog? = null
        val dialogMsg = getString(R.string.digital_signature)
        val dialogIcon = R.drawable.ic_dialog_signature
        val confirmText = getString(R.string.digital_signature)
        val dialogTitle = requireActivity().getString(R.string.cancel)
        val close = R.color.dialog_confirm_text
        val dialogBuilder = AlertDialog.Builder(
            requireActivity(), R.style.AlertDialogTheme
        )
        val dialogBinding = DialogOptionalBinding.inflate(requireActivity().layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = dialogMsg
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(), close
            )
        )
        // Guards against a zero resource id; the image view is shown only when an icon is actually
        // set.
        if (dialogIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = dialogTitle
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener(action = {
                dialog!!.dismiss()
                navigator.openDigitalSignature("")
            }
        )
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener(action = { dialog!!.dismiss() }
        )
        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancelable, so the dialog can only be closed through its buttons, which always run
        // their handlers.
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog?.show()
    }

    /**
     * Info dialog for the left toolbar icon; both buttons only dismiss it.
     */
    private fun showInfoDialog(title: String?, description: String?) {
        var dialog: AlertDialog? = null
        val dialogIcon = R.drawable.ic_dialog_info
        val confirmText = getString(R.string.info_dialog_button)
        val dialogTitle = getString(R.string.info_dialog_button)
        val close = R.color.dialog_confirm_text
        val dialogBuilder = AlertDialog.Builder(
            requireActivity(), R.style.AlertDialogTheme
        )
        val dialogBinding = DialogOptionalBinding.inflate(requireActivity().layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(), close
            )
        )
        if (dialogIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The info dialog only offers the confirm button
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        // The cancel label is still set although the button was hidden above.
        dialogBinding.btnOptionalDialogCancel.text = dialogTitle
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener(action = { dialog!!.dismiss() }
        )
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener(action = { dialog!!.dismiss() }
        )
        dialogBinding.txtOptionalDialogMessage.text = description
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog?.show()
    }

    /**
     * Confirmation for cancelling a signed mandate.
     */
    private fun showCancelRequestDialog() {
        var dialog: AlertDialog? = null
        val dialogMsg = getString(R.string.signed_mandate_cancel)
        val dialogCaption = getString(R.string.signed_mandate_cancel_message)
        val dialogIcon = R.drawable.ic_dialog_warning
        val confirmText = getString(R.string.confirm)
        val dialogTitle = requireActivity().getString(R.string.cancel)
        val close = R.color.dialog_confirm_text
        val dialogBuilder = AlertDialog.Builder(
            requireActivity(), R.style.AlertDialogTheme
        )
        val dialogBinding = DialogOptionalBinding.inflate(requireActivity().layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = dialogMsg
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(), close
            )
        )
        if (dialogIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = dialogTitle
        // Confirm calls fetchMandateById with the summary id, falling back to 0L when the summary
        // or its id is missing, then dismisses.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener(action = {
                val summary = viewModel.mandateSummary.value
                viewModel.fetchMandateById(summary?.id ?: 0L)
                dialog!!.dismiss()
            }
        )
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener(action = { dialog!!.dismiss() }
        )
        dialogBinding.txtOptionalDialogMessage.text = dialogCaption
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog?.show()
    }

    /**
     * Confirmation for cancelling a pending mandate. The resulting rejectMandateResponse emission
     * is what pops this screen, via the observer in onViewCreated.
     */
    private fun showRevokeDialog() {
        var dialog: AlertDialog? = null
        val dialogMsg = getString(R.string.pending_mandate_cancel)
        val dialogCaption = getString(R.string.pending_mandate_cancel_message)
        val dialogIcon = R.drawable.ic_dialog_warning
        val confirmText = getString(R.string.confirm)
        val dialogTitle = requireActivity().getString(R.string.cancel)
        val close = R.color.dialog_confirm_text
        val dialogBuilder = AlertDialog.Builder(
            requireActivity(), R.style.AlertDialogTheme
        )
        val dialogBinding = DialogOptionalBinding.inflate(requireActivity().layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = dialogMsg
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(), close
            )
        )
        if (dialogIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = dialogTitle
        // Falls back to id 0 when no summary is loaded.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener(action = {
                val summary = viewModel.mandateSummary.value
                viewModel.rejectMandate(summary?.id ?: 0)
                dialog!!.dismiss()
            }
        )
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener(action = { dialog!!.dismiss() }
        )
        dialogBinding.txtOptionalDialogMessage.text = dialogCaption
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog?.show()
    }

    /**
     * Requests the latest signature, then reacts to lastDigitalSignatureResponse. Each emission is
     * resolved into a request status and a status model by DigitalSignatureVerifier.
     */
    private fun observeCancelState() {
        viewModel.fetchLastSignature()
        viewModel.lastDigitalSignatureResponse.observe(viewLifecycleOwner) { response ->
            val (requestStatus, statusModel) =
                DigitalSignatureVerifier.resolveStatus(requireContext(), response)

            // Sign only once the user's digital signature has been issued
            if (requestStatus == UserDigitalSignatureRequestStatus.ISSUED)
                // Revokes only with an issued signature; any other status shows the error dialog
                // with that status's description instead.
                viewModel.revokeMandate(viewModel.mandateSummary.value?.id ?: 0)
            else showErrorDialog(statusModel.description)
        }
    }
}
