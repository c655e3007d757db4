package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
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
import app.ui.binding.LottieInfoBinding
import app.ui.binding.ScrollFormBinding
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setDoubleAmount
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setSearchFilter
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setShownIf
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
import navigation.showCustomDialog

class SatnaPlusPrePayFragment : BaseFragment<IntraBankTransferViewModel, ScrollFormBinding>() {

    private var hasSingleReason = false
    private var selectedCode = ""
    private var hintMessage = ""
    private var description = ""
    private var infoDialog: AlertDialog? = null
    private var reasonDialog: AlertDialog? = null
    private var reasons: List<GeneralTransactionReasonsDto> = emptyList()

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_chevron_left_3
    override fun inflateBinding() = ScrollFormBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isIntraFlow()) viewModel.loadBankByIban(viewModel.destinationIban)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.satna_plus_title), 5, R.color.toolbar_header_tint)
        bindHeaderIcon()
        observeDetails()
        setupReasonFieldListeners()
        updateReasonFieldsEnabled()
        observeBankAccount()
        observeSatnaPlusDetails()
        observeErrors()
    }
    override fun onResume() {
        super.onResume()
        binding.btnConfirmCardToCard.setEnabledSelected(isConfirmEnabled())
    }

    override fun onStart() {
        super.onStart()
        // Detaches any observer left on the activity or on this fragment before attaching one
        // bound to the view lifecycle, so a failure is handled once per event rather than once per
        // registration made by earlier starts.
        viewModel.failureEvent.apply {
            removeObservers(requireActivity())
            removeObservers(this@SatnaPlusPrePayFragment)
            // The event value is force-unwrapped, so a null posted to failureEvent throws here
            // instead of being ignored.
            observe(viewLifecycleOwner) { handleExceptions(it!!, false) }
        }
    }

    override fun onBackClicked() {
        super.onBackClicked()
        activity?.onBackPressed()
    }

    // region Observers
    private fun observeBankAccount() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            if (isIntraFlow()) viewModel.loadBankByIban(viewModel.destinationIban)
        }
    }

    private fun bindHeaderIcon() {
        baseBinding.toolbar.imgHeaderIcon.setImageResource(if (isIntraFlow()) R.drawable.ic_satna_popup else 0)
        setOnLeftClick { findNavController().navigateSafely(R.id.toolbar_left_destination) }
    }

    private fun observeDetails() {
        viewModel.reasonsLive.observe(viewLifecycleOwner) { list ->
            hasSingleReason = list.size == 1
            if (list.size == 1) {
                // The null check on the element is what lets a null first entry leave the field
                // empty and the confirm button unchanged.
                if (list[0] != null) {
                    hintMessage = list[0].hintMessage ?: ""
                    selectedCode = list[0].code ?: ""
                    // These two flags are recomputed on every selection so that the submit step
                    // sees the documents and form requirements of the reason currently shown, not
                    // of an earlier one.
                    viewModel.setSecondaryFlag(list[0].needsSatnaPlusDocuments ?: false)
                    viewModel.setDigitalSignatureFlag(list[0].satnaPlusForm6Enabled ?: false)
                    binding.etReason.setText(list[0].title ?: "")
                    binding.btnConfirmCardToCard.setEnabledSelected(isConfirmEnabled())
                }
            } else {
                reasons = list
            }
        }
    }

    private fun observeSatnaPlusDetails() {
        viewModel.satnaPlusDetailsLive.observe(viewLifecycleOwner) { bindDetails(it) }
    }

    private fun observeErrors() {
        // Clears the last server error before observing; otherwise the observer would receive the
        // stale value at once and reopen its dialog each time the view is recreated.
        viewModel.serverErrorEvent.value = null
        viewModel.serverErrorEvent.observe(viewLifecycleOwner) { showServerErrorDialog(it) }
    }
    // endregion

    // region Reason field
    private fun setupReasonFieldListeners() {
        binding.etReason.setOnDebouncedClickListener {
            if (!hasSingleReason) showReasonPicker() else showInfoDialog(hintMessage)
        }
        binding.tvInputReason.setOnDebouncedClickListener {
            if (!hasSingleReason) showReasonPicker() else showInfoDialog(hintMessage)
        }
    }

    private fun showReasonPicker() {
        // Guards against stacking a second picker on a double tap and against opening an empty
        // list.
        if (reasonDialog?.isShowing == true || reasons.isEmpty()) return
        val ctx = requireContext()
        val message = getString(R.string.text_categories_transfer)
        val currentText = binding.etReason.text.toString()
        val reasonTitles = reasons.map { it.title ?: "" }
        val radioList = arrayListOf<KeepStateRadio>()
        reasonTitles.forEachIndexed { index, title -> radioList.add(KeepStateRadio(index, title, false)) }

        val adapter = KeepStateRadioAdapter(currentText)
        val alertBuilder = AlertDialog.Builder(ctx, R.style.InitDialog)
        val dialogBinding = InputScreenBinding.inflate(LayoutInflater.from(ctx))
        alertBuilder.setView(dialogBinding.root)
        dialogBinding.statusText.text = message
        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(dialogBinding.rcOptionalRadioDialog.context, RecyclerView.VERTICAL, false)
        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.setSearchFilter()
        dialogBinding.btnSelectCardItems.text = dialogBinding.btnSelectCardItems.context.getString(R.string.selected_bank_files)
        adapter.updateData(radioList, currentText)
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard(dialogBinding.rcOptionalRadioDialog)
            }
        })
        dialogBinding.sendButton.setOnClickListener { dialogBinding.etSearch.setText("") }

        // Preselects the current reason only if its title still matches one in the list, so the
        // select button can confirm without a new tap.
        var selectedTitle = if (currentText.isNotEmpty()) reasonTitles.find { it == currentText } else null
        dialogBinding.etSearch.setSearchWatcher(RadioSearchCallback(dialogBinding, radioList, adapter, currentText, true))
        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                selectedTitle = data
                dialogBinding.btnSelectCardItems.setShownIf(true)
                hideKeyboard(dialogBinding.rcOptionalRadioDialog)
            }
        })
        dialogBinding.btnSelectCardItems.setShownIf(currentText.isNotEmpty())
        dialogBinding.btnSelectCardItems.setOnDebouncedClickListener {
            selectedTitle?.let { title ->
                selectedCode = reasons.find { it.title == title }?.code ?: ""
                // A non-empty description makes submit show a confirmation dialog first.
                description = reasons.find { it.title == title }?.description ?: ""
                val needsSecondary = reasons.find { it.title == title }?.needsSatnaPlusDocuments ?: false
                val needsDigitalSign = reasons.find { it.title == title }?.satnaPlusForm6Enabled ?: false
                viewModel.setSecondaryFlag(needsSecondary)
                viewModel.setDigitalSignatureFlag(needsDigitalSign)
                binding.etReason.setText(title)
                binding.btnConfirmCardToCard.setEnabledSelected(isConfirmEnabled())
                reasonDialog?.dismiss()
            }
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener { reasonDialog!!.dismiss() }
        dialogBinding.btnCancel.setOnDebouncedClickListener { reasonDialog!!.dismiss() }
        // Window flags are applied to this instance, but the dialog actually shown is the second
        // one created from the same builder.
        val createdDialog = alertBuilder.create()
        createdDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Kept in a field so the isShowing guard above and the select and cancel handlers act on
        // the dialog that is visible.
        reasonDialog = alertBuilder.create()
        reasonDialog?.show()
    }

    private fun updateReasonFieldsEnabled() {
        binding.etReason.setVisible(isIntraFlow())
        binding.tvInputReason.setVisible(isIntraFlow())
    }

    /**
     * Outside the intra flow the reason field is hidden, so confirming never waits on it.
     */
    private fun isConfirmEnabled() = if (isIntraFlow()) {
        binding.etReason.text.toString().length > 0
    } else true

    /**
     * The intra flow is decided only by whether the host activity's intent carries this extra at
     * all; an empty string still counts.
     */
    private fun isIntraFlow() = requireActivity().intent.getStringExtra("EXTRA_INTRA_STATE") != null
    // endregion

    // region Bind details
    private fun bindDetails(details: GetSatnaPlusDetailsResponseDto) = binding.run {
        cbCardToCardSummerySaveDestination.setVisible(viewModel.hasAccountNumber())

        viewModel.submitRequest?.let { request ->
            val shebaNumber = request.destinationIban.normalizeNumber()
            // A new observer is added each time details are bound, so repeated detail emissions
            // stack observers on accountStatus. A null bank list throws on the force-unwrap.
            viewModel.accountStatus.observe(viewLifecycleOwner) { bankList ->
                imgInternalTransactionSummeryDestinationBnakLogo.loadUrlImageWithCallback(bankList!!.findBankLogoByShebaNumber(shebaNumber))
                tvDestinationName.text = viewModel.transferName ?: ""
                tvDestinationBankName.text = bankList.findBankNameByShebaNumber(shebaNumber)
            }
        }

        // Shows the IBAN with the country prefix removed. For example "IR0120..." shows as
        // "0120...". Any later "IR" would also be removed.
        tvDestinationIbanValue.text = details.destinationIban?.replace("IR", "") ?: ""
        details.amount?.let { tvAmountValue.setDoubleAmount(it.toDouble()) }
        // This runs after the observer above is attached, so a bank name from accountStatus can
        // later overwrite the name from the details response, whichever arrives last.
        tvDestinationBankName.text = details.destinationBankName

        binding.btnConfirmCardToCard.setOnDebouncedClickListener { submitOrProceed() }

        // Creation results arrive through documentStatus and are routed by onSatnaCreated.
        viewModel.documentStatus.observe(viewLifecycleOwner) { onSatnaCreated(it) }
    }
    // endregion

    // region Submit
    private fun submitOrProceed() {
        if (description.isNotEmpty()) {
            showConfirmDialog(description) { submitTransfer() }
        } else {
            submitTransfer()
        }
    }

    private fun submitTransfer() {
        val shebaForBlockAccount: String? = requireActivity().intent.getStringExtra("EXTRA_SAVE_DESTINATION_NUMBER")
        val sourceAccountId = viewModel.sourceAccounts.value?.id
        // The force-unwrap requires the details to be loaded before confirm is tapped. The click
        // handler is only installed from bindDetails, which makes that the normal case.
        val detailsId = viewModel.satnaPlusDetailsLive.value!!.id
        // Submit quietly does nothing when no bank account id is known.
        val bankAccountId = viewModel.bankAccountId ?: return
        // Only the intra flow attaches the chosen reason code; the other flow submits the details
        // unchanged.
        val detailsDto = if (isIntraFlow()) {
            viewModel.satnaPlusDetailsLive.value?.copy(selectedCode = selectedCode)
        } else {
            viewModel.satnaPlusDetailsLive.value
        } ?: return
        viewModel.submitSatnaPlusFromDetails(
            details = detailsDto,
            bankAccountId = bankAccountId,
            isIntraBankTransfer = isIntraFlow(),
            shebaForBlockAccount = shebaForBlockAccount
        )
    }

    private fun onSatnaCreated(documentStatus: CreateSatnaPlusResponseDto) {
        val satnaPlusType = viewModel.satnaPlusDetailsLive.value?.satnaType
        // An ultra-type transfer to an account not owned by the customer, with a reason that needs
        // documents, goes to the document step. Everything else goes to the success path, and only
        // if an id was returned.
        if (satnaPlusType?.name == "SATNA_ULTRA" &&
            viewModel.documentStatus.value?.isDestinationAccountForCustomer == false &&
            viewModel.documentStatus.value?.transactionReasonNeedsDocument == true
        ) {
            findNavController().navigateSafely(SatnaPlusPrePayDirections.navigateToActionThree())
        } else {
            documentStatus.satnaPlusId?.let { navigateToSatnaSuccess(it) }
        }
    }
    // endregion

    // region Dialogs
    private fun showInfoDialog(message: String) {
        if (infoDialog?.isShowing == true) return
        val context = requireContext()
        val title = getString(R.string.text_categories_transfer)
        val iconRes = R.drawable.ic_button_back
        val confirmText = context.getString(R.string.acc_satna_confirm)
        val cancelText = context.getString(R.string.satna_ir_code_layout_dec)
        val confirmColor = R.color.optional_dialog_confirm
        val alertBuilder = AlertDialog.Builder(context, R.style.TransparentDialog)
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(context))
        alertBuilder.setView(dialogBinding.root)
        dialogBinding.detailText.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Both buttons only close the dialog; the cancel button is hidden anyway.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { infoDialog?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { infoDialog?.dismiss() }
        dialogBinding.captionText.text = message
        alertBuilder.setCancelable(false)
        infoDialog = alertBuilder.create()
        infoDialog?.show()
    }

    private fun showConfirmDialog(description: String, onConfirmed: () -> Unit) {
        var confirmDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.satna_plus_confirm_write_details)
        val iconRes = R.drawable.ic_button_back
        val confirmText = hostActivity.getString(R.string.acc_satna_confirm)
        val cancelText = hostActivity.getString(R.string.satna_ir_code_layout_dec)
        val confirmColor = R.color.optional_dialog_confirm
        val alertBuilder = AlertDialog.Builder(hostActivity, R.style.TransparentDialog)
        val dialogBinding = LottieInfoBinding.inflate(hostActivity.layoutInflater)
        alertBuilder.setView(dialogBinding.root)
        dialogBinding.detailText.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // The callback runs before dismissal, so a submit started here is already under way when
        // the dialog closes.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirmed()
            confirmDialog?.dismiss()
        }
        // The cancel button does nothing and is hidden; the dialog is not cancelable, so
        // confirming is the only way to close it.
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.captionText.text = description
        alertBuilder.setCancelable(false)
        confirmDialog = alertBuilder.create()
        confirmDialog.show()
    }

    private fun showServerErrorDialog(it: GeneralServerError?) {
        it?.let {
            // Error code "1900" makes confirm pop two back-stack entries, leaving this screen and
            // the one before it. Any other code only closes the dialog.
            val is1900 = it.code == "1900"
            // Assigned only after the handlers are set. The force-unwraps hold because a click can
            // only come once the dialog is shown.
            var confirmDialog: AlertDialog? = null
            val requireActivity = requireActivity()
            val message = getString(R.string.not_equals_iban_shaba_bottom_sheet_message)
            val subMessage = it.message ?: ""
            val iconRes = R.drawable.ic_warning
            val subtitle = requireActivity.getString(R.string.acc_satna_confirm)
            val title = requireActivity.getString(R.string.satna_ir_code_layout_dec)
            val confirmColor = R.color.optional_dialog_confirm
            val alertDialog = AlertDialog.Builder(requireActivity, R.style.TransparentDialog)
            val binding2 = LottieInfoBinding.inflate(requireActivity.layoutInflater)
            alertDialog.setView(binding2.root)
            binding2.detailText.text = message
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

            binding2.captionText.text = subMessage
            alertDialog.setCancelable(false)
            confirmDialog = alertDialog.create()
            confirmDialog.show()
        }
    }
    // endregion

    private fun showVideoUploadPrompt(requestId: String, needsVideo: Boolean) {
        // The upload dialog is shown only when a video is required; otherwise nothing further
        // happens here.
        if (needsVideo) {
            val bundle = Bundle().apply {
                putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.SATNA_PLUS)
                // The request id is stored under this exact key, which the receiving screen has to
                // read by the same spelling.
                putString("ECTERA_REQUEST_ID", requestId)
            }
            appSettings.showCustomDialog(
                this@SatnaPlusPrePayFragment,
                1,
                resources.getString(R.string.satna_plus_title),
                viewModel.documentStatus.value?.uploadVideoSentence ?: "",
                getString(R.string.string_back),
                getString(R.string.satna_plus_title),
                true, data = bundle
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Moves on only when the returned intent carries the picked video; a cancel or a result
        // without that extra leaves the user on this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null &&
            data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            findNavController().navigateSafely(SatnaPlusPrePayDirections.navigateToActionTwo())
        }
    }

    private fun navigateToSatnaSuccess(satnaPlusId: String) {
        // The boolean handed to the callback by runWithProgress decides whether the video prompt
        // appears.
        runWithProgress { showVideoUploadPrompt(satnaPlusId, it) }
    }
}
