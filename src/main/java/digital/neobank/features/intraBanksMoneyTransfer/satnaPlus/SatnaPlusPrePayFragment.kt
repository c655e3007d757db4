/*
 * Shows a pre-payment summary for a SATNA-plus transfer, lets the user pick or view a transaction
 * reason, then submits the transfer and routes to the next screen. View model LiveData feeds the
 * binding: the reason list, details, bank list, creation result and server errors. The fragment
 * keeps the chosen reason code, hint and description in its own fields, and the submit methods
 * read them later. Intra flow holds when the host activity's intent carries "EXTRA_INTRA_STATE".
 * That switch controls the header icon, the reason field's visibility, confirm enabling, and
 * whether the reason code is copied into the submitted details. After creation, onSatnaCreated
 * either navigates to a document step or asks for permission and may open a face-video picker,
 * whose result leads to another destination.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InputScreenBinding
import app.ui.binding.CheckoutBinding
import app.ui.binding.CheckoutBinding3
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.core.util.findBankLogoByShebaNumber
import digital.neobank.core.util.findBankNameByShebaNumber
import digital.neobank.core.util.normalizeNumber
import digital.neobank.features.intraBanksMoneyTransfer.CreateSatnaPlusResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import digital.neobank.databinding.DialogOptionalBinding

class SatnaPlusPrePayFragment : BaseFragment<IntraBankTransferViewModel, CheckoutBinding>() {

    /**
     * True when the reason list has exactly one entry; tapping the reason field then shows that
     * entry's hint instead of opening the picker.
     */
    private var hasSingleReason = false
    /**
     * Reason code copied into the details on an intra submit; it stays empty until a single reason
     * arrives or the user confirms a choice in the picker.
     */
    private var selectedCode = ""
    private var hintMessage = ""
    /**
     * Filled only when the user confirms a reason in the picker; a non-empty value makes
     * submitOrProceed show a confirmation dialog before submitting.
     */
    private var description = ""
    private var infoDialog: AlertDialog? = null
    private var reasonDialog: AlertDialog? = null
    /**
     * Set only when the list size is not one, so the picker works from the multi-entry list;
     * showReasonPicker returns at once while this is empty.
     */
    private var reasons: List<GeneralTransactionReasonsDto> = emptyList()

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_chevron_left_3
    override fun inflateBinding() = CheckoutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the view exists, so the bank lookup for the destination IBAN
        // starts as early as possible in the intra flow.
        if (isIntraFlow()) viewModel.loadBankByIban(viewModel.getDestinationIban())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.satna_plus_title), Gravity.RIGHT, R.color.toolbar_header_tint)
        bindHeaderIcon()
        observeDetails()
        setupReasonFieldListeners()
        updateReasonFieldsEnabled()
        // The layout's Continue and Select are the face photo confirmation's; this screen uses neither.
        CheckoutBinding3.bind(binding.root).run { actionButton.setVisible(false); optInCheckBox.setVisible(false) }
        observeBankAccount()
        observeSatnaPlusDetails()
        observeErrors()
    }
    override fun onResume() {
        super.onResume()
        // Re-checks the confirm state when the screen returns, because the reason text decides it
        // in the intra flow.
        binding.confirmButton.setEnabledSelected(isConfirmEnabled())
    }

    override fun onStart() {
        super.onStart()
        // Failure observers registered under the activity or this fragment are removed first, so
        // only one observer tied to the view lifecycle handles each failure even when onStart runs
        // again.
        viewModel.failureEvent.apply {
            removeObservers(requireActivity())
            removeObservers(this@SatnaPlusPrePayFragment)
            observe(viewLifecycleOwner) { handleExceptions(it!!, false) }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    // region Observers
    private fun observeBankAccount() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Each event from the host activity repeats the bank lookup for the destination IBAN,
            // but only in the intra flow.
            if (isIntraFlow()) viewModel.loadBankByIban(viewModel.getDestinationIban())
        }
    }

    private fun bindHeaderIcon() {
        // Outside the intra flow the icon is hidden and given resource 0, which clears any image.
        baseBinding.toolbar.leftImg.apply { setVisible(isIntraFlow()) }.setImageResource(if (isIntraFlow()) R.drawable.ic_satna_popup else 0)
        setOnLeftClick { findNavController().navigateSafely(R.id.toolbar_left_destination) }
    }

    private fun observeDetails() {
        viewModel.generalTransactionReasonList.observe(viewLifecycleOwner) { list ->
            hasSingleReason = list.size == 1
            // A one-entry list fills the hint, code, flags and field text at once; for example, a
            // three-entry list only lands in reasons and the user must pick from the dialog.
            if (list.size == 1) {
                if (list[0] != null) {
                    hintMessage = list[0].hintMessage ?: ""
                    selectedCode = list[0].code ?: ""
                    // Both flags come from the reason and default to false when the server leaves
                    // them null.
                    viewModel.setSecondaryFlag(list[0].needsSatnaPlusDocuments ?: false)
                    viewModel.setDigitalSignatureFlag(list[0].satnaPlusForm6Enabled ?: false)
                    binding.infoText4.setText(list[0].title ?: "")
                    // Enabling is re-evaluated because the field text just changed.
                    binding.confirmButton.setEnabledSelected(isConfirmEnabled())
                }
            } else {
                reasons = list
            }
        }
    }

    private fun observeSatnaPlusDetails() {
        viewModel.satnaPlusDetails.observe(viewLifecycleOwner) { bindDetails(it) }
    }

    private fun observeErrors() {
        // Clearing the value first keeps an error left from an earlier screen from being shown as
        // soon as the observer attaches, since LiveData delivers its current value to a new
        // observer.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> showServerErrorDialog(error) }
    }
    // endregion

    // region Reason field
    private fun setupReasonFieldListeners() {
        binding.infoText4.setOnDebouncedClickListener {
            // The field and its label behave the same: picker for several reasons, hint dialog for
            // a single one.
            if (!hasSingleReason) showReasonPicker() else showInfoDialog(hintMessage)
        }
        binding.noteText.setOnDebouncedClickListener {
            if (!hasSingleReason) showReasonPicker() else showInfoDialog(hintMessage)
        }
    }

    private fun showReasonPicker() {
        // Avoids stacking a second picker and opening one with nothing to choose.
        if (reasonDialog?.isShowing == true || reasons.isEmpty()) return
        val ctx = requireContext()
        val message = getString(R.string.text_categories_transfer)
        val currentText = binding.infoText4.text.toString()
        val reasonTitles = reasons.map { it.title ?: "" }
        val radioList = arrayListOf<KeepStateRadio>()
        // Each radio gets its list index as id and the reason title as text; a null title shows as
        // an empty string.
        reasonTitles.forEachIndexed { index, title -> radioList.add(KeepStateRadio(index, title)) }

        // The adapter receives the current field text so the matching row starts selected.
        val adapter = KeepStateRadioAdapter(currentText)
        val alertBuilder = AlertDialog.Builder(ctx, R.style.InitDialog)
        val dialogBinding = InputScreenBinding.inflate(LayoutInflater.from(ctx))
        alertBuilder.setView(dialogBinding.root)
        dialogBinding.statusText.text = message
        dialogBinding.rvMessages.adapter = adapter
        dialogBinding.rvMessages.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rvMessages.layoutManager = LinearLayoutManager(dialogBinding.rvMessages.context, RecyclerView.VERTICAL, false)
        dialogBinding.inputBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)
        dialogBinding.etMessage.setFilterWithMaxLength()
        dialogBinding.toolbarSubtitle.text = dialogBinding.toolbarSubtitle.context.getString(R.string.selected_bank_files)
        dialogBinding.toolbarTitle.text = dialogBinding.toolbarTitle.context.getString(R.string.satna_ir_code_layout_dec)
        adapter.updateData(radioList, currentText)
        dialogBinding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard(dialogBinding.rvMessages)
            }
        })
        // The send button clears the search text, which restores the full list through the search
        // watcher.
        dialogBinding.sendButton.setOnClickListener { dialogBinding.etMessage.setText("") }

        // Starts from the current text only if it matches a reason title exactly; otherwise it
        // stays null and the confirm tap does nothing until a row is picked.
        var selectedTitle = if (currentText.isNotEmpty()) reasonTitles.find { it == currentText } else null
        dialogBinding.etMessage.setSearchWatcher(RadioSearchCallback(dialogBinding, radioList, adapter, currentText, true))
        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                // Picking a row only records its title and reveals the subtitle, which acts as the
                // confirm control; nothing is applied yet.
                selectedTitle = data
                dialogBinding.toolbarSubtitle.setVisible(true)
                hideKeyboard(dialogBinding.rvMessages)
            }
        })
        dialogBinding.toolbarSubtitle.setVisible(currentText.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener {
            // Applies the choice by looking the title up in reasons; when titles repeat, the first
            // match supplies code, description and flags, and an unknown title gives an empty code
            // and description and false flags.
            selectedTitle?.let { title ->
                selectedCode = reasons.find { it.title == title }?.code ?: ""
                description = reasons.find { it.title == title }?.description ?: ""
                val needsSecondary = reasons.find { it.title == title }?.needsSatnaPlusDocuments ?: false
                val needsDigitalSign = reasons.find { it.title == title }?.satnaPlusForm6Enabled ?: false
                viewModel.setSecondaryFlag(needsSecondary)
                viewModel.setDigitalSignatureFlag(needsDigitalSign)
                binding.infoText4.setText(title)
                // Enabling is refreshed because the field now holds the chosen title.
                binding.confirmButton.setEnabledSelected(isConfirmEnabled())
                reasonDialog?.dismiss()
            }
        }
        // Tapping the toolbar title closes the picker without applying a choice.
        dialogBinding.toolbarTitle.setOnDebouncedClickListener { reasonDialog!!.dismiss() }
        dialogBinding.toolbarTitle.setOnDebouncedClickListener { reasonDialog!!.dismiss() }
        // Window flags are applied to this instance, which is the dialog that is shown.
        val createdDialog = alertBuilder.create()
        createdDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Kept in the field so the guard at the top and the click listeners can reach the shown
        // dialog.
        reasonDialog = createdDialog
        reasonDialog?.show()
    }

    private fun updateReasonFieldsEnabled() {
        // The reason field and its label appear only in the intra flow.
        binding.infoText4.setVisible(isIntraFlow())
        binding.noteText.setVisible(isIntraFlow())
        // The shared layout gives the reason field and its label no words; this screen names them.
        binding.noteText.setText(R.string.text_categories_transfer)
        binding.infoText4.setHint(R.string.satna_plus_guide_2)
    }

    /**
     * Outside the intra flow confirm is always allowed; inside it, the reason field must hold at
     * least one character.
     */
    private fun isConfirmEnabled() = if (isIntraFlow()) {
        binding.infoText4.text.toString().length > 0
    } else true

    /**
     * Only the presence of the extra matters, not its value.
     */
    private fun isIntraFlow() = requireActivity().intent.getStringExtra("EXTRA_INTRA_STATE") != null
    // endregion

    // region Bind details
    private fun bindDetails(details: GetSatnaPlusDetailsResponseDto) = binding.run {
        // secondaryButton is shown only when the view model reports an account number.
        secondaryButton.setVisible(viewModel.hasAccountNumber())

        // With no submit request, the logo, transfer name and bank name from the bank list are not
        // bound.
        viewModel.getSubmitRequest()?.let { request ->
            val shebaNumber = request.destinationIban.normalizeNumber()
            // Each call adds a bank-list observer that sets the logo and bank name from the
            // normalized IBAN, so a later bank list can replace the name set from details below.
            viewModel.banks.observe(viewLifecycleOwner) { bankList ->
                logoImage.loadUrlImageWithCallback(bankList!!.findBankLogoByShebaNumber(shebaNumber))
                titleText.text = viewModel.getTransferName() ?: ""
                infoText1.text = bankList.findBankNameByShebaNumber(shebaNumber)
            }
        }

        // Removes "IR" from the displayed IBAN, so "IR12..." shows as "12...".
        infoText2.text = details.destinationIban?.replace("IR", "") ?: ""
        // The amount is converted to Double for formatting and left unset when null.
        details.amount?.let { infoText3.setFormattedAmount(it.toDouble()) }
        infoText1.text = details.destinationBankName

        // The listener is attached only once details have arrived, so confirm does nothing before
        // then.
        binding.confirmButton.setOnDebouncedClickListener { submitOrProceed() }

        // Creation results arrive through satnaPlusCreated and are routed by onSatnaCreated.
        viewModel.satnaPlusCreated.observe(viewLifecycleOwner) { onSatnaCreated(it) }
    }
    // endregion

    // region Submit
    private fun submitOrProceed() {
        // A description from the chosen reason must be acknowledged before the transfer is sent;
        // otherwise it is sent directly.
        if (description.isNotEmpty()) {
            showConfirmDialog(description) { submitTransfer() }
        } else {
            submitTransfer()
        }
    }

    private fun submitTransfer() {
        // Optional extra passed through as the request's typeName; it may be null.
        val shebaForBlockAccount: String? = requireActivity().intent.getStringExtra("EXTRA_SAVE_DESTINATION_NUMBER")
        val sourceAccountId = viewModel.getBankAccountId()
        val detailsId = viewModel.satnaPlusDetails.value!!.id
        // Without an account id nothing is submitted.
        val bankAccountId = viewModel.getBankAccountId() ?: return
        // In the intra flow the chosen reason code replaces the details' reason in a copy;
        // otherwise the details go as loaded, and null details stop the submit.
        val detailsDto = if (isIntraFlow()) {
            viewModel.satnaPlusDetails.value?.copy(reason = selectedCode)
        } else {
            viewModel.satnaPlusDetails.value
        } ?: return
        // confirmed is true only in the intra flow.
        viewModel.submitSatnaPlusFromDetails(
            satnaDetails = detailsDto,
            accountId = bankAccountId,
            confirmed = isIntraFlow(),
            typeName = shebaForBlockAccount
        )
    }

    private fun onSatnaCreated(documentStatus: CreateSatnaPlusResponseDto) {
        val satnaPlusType = viewModel.satnaPlusDetails.value?.satnaType
        // A SATNA_ULTRA transfer to an account not marked as the customer's, whose reason needs a
        // document, goes to the document step; the checks read the creation result from the view
        // model rather than the parameter.
        if (satnaPlusType?.name == "SATNA_ULTRA" &&
            viewModel.satnaPlusCreated.value?.isDestinationAccountForCustomer == false &&
            viewModel.satnaPlusCreated.value?.transactionReasonNeedsDocument == true
        ) {
            findNavController().navigateSafely(SatnaPlusPrePayDirections.navigateToActionThree())
        } else {
            // Any other result continues only when a satnaPlusId is present; without one nothing
            // happens.
            documentStatus.satnaPlusId?.let { navigateToSatnaSuccess(it) }
        }
    }
    // endregion

    // region Dialogs
    private fun showInfoDialog(message: String) {
        // Avoids stacking a second info dialog.
        if (infoDialog?.isShowing == true) return
        val context = requireContext()
        val title = getString(R.string.text_categories_transfer)
        val iconRes = R.drawable.ic_button_back
        val confirmText = context.getString(R.string.acc_satna_confirm)
        val cancelText = context.getString(R.string.satna_ir_code_layout_dec)
        val confirmColor = R.color.optional_dialog_confirm
        val alertBuilder = AlertDialog.Builder(context, R.style.TransparentDialog)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        alertBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so confirm is the only way out, and it only dismisses.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { infoDialog?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { infoDialog?.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancelable, so back or an outside tap does not close it.
        alertBuilder.setCancelable(false)
        infoDialog = alertBuilder.create()
        infoDialog?.show()
    }

    private fun showConfirmDialog(description: String, onConfirmed: () -> Unit) {
        // Declared before creation so the confirm lambda can dismiss the dialog it belongs to.
        var confirmDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.satna_plus_confirm_write_details)
        val iconRes = R.drawable.ic_button_back
        val confirmText = hostActivity.getString(R.string.acc_satna_confirm)
        val cancelText = hostActivity.getString(R.string.satna_ir_code_layout_dec)
        val confirmColor = R.color.optional_dialog_confirm
        val alertBuilder = AlertDialog.Builder(hostActivity, R.style.TransparentDialog)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        alertBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The action runs before the dialog closes.
            onConfirmed()
            confirmDialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = description
        alertBuilder.setCancelable(false)
        confirmDialog = alertBuilder.create()
        confirmDialog.show()
    }

    private fun showServerErrorDialog(it: GeneralServerError?) {
        it?.let {
            // Code "1900" is the one case whose confirm leaves the screen; any other code only
            // closes the dialog.
            val is1900 = it.code == "1900"
            var confirmDialog: AlertDialog? = null
            val requireActivity = requireActivity()
            val message = getString(R.string.not_equals_iban_shaba_bottom_sheet_message)
            val subMessage = it.message ?: ""
            val iconRes = R.drawable.ic_warning
            val subtitle = requireActivity.getString(R.string.acc_satna_confirm)
            val title = requireActivity.getString(R.string.satna_ir_code_layout_dec)
            val confirmColor = R.color.optional_dialog_confirm
            val alertDialog = AlertDialog.Builder(requireActivity, R.style.TransparentDialog)
            val binding2 = DialogOptionalBinding.inflate(requireActivity.layoutInflater)
            alertDialog.setView(binding2.root)
            binding2.txtOptionalDialogTitle.text = message
            binding2.btnOptionalDialogConfirm.setTypeface(binding2.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding2.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity, confirmColor))
            if (iconRes != 0) {
                binding2.imgOptionalDialog.setImageResource(iconRes)
                binding2.imgOptionalDialog.setVisible(true)
            }
            binding2.btnOptionalDialogCancel.setVisible(false)

            binding2.btnOptionalDialogConfirm.text = subtitle
            binding2.btnOptionalDialogCancel.text = title

            if (is1900) {
                binding2.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    confirmDialog!!.dismiss()
                    // Two back-stack entries are popped after the dialog closes.
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                }
                binding2.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    confirmDialog!!.dismiss()
                }
            } else {
                binding2.btnOptionalDialogConfirm.setOnDebouncedClickListener { confirmDialog!!.dismiss() }
                binding2.btnOptionalDialogCancel.setOnDebouncedClickListener { confirmDialog!!.dismiss() }
            }

            binding2.txtOptionalDialogMessage.text = subMessage
            alertDialog.setCancelable(false)
            confirmDialog = alertDialog.create()
            confirmDialog.show()
        }
    }
    // endregion

    private fun showVideoUploadPrompt(requestId: String, needsVideo: Boolean) {
        // The upload dialog is shown only when the camera permission is granted; otherwise nothing
        // further happens here.
        if (needsVideo) {
            // The bundle tells the picker which flow it serves and carries the created id as
            // request id.
            val bundle = Bundle().apply {
                putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.SATNA_PLUS)
                putString("ECTERA_REQUEST_ID", requestId)
            }
            // Request code 1 matches the check in onActivityResult.
            navigator.openFaceVideoPicker(
                this@SatnaPlusPrePayFragment,
                1,
                resources.getString(R.string.satna_plus_title),
                viewModel.satnaPlusCreated.value?.uploadVideoSentence ?: "",
                getString(R.string.string_back),
                getString(R.string.satna_plus_title),
                true, false, false, bundle
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with the video address extra moves on; any other result leaves
        // the screen as is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null &&
            data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            findNavController().navigateSafely(SatnaPlusPrePayDirections.navigateToActionTwo())
        }
    }

    /**
     * Opens no screen itself; the id becomes the request id for the video prompt.
     */
    private fun navigateToSatnaSuccess(satnaPlusId: String) {
        // The camera permission's answer decides whether the video prompt appears.
        requestPermission { showVideoUploadPrompt(satnaPlusId, it) }
    }
}
