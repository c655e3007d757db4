/*
 * Shows a guarantor the four steps of an installment loan guarantee request and sends each step's
 * button to the screen that handles it. The request id comes from the navigation arguments in
 * onViewCreated. Every onResume then refetches the guarantee steps through
 * InstallmentLoanViewModel, and handleFlowSteps puts the response on the steps view, either as a
 * deadline-reached notice or as four per-step statuses. It then reacts to the overall request
 * status with a success dialog, no action, or a return to the requests list. Server errors,
 * general failures and the digital signature lookup each arrive through view model LiveData
 * observed against the view lifecycle, and observers are removed before being added again so
 * repeated lifecycle calls do not stack them. The companion functions take the fragment as a
 * parameter and call its private members, which is how listeners and observers reach back into it.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.ErrorCategoryListDialogBinding as DialogSuccessAdvanceActionBinding
import app.ui.binding.GuarantorStepsBinding
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.advanceMoney.RequestStatus
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.navigation.FlowType2
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * The type arguments fix what BaseFragment's viewModel and binding properties are here, and the
 * toolbar icons and clicks are supplied through the overridden get and handle methods.
 */
class InstallmentLoanGuarantorStepFragment :
    BaseFragment<InstallmentLoanViewModel, GuarantorStepsBinding>() {

    /**
     * Set in onViewCreated from the advanceMoneyId argument and stays null when the fragment has
     * no arguments; then onResume fetches nothing and the collateral flow receives null.
     */
    private var requestId: String? = null
    /**
     * Holds the most recently created server error dialog; each new error overwrites it, while
     * each dialog's buttons dismiss their own instance.
     */
    var dialog: AlertDialog? = null

    /**
     * Drawable returned as the toolbar's left icon, whose click opens the guide screen.
     */
    private val layoutRes = R.drawable.ic_waiting

    /**
     * Compared as strings against GeneralServerError.code in showGuaranteeError; a match with
     * either one leads back to the requests page instead of popping the back stack.
     */
    val errorCodeOne = "1947"
    val errorCodeTwo = "1949"

    override fun inflateBinding(): GuarantorStepsBinding {
        return GuarantorStepsBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return layoutRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_close_white
    }

    /**
     * Runs the base handling first, then opens the guide through navigateSafely.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        findNavController().navigateSafely(StepFragmentDirections.actionToGuide())
    }

    /**
     * The steps are refetched on every resume, so returning from any screen opened here shows a
     * fresh response; the old observer is removed first so a second resume does not deliver each
     * response twice.
     */
    override fun onResume() {
        super.onResume()
        requestId?.let { id ->
            viewModel.flowStepsLiveData.removeObservers(viewLifecycleOwner)
            // The fetch starts before observing, so if the LiveData already holds an earlier
            // response, the new observer can receive that value before the fetched one, and
            // handleFlowSteps runs for each.
            viewModel.fetchGuaranteeSteps(id)
            viewModel.flowStepsLiveData.observe(viewLifecycleOwner) {
                onFlowStepsReceived(this, it)
            }
        }
    }

    /**
     * Observers for both the fragment and its view lifecycle are cleared before the single
     * view-lifecycle observer is added, so each start leaves exactly one failure observer.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            showFailure(this, it)
        }
    }

    /**
     * Order matters: requestId must be read here before onResume runs the fetch, and the step rows
     * are reset before button actions and the error observer are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.steps_of_guaranteeing_to_borrower),
            Gravity.RIGHT,
            R.color.t3
        )
        setMiddleIcon(R.drawable.ic_installment_loan_header)

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) { ignoreBoolean(it) }

        // A system back press goes to the requests list rather than just popping this screen.
        registerBackPressCallback { navigateToRequestsOnClose(this) }

        // arguments is null-checked, so a fragment created without a bundle keeps requestId null.
        requestId = arguments?.let {
            InstallmentLoanGuarantorStepFragmentArgs.fromBundle(it).advanceMoneyId
        }

        // The toolbar's middle icon starts the credit score flow with the installment loan flow
        // type.
        onMiddleClick = { onStartFlow(this) }

        // Every step row gets null until the first response arrives; handleFlowSteps later passes
        // null again for any step type missing from the response.
        binding.stepsView.setCheckCreditRatingStatus(null)
        binding.stepsView.setAcceptingGuaranteeAndSignStatus(null)
        binding.stepsView.setAcceptingBorrowerEpnStatus(null)
        binding.stepsView.setGiveCollateralStatus(null)

        setupButtons()
        observeError()
    }

    /**
     * The close icon leads to the requests list, the same destination as the back press.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        navigateToRequestsPage()
    }

    private fun navigateToRequestsPage() {
        findNavController().navigateSafely(StepFragmentDirections.actionToRequests())
    }

    private fun startInstallmentLoanFlow() {
        navigator.openCreditScore(FlowType2.INSTALLMENTLOANFLOW)
    }

    /**
     * The event is cleared before observing so a value the LiveData already holds is not replayed
     * to this new observer; the null it delivers instead is ignored by showGuaranteeError.
     */
    private fun observeError() {
        viewModel.serverErrorEvent().value = null
        viewModel.serverErrorEvent().observe(viewLifecycleOwner) {
            showGuaranteeError(this, it)
        }
    }

    /**
     * Credit rating opens the Epn screen with the current steps response, guarantee-and-sign
     * checks the digital signature, borrower collateral opens the summary, and give-collateral
     * opens the collateral flow.
     */
    private fun setupButtons() {
        binding.stepsView.setCheckCreditRatingButtonAction {
            submitSteps(this)
        }
        binding.stepsView.setAcceptingGuaranteeAndSignButtonAction {
            onConfirmRequest(this)
        }
        binding.stepsView.setAcceptingBorrowerCollateralButtonAction {
            navigateToGuarantorSummary(this)
        }
        binding.stepsView.setGiveCollateralButtonAction {
            openGuarantorFlow(this)
        }

        // Tapping the description text opens request cancellation.
        binding.descriptionText.setOnDebouncedClickListener {
            navigateToCancellation(this)
        }
    }

    /**
     * LiveData hands a new observer its current value at once, and the check compares by
     * reference, so a newly delivered response opens the signature dialog even when its content
     * equals the old one.
     */
    private fun observeSignature() {
        val previous = viewModel.lastDigitalSignatureRequest.value
        viewModel.lastDigitalSignatureRequest.removeObservers(viewLifecycleOwner)
        viewModel.lastDigitalSignatureRequest.observe(viewLifecycleOwner) {
            if (it !== previous) onSignatureStatus(this, it)
        }
    }

    /**
     * A null response is ignored entirely. Otherwise the view model gets the advance money id, the
     * steps view gets the deadline, and the request status check below runs whichever step branch
     * was taken.
     */
    private fun handleFlowSteps(response: GetSyncedGuaranteeFlowStepsResponse?) {
        response?.let {
            viewModel.setAdvanceMoneyId(it.advanceMoneyId)
            applyFlowSteps(it)

            // Only a negative deadline counts as reached. For -1 the let branch shows the notes
            // via showDeadlineReached(true, notes), and because that let returns Unit the run
            // block is skipped. For null, 0 or 5, takeIf yields null and the run block fills the
            // four step rows.
            it.requestCompletionDeadline
                ?.takeIf { deadline -> deadline < 0 }
                ?.let { _ ->
                    showDeadlineReached(true, it.deadlineReachedNotes)
                } ?: run {
                // Each row takes the first step of its type, so a duplicate type is ignored, and a
                // null stepInfoList leaves all four rows null.
                val eligibility = it.stepInfoList
                    ?.firstOrNull { step -> step.stepType == StepType.ICS }

                val collateral = it.stepInfoList
                    ?.firstOrNull { step -> step.stepType == StepType.ACCEPT_GUARANTEE }

                val guaranteeStatus = it.stepInfoList
                    ?.firstOrNull { step ->
                        step.stepType == StepType.GUARANTEE_REQUESTER_COLLATERAL
                    }

                val collateralStatus = it.stepInfoList
                    ?.firstOrNull { step ->
                        step.stepType == StepType.PROVIDE_GUARANTEE_COLLATERAL
                    }

                // ICS feeds credit rating, ACCEPT_GUARANTEE feeds guarantee-and-sign,
                // GUARANTEE_REQUESTER_COLLATERAL feeds borrower Epn, and
                // PROVIDE_GUARANTEE_COLLATERAL feeds give collateral.
                applyCreditRatingStatus(eligibility)
                applyGuaranteeSignStatus(collateral)
                applyBorrowerEpnStatus(guaranteeStatus)
                applyCollateralStatus(collateralStatus)
            }

            // GUARANTEED shows the success dialog, ACCEPTED keeps the user on this screen, and any
            // other value leaves for the requests page.
            when (it.requestStatus) {
                RequestStatus.GUARANTEED -> {
                    // Declared before the dialog exists so the button lambdas can capture it; it
                    // is assigned before show, so it is set by the time a button can be clicked.
                    var successDialog: AlertDialog? = null

                    val title = getString(R.string.successful_registration)
                    val description = getString(R.string.complete_your_profile)
                    val icon = R.drawable.ic_check_circled_white_background
                    val subtitle = getString(R.string.return_to_list_of_invitations)

                    val builder =
                        AlertDialog.Builder(requireActivity(), R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                    val dialogBinding =
                        DialogSuccessAdvanceActionBinding.inflate(requireActivity().layoutInflater)
                    builder.setView(dialogBinding.root)

                    dialogBinding.detailText.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(requireActivity(), R.color.dialog_confirm_text)
                    )

                    if (icon != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(icon)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }

                    // Only the confirm button is shown in this dialog.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)

                    dialogBinding.btnOptionalDialogConfirm.text = subtitle
                    dialogBinding.btnOptionalDialogCancel.text = getString(R.string.exit)

                    // Confirm dismisses the dialog and then dispatches a back press to the
                    // activity.
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        successDialog!!.dismiss()
                        activity?.onBackPressed()
                    }

                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        successDialog!!.dismiss()
                    }

                    dialogBinding.messageText.text = description
                    // Not cancelable, so only the dialog's buttons close it.
                    builder.setCancelable(false)
                    val createdDialog = builder.create()
                    successDialog = createdDialog

                    createdDialog.show()
                }

                RequestStatus.ACCEPTED -> {
                }

                else -> navigateToRequestsPage()
            }
        }
    }

    /**
     * Only a non-null flag reaches the steps view, passed as isSubmittedByGuarantor, and the
     * view's button returns to the requests list; handleFlowSteps always passes true.
     */
    private fun showDeadlineReached(
        deadlineReached: Boolean?,
        deadlineReachedNotes: ArrayList<String>? = null,
    ) {
        deadlineReached?.let {
            binding.stepsView.showSteps(
                isSubmittedByGuarantor = it,
                guarantees = deadlineReachedNotes,
                onButtonClick = { navigateBackToRequests(this) }
            )
        }
    }

    /**
     * Shown when the signature is not issued. The message is the resolved status description,
     * confirm opens the digital signature screen, and the exit button stays visible and only
     * dismisses.
     */
    private fun showDescriptionDialog(description: String?) {
        var descriptionDialog: AlertDialog? = null

        val title = getString(R.string.digital_signature_status)
        val icon = R.drawable.ic_info_circled
        val subtitleText = getString(R.string.digital_signature_status)

        val builder =
            AlertDialog.Builder(requireActivity(), R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
        val dialogBinding =
            DialogSuccessAdvanceActionBinding.inflate(requireActivity().layoutInflater)

        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.dialog_confirm_text)
        )

        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = subtitleText
        dialogBinding.btnOptionalDialogCancel.text = getString(R.string.exit)

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            descriptionDialog!!.dismiss()
            navigator.openDigitalSignature("")
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            descriptionDialog!!.dismiss()
        }

        dialogBinding.messageText.text = description
        builder.setCancelable(false)
        val createdDialog = builder.create()
        descriptionDialog = createdDialog

        createdDialog.show()
    }

    /**
     * The whole response is passed so the steps view can read the deadline from it.
     */
    private fun applyFlowSteps(response: GetSyncedGuaranteeFlowStepsResponse) {
        binding.stepsView.setRequestDeadline(response)
    }

    private fun applyBorrowerEpnStatus(status: RequestStepInfo?) {
        binding.stepsView.setAcceptingBorrowerEpnStatus(status)
    }

    private fun applyGuaranteeSignStatus(status: RequestStepInfo?) {
        binding.stepsView.setAcceptingGuaranteeAndSignStatus(status)
    }

    private fun applyCreditRatingStatus(status: RequestStepInfo?) {
        binding.stepsView.setCheckCreditRatingStatus(status)
    }
    private fun applyCollateralStatus(status: RequestStepInfo?) {
        binding.stepsView.setGiveCollateralStatus(status)
    }

    /**
     * DigitalSignatureVerifier.resolveStatus returns a pair of the request status and a status
     * object whose description fills the dialog.
     */
    private fun showSignatureDialogStatus(signatureLiveData: GetLastRequestUserDigitalSignatureResponse) {
        val (status, signatureStatus) = DigitalSignatureVerifier.resolveStatus(
            requireContext(),
            signatureLiveData
        )

        // Only ISSUED moves on to the terms and rules screen; any other status is explained in the
        // description dialog.
        if (status == UserDigitalSignatureRequestStatus.ISSUED) {
            findNavController().navigateSafely(StepFragmentDirections.actionToTermAndRules())
        } else {
            showDescriptionDialog(signatureStatus.description)
        }
    }

    /**
     * Handlers here take the fragment as a parameter; being declared inside the class, they can
     * call its private members such as navigateToRequestsPage and handleFlowSteps.
     */
    companion object {
        private fun showGuaranteeError(
            fragment: InstallmentLoanGuarantorStepFragment,
            it: GeneralServerError?
        ) {
            // A null event, such as the one observeError's reset delivers, shows nothing.
            it?.let { serverError ->
                val code = serverError.code
                when {
                    // A matching code shows a dialog only when the message is non-null, and its
                    // confirm goes to the requests page.
                    code == fragment.errorCodeOne || code == fragment.errorCodeTwo -> {
                        serverError.message?.let { message ->
                            val title = fragment.getString(R.string.error_in_request_submission)
                            val description = message
                            val icon = R.drawable.ic_warning
                            val subtitle = fragment.getString(R.string.return_title)

                            var errorDialog: AlertDialog? = null
                            val builder =
                                AlertDialog.Builder(fragment.requireActivity(), R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                            val dialogBinding =
                                DialogSuccessAdvanceActionBinding.inflate(fragment.requireActivity().layoutInflater)
                            builder.setView(dialogBinding.root)

                            dialogBinding.detailText.text = title
                            dialogBinding.btnOptionalDialogConfirm.setTypeface(
                                dialogBinding.btnOptionalDialogConfirm.typeface,
                                Typeface.BOLD
                            )
                            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.dialog_confirm_text))

                            if (icon != 0) {
                                dialogBinding.imgOptionalDialog.setImageResource(icon)
                                dialogBinding.imgOptionalDialog.setVisible(true)
                            }

                            dialogBinding.btnOptionalDialogCancel.setVisible(false)
                            dialogBinding.btnOptionalDialogConfirm.text = subtitle
                            dialogBinding.btnOptionalDialogCancel.text = fragment.getString(R.string.exit)

                            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                                errorDialog?.dismiss()
                                fragment.navigateToRequestsPage()
                            }

                            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                                errorDialog?.dismiss()
                            }

                            dialogBinding.messageText.text = description
                            builder.setCancelable(false)
                            builder.create()
                                .apply {
                                    // The dialog is kept on the fragment and locally; the button
                                    // handlers dismiss this instance even if a later error
                                    // overwrites the field.
                                    errorDialog = this
                                    fragment.dialog = this
                                    if (!isShowing) fragment.dialog?.show()
                                }
                        }
                    }

                    else -> {
                        // Any other code shows the message, or an empty body when it is null, and
                        // confirm pops the back stack instead.
                        val title = fragment.getString(R.string.error_in_request_submission)
                        val description = serverError.message.orEmpty()
                        val icon = R.drawable.ic_warning
                        val subtitle = fragment.getString(R.string.return_title)

                        var errorDialog: AlertDialog? = null
                        val builder = AlertDialog.Builder(fragment.requireActivity(), R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                        val dialogBinding =
                            DialogSuccessAdvanceActionBinding.inflate(fragment.requireActivity().layoutInflater)

                        builder.setView(dialogBinding.root)
                        dialogBinding.detailText.text = title
                        dialogBinding.btnOptionalDialogConfirm.setTypeface(
                            dialogBinding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.dialog_confirm_text))

                        if (icon != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(icon)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }

                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = subtitle
                        dialogBinding.btnOptionalDialogCancel.text = fragment.getString(R.string.exit)

                        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            // A failing popBackStack is swallowed so the dialog is still dismissed
                            // afterwards.
                            try {
                                fragment.findNavController().popBackStack()
                            } catch (_: Exception) {
                            }
                            errorDialog?.dismiss()
                        }

                        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                            errorDialog?.dismiss()
                        }

                        dialogBinding.messageText.text = description
                        builder.setCancelable(false)
                        // A freshly created dialog is not showing yet, so show runs here, and
                        // fragment.dialog then points at this dialog.
                        builder.create()
                            .apply {
                                errorDialog = this
                                fragment.dialog = this
                                if (!isShowing) fragment.dialog?.show()
                            }
                    }
                }
            }
        }

        private fun navigateToCancellation(fragment: InstallmentLoanGuarantorStepFragment) {
            fragment.findNavController().navigateSafely(StepFragmentDirections.actionToRequestCancellation()
            )
        }

        private fun onStartFlow(fragment: InstallmentLoanGuarantorStepFragment) {
            fragment.startInstallmentLoanFlow()
        }

        /**
         * Passes the steps response as the LiveData currently holds it, which is null before the
         * first fetch delivers.
         */
        private fun submitSteps(fragment: InstallmentLoanGuarantorStepFragment) {
            fragment.navigator.openEpnWithSyncResponse(fragment.viewModel.flowStepsLiveData.value)
        }

        /**
         * Sends the guarantor flow type, the current steps response, the request id from the
         * arguments and the response's allowed collateral types, any of which may be null.
         */
        private fun openGuarantorFlow(fragment: InstallmentLoanGuarantorStepFragment) {
            fragment.navigator.openCollateralForGuarantee(
                FlowType2.GUARANTOR,
                fragment.viewModel.flowStepsLiveData.value,
                fragment.requestId,
                fragment.viewModel.flowStepsLiveData.value?.allowedCollateralTypes,
            )
        }

        private fun onSignatureStatus(
            fragment: InstallmentLoanGuarantorStepFragment,
            status: GetLastRequestUserDigitalSignatureResponse
        ) {
            fragment.showSignatureDialogStatus(status)
        }

        private fun showFailure(fragment: InstallmentLoanGuarantorStepFragment, msg: Failure?) {
            // Hands the failure to BaseFragment's exception handling with false as the second
            // argument.
            fragment.handleExceptions(msg!!, false)
        }

        private fun ignoreBoolean(it: Boolean?) {
        }

        private fun navigateBackToRequests(fragment: InstallmentLoanGuarantorStepFragment) {
            fragment.navigateToRequestsPage()
        }

        private fun onFlowStepsReceived(
            fragment: InstallmentLoanGuarantorStepFragment,
            response: GetSyncedGuaranteeFlowStepsResponse?
        ) {
            fragment.handleFlowSteps(response)
        }

        private fun navigateToGuarantorSummary(fragment: InstallmentLoanGuarantorStepFragment) {
            // Does nothing unless the current response carries a guaranteeRequestId.
            fragment.viewModel.flowStepsLiveData.value?.guaranteeRequestId?.let { id ->
                val direction =
                    StepFragmentDirections.actionToSummary(id)
                fragment.findNavController().navigateSafely(direction)
            }
        }

        private fun onConfirmRequest(fragment: InstallmentLoanGuarantorStepFragment) {
            // This observes the signature result, replacing any earlier observer and skipping the
            // value already held, and then starts the fetch.
            fragment.observeSignature()
            fragment.viewModel.fetchLastDigitalSignatureRequest()
        }

        /**
         * Back-press target, which leads to the same destination as the close icon.
         */
        private fun navigateToRequestsOnClose(fragment: InstallmentLoanGuarantorStepFragment) {
            fragment.navigateToRequestsPage()
        }
    }
}
