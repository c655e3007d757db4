/*
 * Shows a selected mandate's progress through the central bank, credit rating and digital
 * signature steps, and drives the action behind each step. Loaded mandate details flow from
 * viewModel.mandateDetails into updateSteps, which turns MandateStatus and the ICS status into
 * RequestStepInfo rows on stepView. The credit rating button opens a confirm dialog that sends the
 * request. Any result from it clears selectedMandate and pops back to lifeStyleEntry. The
 * signature button fetches the last signature request and either creates the mandate and opens the
 * contract screen, or shows a dialog that leads to the signature flow. Server errors and failures
 * from the view model are turned into dialogs.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController


import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.LifeStyleStepBinding

import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.features.advanceMoney.StepType
import digital.neobank.features.directDebit.ICSStatus
import digital.neobank.features.directDebit.MandateDetailsResponse
import digital.neobank.features.directDebit.MandateStatus
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.navigation.FlowType2

class LifeStyleStepsFragment : BaseFragment<LifeStyleViewModel, LifeStyleStepBinding>() {
    /**
     * Only showErrorDialog assigns this field. The other dialog builders declare a local dialog
     * variable that shadows it, so this field always holds the most recent error dialog.
     */
    var dialog: AlertDialog? = null
    /**
     * Compared as a string with GeneralServerError.code in showErrorDialog. A match picks the
     * branch whose confirm button deep-links to the main page instead of popping the back stack.
     */
    val EXPECTED_ERROR_CODE = "1962"

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun getLeftIconRes(): Int = R.drawable.toolbar_left_icon
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    //region onStart
    override fun onStart() {
        super.onStart()

        // Details are reloaded on every start, but only when a mandate is selected and has an id.
        // Otherwise nothing is loaded, and the step rows keep the null state set in onViewCreated.
        viewModel.selectedMandate.value?.id?.let {
            viewModel.loadMandateDetails(it.toString(), true)
            viewModel.mandateDetails.observe(viewLifecycleOwner) { details ->
                onMandateDetailsLoaded(details)
            }
        }
    }
    //endregion

    //region onResume
    override fun onResume() {
        super.onResume()
        // Observers are removed under both the fragment and its view lifecycle owner before
        // observing again, so each resume leaves exactly one onFailure observer from this fragment
        // instead of adding another.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)

        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            onFailure(failure)
        }
    }
    //endregion

    //region onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.lifeStyleStepsTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // The left toolbar action is bound only if a mandate is already selected when the view is
        // created. It shows that mandate's info section, not the details loaded later.
        viewModel.selectedMandate.value?.let { details ->
            setOnLeftClick { onInfoSectionLoaded(details) }
        }

        // Both rows are cleared first so nothing from an earlier mandate is visible until
        // updateSteps runs with fresh details.
        binding.stepView.setCheckCreditRatingStatus(null)
        binding.stepView.setDigitalSignatureStatus(null)

        // The system back button and the right toolbar icon share one exit path: clear the
        // selection and return to lifeStyleEntry.
        registerBackPressCallback {
            clearMandateAndNavigateBack()
        }

        baseBinding.toolbar.leftImg.setImageTintRes(R.color.accent)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { status ->
            onMandateConfirmed(status)
        }

        // Button handlers and the server-error observer are attached once per view. The title text
        // opens the installment loan credit score flow.
        bindButtonActions()

        observeServerError()

        binding.titleText.setOnDebouncedClickListener {
            onInstallmentLoanClicked()
        }
    }
    //endregion

    override fun handleRightClick() {
        super.handleRightClick()
        clearMandateAndNavigateBack()
    }

    override fun inflateBinding() = LifeStyleStepBinding.inflate(layoutInflater)

    //region onMandateConfirmed
    private fun onMandateConfirmed(success: Boolean) {
        // Called for every value of the activity's liveEvent. The success flag is not read. It
        // reloads details for the selected mandate and routes them through onMandateUpdated into
        // updateSteps. Nothing happens when no mandate or id is selected.
        val item = viewModel.selectedMandate.value
        item?.id?.toLong()?.let {
            viewModel.loadMandateDetails(it.toString(), true)
            viewModel.mandateDetails.observe(viewLifecycleOwner) { details ->
                onMandateUpdated(details)
            }
        }
    }
    //endregion

    //region handleOnContinueClicked
    private fun onContinueClicked() {
        // The fetch starts before the observer is attached. Any value already stored in
        // lastDigitalSignature is delivered as soon as observation begins.
        viewModel.loadDigitalSignature()
        observeSignatureStatus()
    }
    //endregion

    //region observeSignatureStatus
    private fun observeSignatureStatus() {
        // This guard prevents repeated signature taps from stacking observers. It checks for any
        // observer, so a registration made elsewhere also causes a return here.
        if (viewModel.lastDigitalSignature.hasObservers()) return
        viewModel.lastDigitalSignature.observe(viewLifecycleOwner) { response ->
            handleSignatureResponse(response)
        }
    }
    //endregion

    //region handleOnSignatureResponse
    private fun handleSignatureResponse(response: GetLastRequestUserDigitalSignatureResponse) {
        // resolveStatus returns a status plus a model. Only the model's description is used, as
        // the dialog message when the status is not ISSUED.
        val (status, model) = digitalsignature.DigitalSignatureVerifier.Companion.resolveStatus(requireContext(), response)
        // An issued signature creates the mandate from the id in the loaded mandateDetails, not
        // from selectedMandate. If no details or id are loaded, nothing is created and no
        // navigation occurs.
        if (status == UserDigitalSignatureRequestStatus.ISSUED) {
            viewModel.mandateDetails.value?.id?.let {
                viewModel.createMandate(it)
                viewModel.mandateDigest.observe(viewLifecycleOwner) { contract ->
                    navigateToContract()
                }
            }
        } else {
            // Any status other than ISSUED ends here. The dialog's confirm button opens the
            // digital signature flow.
            showMessageDialog(model.description)
        }
    }
    //endregion

    //region handleOnContractSuccess
    private fun navigateToContract() {
        // A Safe Args direction with no arguments. navigateSafely is used in place of a plain
        // navigate call.
        val nav = LifeStyleStepsFragmentDirections.actionLifeStyleStepsFragmentToLifeStyleContractFragment()
        findNavController().navigateSafely(nav)
    }
    //endregion

    //region onMandateDetailsLoaded
    private fun onMandateDetailsLoaded(details: MandateDetailsResponse?) {
        updateSteps(details)
    }
    //endregion

    //region onInfoSectionLoaded
    private fun onInfoSectionLoaded(details: MandateDetailsResponse) {
        // Missing title or description become empty strings, so the dialog still opens with blank
        // text.
        showInfoDialog(
            details.infoSectionTitle.orEmpty(),
            details.infoSectionDescription.orEmpty()
        )
    }
    //endregion

    //region onFailure
    private fun onFailure(failure: Failure) {
        handleExceptions(failure, false)
    }
    //endregion

    //region updateSteps
    private fun updateSteps(details: MandateDetailsResponse?) {
        // Null details leave both rows unchanged. Non-null details always refresh the credit limit
        // and mark the central bank step SUCCEEDED.
        details?.let { mandateDetails ->
            bindMandateDetails(mandateDetails)

            binding.stepView.setCentralBankStatus(
                RequestStepInfo(
                    null, null, 0, false, null,
                    StepType.ICS, getString(R.string.centralBankStepTitle), StepStatus.SUCCEEDED
                )
            )

            // These two defaults (signature NOT_STARTED, credit rating NOT_STARTED carrying
            // icsDetail's expiresInDays) are shown unchanged for any status other than the three
            // handled below.
            var digitalSignatureStep = RequestStepInfo(
                null, null, 0, true, null,
                StepType.DIGITAL_SIGNATURE, getString(R.string.digitalSignatureStepTitle), StepStatus.NOT_STARTED
            )

            var checkStep = RequestStepInfo(
                null, null, mandateDetails.icsDetail?.expiresInDays, true, null,
                StepType.ICS, getString(R.string.creditRatingStepTitle), StepStatus.NOT_STARTED
            )

            // For example, ICS_PASSED gives credit rating SUCCEEDED and signature WAIT_TO_START.
            // REJECTED gives credit rating FAILED under the failed title. DEBT_PASSED gives credit
            // rating IN_PROGRESS when ICS is ONGOING and NOT_STARTED otherwise. In every handled
            // branch except ICS_PASSED, the signature row is NOT_STARTED.
            when (mandateDetails.status) {
                MandateStatus.DEBT_PASSED -> {
                    val icsStatus = mandateDetails.icsDetail?.status
                    // Both DEBT_PASSED branches show the in-progress description. They differ in
                    // the status and in the fourth constructor argument, which is true only while
                    // ICS is ONGOING.
                    if (icsStatus == ICSStatus.ONGOING) {
                        digitalSignatureStep = RequestStepInfo(
                            null, null, 0, true, null,
                            StepType.DIGITAL_SIGNATURE, getString(R.string.digitalSignatureStepTitle),
                            StepStatus.NOT_STARTED
                        )
                        checkStep = RequestStepInfo(
                            null, getString(R.string.creditRatingInProgressDescription),
                            mandateDetails.icsDetail?.expiresInDays, true, null,
                            StepType.ICS, getString(R.string.creditRatingStepTitle), StepStatus.IN_PROGRESS
                        )
                    } else {
                        digitalSignatureStep = RequestStepInfo(
                            null, null, 0, true, null,
                            StepType.DIGITAL_SIGNATURE, getString(R.string.digitalSignatureStepTitle),
                            StepStatus.NOT_STARTED
                        )
                        checkStep = RequestStepInfo(
                            null, getString(R.string.creditRatingInProgressDescription),
                            mandateDetails.icsDetail?.expiresInDays, false, null,
                            StepType.ICS, getString(R.string.creditRatingStepTitle), StepStatus.NOT_STARTED
                        )
                    }
                }
                MandateStatus.ICS_PASSED -> {
                    checkStep = RequestStepInfo(
                        null, null, mandateDetails.icsDetail?.expiresInDays, false, null,
                        StepType.ICS, getString(R.string.creditRatingStepTitle), StepStatus.SUCCEEDED
                    )
                    digitalSignatureStep = RequestStepInfo(
                        null,
                        "\u0628\u0627 \u0632\u062f\u0646 \u062f\u06a9\u0645\u0647 \u201c\u0627\u062f\u0627\u0645\u0647\u201d \u0648 \u0627\u0645\u0636\u0627\u06cc \u062f\u06cc\u062c\u06cc\u062a\u0627\u0644 \u0642\u0631\u0627\u0631\u062f\u0627\u062f\u060c \u0645\u0628\u0644\u063a \u062a\u0633\u0647\u06cc\u0644\u0627\u062a \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u0627\u0631\u06cc\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                        0, true, null,
                        StepType.DIGITAL_SIGNATURE, getString(R.string.digitalSignatureStepTitle),
                        StepStatus.WAIT_TO_START
                    )
                }
                MandateStatus.REJECTED -> {
                    digitalSignatureStep = RequestStepInfo(
                        null, null, 0, true, null,
                        StepType.DIGITAL_SIGNATURE, getString(R.string.digitalSignatureStepTitle),
                        StepStatus.NOT_STARTED
                    )
                    checkStep = RequestStepInfo(
                        null,
                        "\u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0622\u062e\u0631\u06cc\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u060c \u0634\u0645\u0627 \u062f\u0627\u0631\u0627\u06cc \u0631\u062a\u0628\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0645\u0639\u062a\u0628\u0631 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0633\u0647\u06cc\u0644\u0627\u062a \u0646\u06cc\u0633\u062a\u06cc\u062f. \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u062c\u062f\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u06a9\u0646\u06cc\u062f.",
                        mandateDetails.icsDetail?.expiresInDays, false, null,
                        StepType.ICS, getString(R.string.creditRatingFailedTitle), StepStatus.FAILED
                    )
                }
                else -> {
                }
            }

            // The signature row is set before the credit rating row. Neither value can be null at
            // this point.
            setDigitalSignatureStatus(digitalSignatureStep)
            setCheckCreditRatingStatus(checkStep)
        }
    }
    //endregion

    //region bindMandateDetails
    private fun bindMandateDetails(details: MandateDetailsResponse) {
        // The full details object is passed, so stepView chooses which fields make up the credit
        // total limit.
        binding.stepView.bindCreditTotalLimit(details)
    }
    //endregion

    //region setCheckCreditRatingStatus
    private fun setCheckCreditRatingStatus(stepInfo: RequestStepInfo) {
        binding.stepView.setCheckCreditRatingStatus(stepInfo)
    }
    //endregion

    //region setDigitalSignatureStatus
    private fun setDigitalSignatureStatus(stepInfo: RequestStepInfo?) {
        // A null step is ignored, leaving the row as it was. Clearing the row goes through
        // stepView directly, as onViewCreated does.
        if (stepInfo != null)
            binding.stepView.setDigitalSignatureStatus(stepInfo)
    }
    //endregion

    //region bindButtonActions
    private fun bindButtonActions() {
        // Each row's button is wired once per view: credit rating opens the confirm dialog, and
        // signature starts the signature check.
        binding.stepView.setCheckCreditRatingButtonAction {
            onCreditRatingClicked()
        }
        binding.stepView.setDigitalSignatureButtonAction {
            onContinueClicked()
        }
    }
    //endregion

    //region handleOnCreditRatingClicked
    private fun onCreditRatingClicked() {
        // The result observer is attached while the dialog is still open. The request itself is
        // sent only from the dialog's confirm button. Cancelling sends nothing, but any value
        // creditRatingResult emits still clears the selection and navigates back.
        showConfirmDialog()
        viewModel.creditRatingResult().observe(viewLifecycleOwner) { data ->
            onStatusChanged(data)
        }
    }
    //endregion

    //region onStatusChanged
    private fun onStatusChanged(data: Any?) {
        // The emitted data is not inspected. Observers of selectedMandate under the view owner are
        // removed first, so the null posted next does not reach them.
        viewModel.selectedMandate.removeObservers(viewLifecycleOwner)
        clearMandateAndNavigateBack()
    }
    //endregion

    //region handleOnInstallmentLoanClicked
    private fun onInstallmentLoanClicked() {
        openInstallmentLoanFlow()
    }
    //endregion

    //region openInstallmentLoanFlow
    private fun openInstallmentLoanFlow() {
        // Opens the shared credit score screen with INSTALLMENTLOANFLOW as the flow type, reached
        // by tapping the title text.
        navigator.openCreditScore(FlowType2.INSTALLMENTLOANFLOW)
    }
    //endregion

    //region observeServerError
    private fun observeServerError() {
        // The stored value is reset to null before observing, so an error held from an earlier
        // view is not shown again. showErrorDialog ignores null.
        viewModel.serverError.setEventValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) { error ->
            showErrorDialog(error)
        }
    }
    //endregion

    //region clearMandateAndNavigateBack
    private fun clearMandateAndNavigateBack() {
        // postValue applies the null asynchronously on the main thread. popBackStack with
        // inclusive set to false keeps lifeStyleEntry and removes everything above it.
        viewModel.selectedMandate.postValue(null)
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }
    //endregion

    //region showConfirmDialog
    private fun showConfirmDialog() {
        // The click lambdas capture this local dialog. It is assigned just before show, so it is
        // non-null by the time either button can be tapped.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.creditRatingDialogTitle)
        val message = getString(R.string.creditRatingDialogMessage)
        val iconId = R.drawable.credit_rating_dialog_icon
        val subTitle = getString(R.string.confirm)
        val closeText = context.getString(R.string.cancel)
        val iconTint = R.color.accent

        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            txtOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTint))

            if (iconId != 0) {
                imgOptionalDialog.setImageResource(iconId)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogConfirm.text = subTitle
            btnOptionalDialogCancel.text = closeText

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // With no selected mandate, the request is sent with id 0L.
                viewModel.requestCreditRating(viewModel.selectedMandate.value?.id ?: 0L)
                dialog!!.dismiss()
            }

            btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
        }

        dialogBinding.txtOptionalDialogMessage.text = message
        // The dialog cannot be cancelled, so it closes only through the confirm or cancel button.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
    //endregion

    //region onMandateUpdated
    private fun onMandateUpdated(details: MandateDetailsResponse?) {
        updateSteps(details)
    }
    //endregion

    //region showMessageDialog
    private fun showMessageDialog(message: String) {
        // The same optional-dialog layout is used, but the confirm button is labelled with the
        // dialog title string and opens the digital signature screen.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.digitalSignatureDialogTitle)
        val iconId = R.drawable.signature_dialog_icon
        val subTitle = getString(R.string.digitalSignatureDialogTitle)
        val closeText = context.getString(R.string.cancel)
        val iconTint = R.color.accent

        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            txtOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTint))

            if (iconId != 0) {
                imgOptionalDialog.setImageResource(iconId)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogConfirm.text = subTitle
            btnOptionalDialogCancel.text = closeText

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // The dialog is dismissed before navigating away, so it does not stay attached to
                // the activity.
                dialog!!.dismiss()
                navigator.openDigitalSignature("")
            }

            btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }

            // The message is the description from resolveStatus. Here it is set inside apply,
            // whereas the other dialogs set it after the block.
            txtOptionalDialogMessage.text = message
        }

        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
    //endregion

    //region showInfoDialog
    private fun showInfoDialog(title: String, message: String) {
        // The title and message come from the mandate's info section. Learn more opens the infoUrl
        // string resource, and close only dismisses.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val iconId = R.drawable.info_dialog_icon
        val learnMore = getString(R.string.learnMore)
        val closeText = getString(R.string.close)
        val iconTint = R.color.accent

        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            txtOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTint))

            if (iconId != 0) {
                imgOptionalDialog.setImageResource(iconId)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogConfirm.text = learnMore
            btnOptionalDialogCancel.text = closeText

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
                // Guards against the fragment being detached between showing the dialog and the
                // tap. In that case the link is not opened.
                activity?.let {
                    val url = getString(R.string.infoUrl)
                    it.openLink(url)
                }
            }

            btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
    //endregion

    //region showErrorDialog
    private fun showErrorDialog(error: GeneralServerError?) {
        // Null errors show nothing. For EXPECTED_ERROR_CODE, a dialog appears only if the message
        // is non-null, and its confirm deep-links to mainPageDestination in MainActivity. Any
        // other code shows a dialog even with no message, and its confirm pops one entry off the
        // back stack.
        error?.let {
            if (it.code == EXPECTED_ERROR_CODE) {
                if (it.message != null) {
                    val context = requireActivity()
                    val title = getString(R.string.errorDialogTitle)
                    val message = it.message ?: ""
                    val iconId = R.drawable.error_dialog_icon
                    val subTitle = getString(R.string.errorDialogConfirm)
                    val closeText = context.getString(R.string.cancel)
                    val iconTint = R.color.accent

                    val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
                    builder.setView(dialogBinding.root)

                    dialogBinding.apply {
                        txtOptionalDialogTitle.text = title
                        btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                        btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTint))

                        if (iconId != 0) {
                            imgOptionalDialog.setImageResource(iconId)
                            imgOptionalDialog.setVisible(true)
                        }

                        // The cancel button is hidden and the dialog cannot be cancelled, so
                        // confirm is the only visible action.
                        btnOptionalDialogCancel.setVisible(false)
                        btnOptionalDialogConfirm.text = subTitle
                        btnOptionalDialogCancel.text = closeText

                        btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            // Exceptions from building or sending the deep link are caught and
                            // ignored. Confirm does not dismiss this dialog, so it stays up if the
                            // intent fails.
                            try {
                                requireContext().sendDeepLinkIntent(
                                    R.navigation.nav_graph,
                                    R.id.mainPageDestination,
                                    null,
                                    MainActivity::class.java
                                )
                            } catch (e: Exception) {
                            }
                        }

                        btnOptionalDialogCancel.setOnDebouncedClickListener {
                            dialog?.dismiss()
                        }
                    }

                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    dialog = builder.create()
                    if (dialog?.isShowing == false)
                        dialog?.show()
                }
            } else {
                // A null message becomes an empty string, so the dialog still appears with only
                // its title.
                val context = requireActivity()
                val title = getString(R.string.errorDialogTitle)
                val message = it.message ?: ""
                val iconId = R.drawable.error_dialog_icon
                val subTitle = getString(R.string.errorDialogConfirm)
                val closeText = context.getString(R.string.cancel)
                val iconTint = R.color.accent

                val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
                builder.setView(dialogBinding.root)

                dialogBinding.apply {
                    txtOptionalDialogTitle.text = title
                    btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTint))

                    if (iconId != 0) {
                        imgOptionalDialog.setImageResource(iconId)
                        imgOptionalDialog.setVisible(true)
                    }

                    btnOptionalDialogCancel.setVisible(false)
                    btnOptionalDialogConfirm.text = subTitle
                    btnOptionalDialogCancel.text = closeText

                    btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        // The back stack is popped before dismissing. This removes the current
                        // destination, usually this steps screen, while the dialog is still
                        // attached to the activity.
                        findNavController().popBackStack()
                        dialog?.dismiss()
                    }

                    btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialog?.dismiss()
                    }
                }

                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                dialog = builder.create()
                if (dialog?.isShowing == false)
                    dialog?.show()
            }
        }

    }
    //endregion
}
