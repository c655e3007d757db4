/*
 * Runs the open-account steps screen: it seeds its step state from navigation arguments, then on
 * every resume asks the view model for account types and, once a new list arrives, stores the
 * first type's id and loads the last open-account record. That record comes back through
 * refreshEvent and drives everything else. It can send the user to the welcome screen, hand off to
 * the follow-up flow, or be mapped onto mainStep, openAccountStep and openAccountSubStep, which
 * the step form renders. The confirm button and the form's edit links later navigate using those
 * three fields plus the enabled-step flags of the same record. Failures and server errors arrive
 * through observed view-model values and become a retry header or a non-cancelable dialog.
 */
package digital.neobank.features.openAccount

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.OpenAccountFormBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.GetAccountTypeResponse
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import org.koin.android.ext.android.get

/**
 * Shows the open-account progress steps and navigates to the screen of the
 * current step.
 */
class OpenAccountStepsFragment :
    BaseFragment<OpenAccountViewModel, OpenAccountFormBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Returned by getLeftIconRes as the toolbar's left icon; tapping it runs handleLeftClick,
     * which opens the leave-open-account screen.
     */
    private val leftIconResId: Int = R.drawable.steps_left_icon

    override fun inflateBinding() = OpenAccountFormBinding.inflate(layoutInflater)

    private val accountService by lazy { get<UpdateCheckViewModel>() }

    /**
     * Top-level stage; the shown code only ever sets OPEN_ACCOUNT or CONFIRM. Every branch of
     * navigateToNextStep except the REJECTED one requires OPEN_ACCOUNT, so in CONFIRM the confirm
     * button only acts for rejected records.
     */
    private var mainStep: Int = MainStep.OPEN_ACCOUNT.mainStep

    /**
     * Group of the form that is current (additional info, upload info, extra document or select
     * card), passed to updateStepVisibility so the form shows progress up to it.
     */
    private var openAccountStep: Int = 0

    /**
     * Fine-grained step parsed from the server's step key; navigateToNextStep picks the target
     * screen from it. Before any record is applied it stays PERSONAL_DATA, so with the default
     * mainStep a tap on confirm opens the personal data screen.
     */
    private var openAccountSubStep: Int =
        OpenAccountSubStep.PERSONAL_DATA.openAccountSubStep

    /**
     * Holds the last non-null status from a record. It stays null while the server sends none,
     * because the null-status branch returns before assigning it. Only the value REJECTED changes
     * what confirm does.
     */
    private var statusType: String? = null

    /**
     * Wires the toolbar, pull-to-refresh, back key, edit links, confirm button and error observer;
     * the step state itself is loaded later in onResume, after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(getString(R.string.stepsTitle))
        setToolbarBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.stepsToolbarBackground,
            ),
        )
        // The spinner is cleared at once and again in onRefreshCompleted; the lambda listener, not
        // the interface's onRefresh, is what runs on a pull.
        binding.rootLayout.isRefreshing = false
        binding.rootLayout.setOnRefreshListener { onRefreshCompleted() }

        // Installed on the root view so Back closes the whole activity instead of popping back to
        // an earlier screen in this graph.
        setupBackKeyListener(view)

        // Arguments only seed the state. Without arguments, mainStep falls back to OPEN_ACCOUNT
        // and openAccountStep to ADDITIONAL_INFO. Both are overwritten as soon as a record is
        // applied.
        mainStep = arguments?.let { OpenAccountStepsFragmentArgs.fromBundle(it).mainStep }
            ?: MainStep.OPEN_ACCOUNT.mainStep
        openAccountStep = arguments?.let { OpenAccountStepsFragmentArgs.fromBundle(it).subStep }
            ?: OpenAccountStep.ADDITIONAL_INFO.openAccountStep

        setStepViewListeners()

        binding.confirmButton.setOnDebouncedClickListener { navigateToNextStep() }

        // LiveData replays its current value to a new observer, so clearing it first stops an
        // error from an earlier visit popping a dialog as soon as this observer attaches.
        viewModel.serverError.value = null
        viewModel
            .serverError
            .observe(viewLifecycleOwner, Observer<GeneralServerError?> { showServerErrorDialog(it) })
    }

    /**
     * Each edit link on the step form jumps straight to the screens of its group, independent of
     * the confirm button's step logic.
     */
    private fun setStepViewListeners() {
        binding.openAccountForm.setOnClickEditCompleteInfo { onEditPersonalDataClick(it) }
        binding.openAccountForm.setOnClickEditUploadInfo { onEditUploadInfoClick(it) }
        binding.openAccountForm.setOnClickEditOtherDocument { onEditOtherDocumentClick(it) }
        binding.openAccountForm.setOnClickEditSelectCard { onEditSelectCardClick(it) }
    }

    private fun setupBackKeyListener(view: View) {
        // The view must be focusable in touch mode and hold focus, or setOnKeyListener never
        // receives key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event -> handleBackKey(v, keyCode, event) }
    }

    /**
     * Consumes only KEYCODE_BACK by returning true; any other key returns false so normal handling
     * goes on. The event's action is not checked, so both the down and up events of Back reach
     * finish().
     */
    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            requireActivity().finish()
            true
        } else {
            false
        }
    }

    /**
     * Observers from an earlier start are removed before one is added for the view lifecycle, so
     * onStart running again after a stop does not stack duplicate failure handlers.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { onFailure(it) }
    }

    /**
     * Runs on every resume, so coming back from any step screen reloads the record and re-renders
     * the form.
     */
    override fun onResume() {
        super.onResume()
        loadOpenAccountState()
    }

    /**
     * The current emailEvent value is captured before fetching because re-observing replays it.
     * The identity check (!==) skips that replayed object, so applyAccountType only runs for a
     * list delivered after this call, and a stale list cannot trigger a second load.
     */
    private fun loadOpenAccountState() {
        val held = viewModel.emailEvent.value
        viewModel.fetchAccountTypes()
        viewModel.emailEvent.removeObservers(viewLifecycleOwner)
        viewModel.emailEvent.observe(viewLifecycleOwner) { if (it !== held) applyAccountType(it) }
    }

    /**
     * An empty list returns here, leaving the screen in its previous state and the loading state
     * untouched. Otherwise the first type's id is stored through the repository before the
     * user-info load is requested and the record observed.
     */
    private fun applyAccountType(list: List<GetAccountTypeResponse>) {
        val accountType = list.firstOrNull() ?: return
        viewModel.repository.setCityName(accountType.id)
        viewModel.loadUserInfoWithDefaults()
        observeLastOpenAccount()
    }

    /**
     * Uses the same captured-value identity check as loadOpenAccountState, so a record replayed
     * from an earlier load is not handled twice and only a freshly delivered record reaches
     * handleLastOpenAccount.
     */
    private fun observeLastOpenAccount() {
        val held = viewModel.refreshEvent.value
        viewModel.refreshEvent.removeObservers(viewLifecycleOwner)
        viewModel
            .refreshEvent
            .observe(viewLifecycleOwner) { if (it !== held) handleLastOpenAccount(it) }
    }

    /**
     * Decides in order: the welcome page wins over everything; then a record with no status shows
     * the form at its step; otherwise the close button, dialogs and button text are set up before
     * the status-specific branch runs.
     */
    private fun handleLastOpenAccount(response: GetLastOpenAccountResponse) {
        val welcomePage = response.showWelcomePage
        // showWelcomePage is nullable, so only an explicit true leaves for the welcome screen;
        // null behaves like false.
        if (welcomePage == true) {
            findNavController().navigateSafely(R.id.welcomeScreen)
            return
        }
        // The upload group shows when at least one upload-type step is enabled; each nullable flag
        // counts as disabled when null.
        binding.openAccountForm.binding.uploadDocumentGroup.setVisible(
            response.identificationInfoStepEnabled == true ||
                response.selfiePhotoStepEnabled == true ||
                response.selfieVideoStepEnabled == true ||
                response.signaturePhotoStepEnabled == true,
        )
        // With no status, none of the close-button, dialog or button-text handling below runs. The
        // review-dialog flag is still cleared, so a later NEW record will not show that dialog.
        if (response.statusType == null) {
            binding.confirmButton.isEnabled = true
            binding.openAccountForm.setVisible(true)
            applyOpenAccountStep(
                response.openAccountStep,
                response.isExtraDocumentRequired,
            )
            viewModel.setShowReviewCommentsDialog(false)
            viewModel.clearLoading()
            return
        }
        statusType = response.statusType
        // Review comments tagged CANCELLATION_REJECTED are dropped. The close button shows only if
        // other comments remain; a null list stays null and counts as empty.
        val nonRequiredPoc =
            response.previousOpenAccountReviewComments?.filter {
                it.tag != "CANCELLATION_REJECTED"
            }
        binding.closeButton.setVisible(!nonRequiredPoc.isNullOrEmpty())
        // The review dialog needs three things: a NEW status, remaining comments, and the view
        // model flag still set. The flag is cleared right after, so it shows once. Example: a NEW
        // record with two untagged comments shows it on the first resume; on the next resume the
        // flag is false and it is skipped.
        if (!nonRequiredPoc.isNullOrEmpty() &&
            response.statusType == "NEW" &&
            viewModel.shouldShowReviewCommentsDialog()
        ) {
            showMessageDialog(getString(R.string.reviewCommentsMessage))
        }

        viewModel.setShowReviewCommentsDialog(false)

        // Shown independently of the review dialog, so both can open at once for a NEW record with
        // comments and a validation message.
        val validateMessage = response.validateMessage
        if (validateMessage != null && validateMessage.isNotEmpty()) {
            showMessageDialog(validateMessage)
        }

        // The close button opens the rejection reasons screen, passing the current record from
        // refreshEvent.
        binding.closeButton.setOnDebouncedClickListener { openRejectionReasons() }

        // Runs before the status branch, so the button text is already set when the form is
        // rendered.
        updateOpenAccountButton(response)

        binding.openAccountForm.binding.uploadDocumentGroup.setVisible(
            response.identificationInfoStepEnabled == true ||
                response.selfiePhotoStepEnabled == true ||
                response.selfieVideoStepEnabled == true ||
                response.signaturePhotoStepEnabled == true,
        )

        // A status string matching none of these branches leaves the form as it was. No step is
        // applied and clearLoading is not called here.
        when (response.statusType) {
            "DELIVERY",
            "RENEW_CARD_REJECTED",
            "CANCELLATION_REJECTED",
            "RETURNED",
            "RENEW_CARD_WAIT_FOR_VERIFY",
            "CANCELLATION_WAIT_FOR_VERIFY",
            -> {
                // A rejected cancellation opened from the bio step goes back to that step.
                if ("CANCELLATION_REJECTED" == response.statusType &&
                    requireActivity().intent.hasExtra("OPEN_ACCOUNT_SUN_STEP") &&
                    requireActivity().intent?.extras?.getInt("OPEN_ACCOUNT_SUN_STEP") ==
                    OpenAccountSubStep.BIO_STEP.openAccountSubStep
                ) {
                    // Returns early so neither the follow-up flow nor finish() runs; the steps
                    // screen is popped by navigateToBioStep instead.
                    navigateToBioStep()
                    viewModel.clearLoading()
                    return
                }
                // The whole record goes to the navigator. The activity is finished right after, so
                // Back cannot return to these steps.
                navigator.openFollowOpenAccount(response)
                requireActivity().finish()
            }

            "WAIT_FOR_VERIFY" -> {
                // The close button is hidden here even when review comments made it visible above;
                // updateOpenAccountButton has already hidden the confirm button for this status.
                binding.openAccountForm.setVisible(true)
                binding.closeButton.setVisible(false)

                applyOpenAccountStep(
                    response.openAccountStep,
                    response.isExtraDocumentRequired,
                )

                // The balance rows show only for a positive balance, with null treated as 0.0. The
                // amount is truncated by toLong, so 1500.75 is shown as 1500.
                val userWalletBalance = response.userWalletBalance ?: 0.0
                binding.openAccountForm.binding.amount.setVisible(userWalletBalance > 0.0)
                binding.openAccountForm.binding.amountText.setVisible(userWalletBalance > 0.0)
                binding.openAccountForm.binding.amount.setLongAmountPlain(
                    response.userWalletBalance?.toLong() ?: 0L,
                )
                // Left null when the record has no card design info.
                binding.openAccountForm.binding.cardTitle.text =
                    response.cardDesignInfo?.persianTitle

                viewModel.clearLoading()
            }

            "REJECTED" -> {
                binding.openAccountForm.setVisible(true)
                binding.closeButton.setVisible(false)

                val userWalletBalance = response.userWalletBalance ?: 0.0
                binding.openAccountForm.binding.amount.setVisible(userWalletBalance > 0.0)
                binding.openAccountForm.binding.amountText.setVisible(userWalletBalance > 0.0)
                // Unlike WAIT_FOR_VERIFY, the balance is passed as a Double to setFormattedAmount,
                // without truncation.
                binding.openAccountForm.binding.amount.setFormattedAmount(
                    response.userWalletBalance?.toDouble() ?: 0.0,
                )
                binding.openAccountForm.binding.cardTitle.text =
                    response.cardDesignInfo?.persianTitle

                // mainStep is forced to CONFIRM, but openAccountStep keeps whatever value it held
                // before. The form is then locked, and confirm leads to rejection reasons because
                // statusType is now REJECTED.
                mainStep = MainStep.CONFIRM.mainStep
                binding.openAccountForm.updateStepVisibility(
                    mainStep,
                    openAccountStep,
                    response.isExtraDocumentRequired,
                )
                binding.openAccountForm.setEditable(false)
                binding.confirmButton.isEnabled = true

                viewModel.clearLoading()
            }

            "NEW" -> {
                // Same rendering as the no-status case; what differs for NEW is the close button,
                // dialogs and button text set up above.
                binding.confirmButton.isEnabled = true
                binding.openAccountForm.setVisible(true)
                applyOpenAccountStep(
                    response.openAccountStep,
                    response.isExtraDocumentRequired,
                )
                viewModel.clearLoading()
            }
        }
    }

    /**
     * Pops the steps screen, inclusive, before opening the bio step. This keeps Back from
     * returning to a stale steps screen.
     */
    private fun navigateToBioStep() {
        val bioStepNavOptions =
            NavOptions.Builder()
                .setPopUpTo(R.id.openAccountStepsFragment, true)
                .build()
        requireView().findNavController()
            .navigate(R.id.bioStepScreen, null, bioStepNavOptions)
    }

    /**
     * Maps a server step key onto the three step fields and refreshes the form. A null key selects
     * BIO_STEP under ADDITIONAL_INFO, so confirm then opens the bio step screen. A non-null key
     * always updates openAccountSubStep, but if it matches no group below, mainStep and
     * openAccountStep keep their previous values and the form is not refreshed.
     */
    private fun applyOpenAccountStep(
        openAccountStepKey: String?,
        isExtraDocumentRequired: Boolean,
    ) {
        if (openAccountStepKey == null) {
            openAccountSubStep = OpenAccountSubStep.BIO_STEP.openAccountSubStep
            mainStep = MainStep.OPEN_ACCOUNT.mainStep
            openAccountStep = OpenAccountStep.ADDITIONAL_INFO.openAccountStep
            binding.openAccountForm.updateStepVisibility(
                mainStep,
                openAccountStep,
                isExtraDocumentRequired,
            )
            return
        }

        openAccountSubStep = OpenAccountSubStep.getValueByName(openAccountStepKey)

        // Each group maps several keys to one openAccountStep. Example: "MELLI_CARD_BACK" gives
        // OPEN_ACCOUNT with UPLOAD_INFO, and navigateToNextStep then picks the screen from the
        // enabled flags.
        when (openAccountStepKey) {
            "PERSONAL_DATA", "HOME_ADDRESS" -> {
                mainStep = MainStep.OPEN_ACCOUNT.mainStep
                openAccountStep = OpenAccountStep.ADDITIONAL_INFO.openAccountStep
                binding.openAccountForm.updateStepVisibility(
                    mainStep,
                    openAccountStep,
                    isExtraDocumentRequired,
                )
            }

            "SIGNATURE",
            "SELFIE_VIDEO",
            "SELFIE_PHOTO",
            "MELLI_CARD_FRONT",
            "MELLI_CARD_BACK",
            "BIRTH_CERTIFICATE_FIRST",
            "IDENTIFICATION_INFO",
            "BIRTH_CERTIFICATE_DESC",
            -> {
                mainStep = MainStep.OPEN_ACCOUNT.mainStep
                openAccountStep = OpenAccountStep.UPLOAD_INFO.openAccountStep
                // Only the upload group passes the identification flags, so the form can render
                // identification by its type. They are read from refreshEvent's current value,
                // which is the record being applied when this runs from handleLastOpenAccount.
                binding.openAccountForm.updateStepVisibility(
                    mainStep,
                    openAccountStep,
                    isExtraDocumentRequired,
                    viewModel.refreshEvent.value?.identificationInfoStepEnabled,
                    viewModel.refreshEvent.value?.identificationInfoStepType,
                )
            }

            "EXTRA_BIRTH_CERTIFICATE_FIRST",
            "EXTRA_BIRTH_CERTIFICATE_DESC",
            "PASSPORT",
            "DRIVER_LICENCE_FRONT",
            "DRIVER_LICENCE_BACK",
            "DISABILITY_DOCUMENT",
            "EXTRA_MELLI_CARD_FRONT",
            "RESIDENCE_DOCUMENT",
            -> {
                mainStep = MainStep.OPEN_ACCOUNT.mainStep
                openAccountStep = OpenAccountStep.EXTRA_DOCUMENT.openAccountStep
                binding.openAccountForm.updateStepVisibility(
                    mainStep,
                    openAccountStep,
                    isExtraDocumentRequired,
                )
            }

            "SUBMISSION", "DELIVERY_ADDRESS", "CONFIGURATION", "CARD_DESIGN" -> {
                mainStep = MainStep.OPEN_ACCOUNT.mainStep
                openAccountStep = OpenAccountStep.SELECT_CARD.openAccountStep
                binding.openAccountForm.updateStepVisibility(
                    mainStep,
                    openAccountStep,
                    isExtraDocumentRequired,
                )
            }

            "COMPLETED" -> {
                // COMPLETED moves to the CONFIRM stage. Since navigateToNextStep only acts in
                // OPEN_ACCOUNT, confirm then does nothing unless the status is REJECTED.
                mainStep = MainStep.CONFIRM.mainStep
                openAccountStep = OpenAccountStep.SELECT_CARD.openAccountStep
                binding.openAccountForm.updateStepVisibility(
                    mainStep,
                    openAccountStep,
                    isExtraDocumentRequired,
                )
            }
        }
    }

    /**
     * The edit links navigate directly; unlike the identification targets, these plain navigate
     * calls do not go through navigateSafely.
     */
    private fun onEditPersonalDataClick(view: View) {
        requireView().findNavController().navigate(R.id.personalDataScreen)
    }

    /**
     * Picks the first enabled upload screen in a fixed order: identification, then signature, then
     * selfie photo, then selfie video. Each of the first three returns at once after navigating.
     */
    private fun onEditUploadInfoClick(view: View) {
        val openAccountData = viewModel.refreshEvent.value
        // A missing record counts as nothing enabled, so the click falls through every check
        // without navigating.
        val identificationInfoStepEnabled = openAccountData?.identificationInfoStepEnabled ?: false

        if (identificationInfoStepEnabled) {
            val identificationInfoStepType = openAccountData?.identificationInfoStepType
            if (identificationInfoStepType == IdentificationInfoStepType.WITH_DOCUMENTS) {
                findNavController().navigateSafely(R.id.identificationWithDocumentsScreen)
            } else {
                findNavController().navigateSafely(R.id.identificationInfoScreen)
            }
            return
        }

        if (openAccountData?.signaturePhotoStepEnabled == true) {
            requireView().findNavController().navigate(R.id.signatureScreen)
            return
        }

        if (openAccountData?.selfiePhotoStepEnabled == true) {
            requireView().findNavController().navigate(R.id.selfiePhotoScreen)
            return
        }

        // Last check. If none of the four flags is true, the click does nothing. A DEAF disability
        // type gets its own selfie video screen.
        if (openAccountData?.selfieVideoStepEnabled == true) {
            val disabilityType = openAccountData?.userDisabilityType
            if (disabilityType == DisabilityType.DEAF) {
                requireView().findNavController().navigate(R.id.deafSelfieVideoScreen)
            } else {
                requireView().findNavController().navigate(R.id.selfieVideoScreen)
            }
        }
    }

    /**
     * Delegates to showRequiredExtraDocument, which chooses the screen from the record's required
     * document list rather than from the current sub-step.
     */
    private fun onEditOtherDocumentClick(view: View) {
        showRequiredExtraDocument()
    }

    private fun onEditSelectCardClick(view: View) {
        requireView().findNavController().navigate(R.id.selectCardScreen)
    }

    /**
     * The button is always made visible first, then its text is chosen by status. DELIVERY and
     * WAIT_FOR_VERIFY hide it again, and any other status keeps the previous text.
     */
    private fun updateOpenAccountButton(response: GetLastOpenAccountResponse?) {
        binding.confirmButton.setVisible(true)
        when (response?.statusType) {
            "RETURNED" -> {
                binding.confirmButton.text = getString(R.string.returnedAction)
            }

            "REJECTED" -> {
                binding.confirmButton.text = getString(R.string.rejectedAction)
            }

            "NEW" -> when {
                // Checks the full, unfiltered comment list, including CANCELLATION_REJECTED
                // entries. Example: NEW with one such comment and step PERSONAL_DATA shows
                // continue, not start.
                !response?.previousOpenAccountReviewComments.isNullOrEmpty() -> {
                    binding.confirmButton.text = getString(R.string.continueOpenAccount)
                }

                response?.openAccountStep == "PERSONAL_DATA" ||
                    response?.openAccountStep == "HOME_ADDRESS"
                -> {
                    binding.confirmButton.text = getString(R.string.startOpenAccount)
                }

                else -> binding.confirmButton.text = getString(R.string.continueOpenAccount)
            }

            "DELIVERY", "WAIT_FOR_VERIFY" -> {
                binding.confirmButton.setVisible(false)
                binding.confirmButton.text = getString(R.string.acknowledgeLabel)
            }
        }
    }

    override fun onRefresh() {}

    /**
     * The spinner is cleared immediately rather than after the reload finishes; progress then
     * comes from the view model's loading state.
     */
    private fun onRefreshCompleted() {
        binding.rootLayout.isRefreshing = false
        loadOpenAccountState()
    }

    private fun onFailure(failure: Failure) = showFailureOrRetry(failure)

    /**
     * Builds a non-cancelable message dialog with one confirm button. The cancel button is hidden
     * and its listener does nothing.
     */
    private fun showMessageDialog(subTitle: String) {
        // The click listener needs the dialog, which exists only after create(). The nullable var
        // is captured by the lambda and assigned before show(), so it is set by the time any tap
        // can happen.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val dialogBuilder = AlertDialog.Builder(activity, R.style.optionalDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = getString(R.string.messageDialogTitle)
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD,
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialogConfirmText),
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.message_dialog_icon)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = getString(R.string.confirmLabel)
        dialogBinding.btnOptionalDialogCancel.text = activity.getString(R.string.cancelLabel)
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = subTitle
        dialogBuilder.setCancelable(false)
        val createdDialog = dialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Checks run in order and the first match navigates. REJECTED comes before any step check. For
     * upload sub-steps the sub-step only marks the group, and the enabled flags choose the screen
     * in the order identification, signature, selfie photo, selfie video. Example: sub-step
     * SELFIE_PHOTO with identification disabled and signature enabled opens the signature screen.
     */
    private fun navigateToNextStep() {
        if (statusType != null && statusType == "REJECTED") {
            navigateToRejectionReasons()
            return
        }

        if (mainStep == MainStep.OPEN_ACCOUNT.mainStep &&
            openAccountSubStep == OpenAccountSubStep.BIO_STEP.openAccountSubStep
        ) {
            requireView().findNavController().navigate(R.id.bioStepScreen)
            return
        }
        if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.PERSONAL_DATA.openAccountSubStep)
        ) {
            requireView().findNavController().navigate(R.id.personalDataScreen)
            return
        }

        // HOME_ADDRESS reuses the personal data screen, like PERSONAL_DATA above.
        if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.HOME_ADDRESS.openAccountSubStep)
        ) {
            requireView().findNavController().navigate(R.id.personalDataScreen)
            return
        }

        // The flag comes from refreshEvent; a null record counts as false, so the chain moves on
        // to the next check.
        if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.IDENTIFICATION_INFO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_FRONT.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_BACK.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SIGNATURE.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_DESC.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_FIRST.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_PHOTO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_VIDEO.openAccountSubStep) &&
            viewModel.refreshEvent.value?.identificationInfoStepEnabled ?: false
        ) {
            if (viewModel.refreshEvent
                    .value?.identificationInfoStepType == IdentificationInfoStepType.WITH_DOCUMENTS
            ) {
                findNavController().navigateSafely(R.id.identificationWithDocumentsScreen)
            } else {
                findNavController().navigateSafely(R.id.identificationInfoScreen)
            }
            return
        }

        if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.IDENTIFICATION_INFO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_FRONT.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_BACK.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SIGNATURE.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_DESC.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_FIRST.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_PHOTO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_VIDEO.openAccountSubStep) &&
            viewModel.refreshEvent.value?.signaturePhotoStepEnabled ?: false
        ) {
            requireView().findNavController().navigateSafely(R.id.signatureScreen)
            return
        }

        if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.IDENTIFICATION_INFO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_FRONT.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_BACK.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SIGNATURE.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_DESC.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_FIRST.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_PHOTO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_VIDEO.openAccountSubStep) &&
            viewModel.refreshEvent.value?.selfiePhotoStepEnabled ?: false
        ) {
            requireView().findNavController().navigate(R.id.selfiePhotoScreen)
            return
        }

        if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.IDENTIFICATION_INFO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_FRONT.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.MELLI_CARD_BACK.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SIGNATURE.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_DESC.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.BIRTH_CERTIFICATE_FIRST.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_PHOTO.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.SELFIE_VIDEO.openAccountSubStep) &&
            viewModel.refreshEvent.value?.selfieVideoStepEnabled ?: false
        ) {
            if (viewModel.refreshEvent.value?.userDisabilityType == DisabilityType.DEAF) {
                requireView().findNavController().navigate(R.id.deafSelfieVideoScreen)
            } else {
                requireView().findNavController().navigate(R.id.selfieVideoScreen)
            }
            return
        }

        // In the extra-document group, each listed sub-step opens its own document screen, with no
        // dependence on the enabled flags.
        if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.EXTRA_BIRTH_CERTIFICATE_FIRST.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.DRIVER_LICENCE_FRONT.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.RESIDENCE_DOCUMENT.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.DISABILITY_DOCUMENT.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.EXTRA_MELLI_CARD_FRONT.openAccountSubStep)
        ) {
            if (openAccountSubStep == OpenAccountSubStep.EXTRA_MELLI_CARD_FRONT.openAccountSubStep) {
                requireView().findNavController().navigate(R.id.extraMelliCardScreen)
            } else if (openAccountSubStep == OpenAccountSubStep.EXTRA_BIRTH_CERTIFICATE_FIRST.openAccountSubStep) {
                requireView().findNavController().navigate(R.id.extraBirthCertificateScreen)
            } else if (openAccountSubStep == OpenAccountSubStep.DRIVER_LICENCE_FRONT.openAccountSubStep) {
                requireView().findNavController().navigate(R.id.driverLicenceScreen)
            } else if (openAccountSubStep == OpenAccountSubStep.RESIDENCE_DOCUMENT.openAccountSubStep) {
                requireView().findNavController().navigate(R.id.residenceDocumentScreen)
            } else if (openAccountSubStep == OpenAccountSubStep.RESIDENCE_DOCUMENT.openAccountSubStep) {
                requireView().findNavController().navigate(R.id.residenceDocumentScreen)
            } else if (openAccountSubStep == OpenAccountSubStep.DISABILITY_DOCUMENT.openAccountSubStep) {
                requireView().findNavController().navigate(R.id.disabilityDocumentScreen)
            }
        } else if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.CARD_DESIGN.openAccountSubStep ||
                openAccountSubStep == OpenAccountSubStep.DELIVERY_ADDRESS.openAccountSubStep)
        ) {
            requireView().findNavController().navigate(R.id.selectCardScreen)
        } else if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.CONFIGURATION.openAccountSubStep)
        ) {
            requireView().findNavController().navigate(R.id.selectCardScreen)
        } else if ((mainStep == MainStep.OPEN_ACCOUNT.mainStep) &&
            (openAccountSubStep == OpenAccountSubStep.SUBMISSION.openAccountSubStep)
        ) {
            requireView().findNavController().navigate(R.id.selectCardScreen)
        }
    }

    /**
     * Only the first entry of requiredExtraDocumentSteps is used. A null or empty list, or a type
     * not matched below, leaves the click without navigation.
     */
    private fun showRequiredExtraDocument() {
        val requiredExtraDocumentSteps = viewModel.refreshEvent.value?.requiredExtraDocumentSteps

        if (!requiredExtraDocumentSteps.isNullOrEmpty()) {
            val requiredExtraDocumentStepsType =
                requiredExtraDocumentSteps.get(0)
            when (requiredExtraDocumentStepsType) {
                RequiredExtraDocumentStepsType.EXTRA_BIRTH_CERTIFICATE_FIRST -> requireView().findNavController().navigate(
                    R.id.extraBirthCertificateScreen,
                )

                RequiredExtraDocumentStepsType.EXTRA_MELLI_CARD_FRONT -> requireView().findNavController().navigate(
                    R.id.extraMelliCardScreen,
                )

                RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT -> requireView().findNavController().navigate(
                    R.id.residenceDocumentScreen,
                )

                RequiredExtraDocumentStepsType.DRIVER_LICENCE_FRONT -> requireView().findNavController().navigate(
                    R.id.driverLicenceScreen,
                )

                RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT -> requireView().findNavController().navigate(
                    R.id.disabilityDocumentScreen,
                )
            }
        }
    }

    private fun openRejectionReasons() {
        navigateToRejectionReasons()
    }

    /**
     * Requires a loaded record: with refreshEvent still null, the !! throws. The record travels to
     * the next screen as the "response" argument.
     */
    private fun navigateToRejectionReasons() {
        val currentInfo = viewModel.refreshEvent.value!!
        requireView().findNavController()
            .navigate(R.id.actionStepScreenToRejectionReasonsScreen, bundleOf("response" to currentInfo))
    }

    /**
     * ServerError and NetworkConnection show the retry header; tapping its text hides it and
     * reloads the state. Every other failure goes to handleExceptions.
     */
    private fun showFailureOrRetry(failure: Failure) {
        when (failure) {
            is Failure.ServerError,
            Failure.NetworkConnection,
            -> {
                val container = binding.headerLayout
                container.setVisible(true)
                binding.headerText.setOnDebouncedClickListener {
                    hideRetryAndReload()
                }
            }

            else -> handleExceptions(failure, false)
        }
    }

    /**
     * A null error, including the null set in onViewCreated, shows nothing. Codes are compared to
     * string resources, and each of the three dialogs differs only in title, confirm text and
     * button actions; all are non-cancelable.
     */
    private fun showServerErrorDialog(error: GeneralServerError?) {
        var dialog: AlertDialog? = null
        if (error != null) {
            val activity = requireActivity()
            val serverErrorDuplicateCode = getString(R.string.duplicateErrorCode)
            val serverErrorOutOfLimitCode = getString(R.string.limitErrorCode)
            when (error.code) {
                serverErrorDuplicateCode -> {
                    val dialogBuilder = AlertDialog.Builder(activity, R.style.optionalDialog)
                    val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = getString(R.string.duplicateErrorTitle)
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD,
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(activity, R.color.dialogConfirmText),
                    )
                    dialogBinding.imgOptionalDialog.setImageResource(R.drawable.error_dialog_icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = getString(R.string.duplicateErrorConfirm)
                    dialogBinding.btnOptionalDialogCancel.text = activity.getString(R.string.cancelLabel)
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        // The activity is finished before the dialog is dismissed, so confirming a
                        // duplicate error leaves the open-account flow entirely.
                        requireActivity().finish()
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogMessage.text = error.message ?: ""
                    dialogBuilder.setCancelable(false)
                    val createdDialog = dialogBuilder.create()
                    dialog = createdDialog
                    createdDialog.show()
                }

                serverErrorOutOfLimitCode -> {
                    val dialogBuilder = AlertDialog.Builder(activity, R.style.optionalDialog)
                    val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = getString(R.string.limitErrorTitle)
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD,
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(activity, R.color.dialogConfirmText),
                    )
                    dialogBinding.imgOptionalDialog.setImageResource(R.drawable.error_dialog_icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = getString(R.string.acknowledgeLabel)
                    dialogBinding.btnOptionalDialogCancel.text = getString(R.string.limitErrorCancel)
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        // Confirm opens the main screen through the navigator, then dismisses. The
                        // cancel button is hidden, though its listener would open the
                        // leave-open-account screen.
                        navigator.openMain()
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        requireView().findNavController().navigate(R.id.leaveOpenAccountScreen)
                    }
                    dialogBinding.txtOptionalDialogMessage.text = error.message ?: ""
                    dialogBuilder.setCancelable(false)
                    val createdDialog = dialogBuilder.create()
                    dialog = createdDialog
                    createdDialog.show()
                }

                else -> {
                    val dialogBuilder = AlertDialog.Builder(activity, R.style.optionalDialog)
                    val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD,
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(activity, R.color.dialogConfirmText),
                    )
                    dialogBinding.imgOptionalDialog.setImageResource(R.drawable.error_dialog_icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = activity.getString(R.string.confirmLabel)
                    dialogBinding.btnOptionalDialogCancel.text = activity.getString(R.string.cancelLabel)
                    // In the generic case both buttons only dismiss, and the user stays on the
                    // steps screen.
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
                    dialogBinding.txtOptionalDialogMessage.text = error.message ?: ""
                    dialogBuilder.setCancelable(false)
                    val createdDialog = dialogBuilder.create()
                    dialog = createdDialog
                    createdDialog.show()
                }
            }
        }
    }

    /**
     * The retry path: hides the header, then repeats the same load that onResume runs.
     */
    private fun hideRetryAndReload() {
        val container = binding.headerLayout
        container.setVisible(false)
        loadOpenAccountState()
    }

    override fun getLeftIconRes(): Int = leftIconResId

    override fun getRightIconRes(): Int = 0

    /**
     * The base handling runs first, then the leave-open-account screen opens from this screen's
     * navigation controller.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        requireView().findNavController().navigate(R.id.leaveOpenAccountScreen)
    }
}
