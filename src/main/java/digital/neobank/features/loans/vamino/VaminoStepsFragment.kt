/*
 * Shows the progress of one advance-money loan request as a step view (credit rating, collateral,
 * guarantor, digital signature) and routes the user from each step to its flow. onViewCreated
 * reads the request id from the arguments, hands it to the shared InstallmentLoanViewModel, clears
 * every step, wires the step buttons and starts observing server errors. Each onResume fetches the
 * request status and observes advanceMoneyStepsLiveData, which feeds renderSteps; renderSteps
 * picks steps out of stepInfoList by StepType and updates the view, the cancel action and the
 * final amount dialog. Click and error handlers live in the companion object, take the fragment as
 * a parameter and act through its view model, navigator, requestId, collateralStepInfo and dialog
 * fields.
 */
package digital.neobank.features.loans.vamino

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.VaminoStepBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.features.advanceMoney.StepType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.navigation.FlowType2

/**
 * Screen state is split between the private fields below and the view model's live data, and
 * several click handlers read both, so they only do something once a status response has arrived.
 */
class VaminoStepsFragment : BaseFragment<InstallmentLoanViewModel, VaminoStepBinding>() {

    /**
     * Set from the navigation arguments in onViewCreated, which runs before the first onResume;
     * while it is null, onResume neither fetches nor observes the step statuses.
     */
    private var requestId: String? = null
    /**
     * Written only in the non-deadline branch of renderSteps, so after a deadline response it
     * keeps the previous response's collateral step, or null; onCollateralSucceeded decides from
     * it whether to navigate.
     */
    private var collateralStepInfo: RequestStepInfo? = null
    /**
     * Holds the most recent server error dialog built by showErrorDialog; that dialog's buttons
     * dismiss through this field, so each new error replaces what they close.
     */
    var dialog: AlertDialog? = null
    /**
     * Compared with GeneralServerError.code in showErrorDialog to choose the dialog whose confirm
     * button opens the main page instead of navigating up.
     */
    val errorCodeToShow = "1962"

    override fun inflateBinding(): VaminoStepBinding =
        VaminoStepBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()

        // The status is fetched again on every resume, so the steps stay current after returning
        // from collateral or signature screens. The earlier observer is removed before observing
        // again, so only one observer stays registered across resumes.
        requestId?.let {
            viewModel.fetchAdvanceMoneyStatus(it)
            viewModel.advanceMoneyStepsLiveData.removeObservers(viewLifecycleOwner)
            viewModel.advanceMoneyStepsLiveData.observe(viewLifecycleOwner, Observer { response -> renderSteps(response) })
        }
    }

    /**
     * The failure observer is cleared from both the fragment and its view lifecycle owner and then
     * added again, so every start leaves one observer; null failures are skipped by the let.
     */
    override fun onStart() {
        super.onStart()

        viewModel.failureEvent.removeObservers(this)
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.failureEvent.observe(viewLifecycleOwner, Observer<Failure?> { it?.let { failure -> handleFailureResult(this, failure) } })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.vamino_steps_title), Gravity.RIGHT, R.color.vamino_toolbar)
        // Back press finishes the whole host activity through onCloseAction instead of popping the
        // navigation back stack.
        registerBackPressCallback { onCloseAction(this) }
        baseBinding.toolbar.leftImg.setImageTintRes(R.color.accent)
        setMiddleIcon(R.drawable.vamino_steps_middle_image)
        // Opens loan details only when a status response is already held in the view model.
        onRightClick = { navigateToLoanDetails(this) }

        // With no arguments, args is null, so requestId and the view model's id both become null.
        val args by lazy { arguments?.let { VaminoStepsFragmentArgs.fromBundle(it) } }
        requestId = args?.advanceMoneyId
        viewModel.setAdvanceMoneyId(requestId)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, Observer { onBooleanResult(it) })

        // All four steps start with no status; renderSteps fills them in later, except that the
        // digital signature step is only updated when the response contains it.
        binding.stepView.setCheckCreditRatingStatus(null)
        binding.stepView.setCollateralStatus(null)
        binding.stepView.setPurchaseGuarantorEpnStatus(null)
        binding.stepView.setDigitalSignatureStatus(null)
        setupButtonActions()
        observeLoanStatus()
    }

    /**
     * Every step action forwards to a companion handler with this fragment, so the handlers reach
     * its view model, navigator and fields.
     */
    private fun setupButtonActions() {
        with(binding.stepView) {
            setCheckCreditRatingButtonAction { onInstallmentLoanClicked(this@VaminoStepsFragment) }
            setCollateralButtonAction { onCollateralClicked(this@VaminoStepsFragment) }
            // Tapping the collateral container navigates only when the stored collateral step has
            // SUCCEEDED.
            setCollateralContainerAction { onCollateralSucceeded(this@VaminoStepsFragment) }
            setDigitalSignatureButtonAction { onDigitalSignatureClicked(this@VaminoStepsFragment) }
        }
    }

    /**
     * Called from the title text click set in setupCancelButton; the flag is true when the latest
     * response had a PROVIDE_COLLATERAL step, and false before any response.
     */
    private fun navigateToCollateralSetting(isGuaranteeNeeded: Boolean) {
        findNavController().navigateSafely(VaminoNavDirections
                .createCancellationAction()
                .setCollateralHasToBeGuaranteed(isGuaranteeNeeded)
        )
    }

    /**
     * LiveData hands its current value to a newly added observer, so the value kept before
     * re-observing is compared by identity and only a response posted after this call reaches
     * handleDigitalSignatureResponse.
     */
    private fun observeDigitalSignature() {
        val earlierResponse = viewModel.lastDigitalSignatureRequest.value
        viewModel.lastDigitalSignatureRequest.removeObservers(viewLifecycleOwner)
        viewModel.lastDigitalSignatureRequest.observe(viewLifecycleOwner, Observer { if (it !== earlierResponse) handleDigitalSignatureResponse(this, it) })
    }

    /**
     * Builds a non-cancelable two-button dialog from DialogOptionalBinding; confirm dismisses it
     * and opens the digital signature flow with an empty argument, cancel only dismisses.
     */
    private fun showDigitalSignatureError(message: String) {
        var signatureDialog: AlertDialog? = null
        with(requireActivity()) {
            val title = getString(R.string.digital_signature_error)
            val icon = R.drawable.ic_digital_signature_error
            val drop = getString(R.string.digital_signature_error)
            val cancel = getString(R.string.cancel)
            val tint = R.color.accent
            val dialogBuilder = AlertDialog.Builder(
                this,
                R.style.DialogTheme
            )
            val sheetBinding = DialogOptionalBinding.inflate(layoutInflater)
            dialogBuilder.setView(sheetBinding.root)
            sheetBinding.txtOptionalDialogTitle.text = title

            sheetBinding.btnOptionalDialogConfirm.setTypeface(
                sheetBinding.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )

            sheetBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, tint))

            if (icon != 0) {
                sheetBinding.imgOptionalDialog.setImageResource(icon)
                sheetBinding.imgOptionalDialog.setVisible(true)
            }

            sheetBinding.btnOptionalDialogConfirm.text = drop
            sheetBinding.btnOptionalDialogCancel.text = cancel
            // The click lambdas read signatureDialog when clicked, which is after it is assigned
            // below, so they dismiss the dialog that was created and shown.
            sheetBinding.btnOptionalDialogConfirm.setOnSafeClick {
                signatureDialog!!.dismiss()
                navigator.openDigitalSignature("")
            }
            sheetBinding.btnOptionalDialogCancel.setOnSafeClick {
                signatureDialog!!.dismiss()
            }
            sheetBinding.txtOptionalDialogMessage.text = message
            dialogBuilder.setCancelable(false)
            signatureDialog = dialogBuilder.create()
            signatureDialog!!.show()
        }
    }

    /**
     * A null response is ignored. Example: a response with ICS and PROVIDE_COLLATERAL steps, no
     * DIGITAL_SIGNATURE step and a deadline of 5 sets the cancel flag to true, updates credit and
     * collateral, and leaves the signature step as it was; with a deadline of 0 or less the
     * guarantor view is shown and none of the three steps is updated.
     */
    private fun renderSteps(response: GetSyncedAdvanceMoneyStepStatusListResponse?) {
        response?.let {
            showSteps(it)

            val collateralStatus = it.stepInfoList?.find { step ->
                step.stepType == StepType.PROVIDE_COLLATERAL
            }

            // The cancel action is re-bound on every response, so its flag always follows the
            // latest step list.
            setupCancelButton(collateralStatus != null)

            // A null deadline makes the comparison null, which is not true, so a missing deadline
            // falls through to the normal step display.
            if (it.requestCompletionDeadline?.let { it <= 0 } == true) {
                showDeadlineReached(it.isGuarantorRequired, it.deadlineReachedNotes)
            } else {

                val epnStep = it.stepInfoList?.find { step ->
                    step.stepType == StepType.ICS
                }

                collateralStepInfo = it.stepInfoList?.find { step ->
                    step.stepType == StepType.PROVIDE_COLLATERAL
                }

                val digitalSignatureStatus = it.stepInfoList?.find { step ->
                    step.stepType == StepType.DIGITAL_SIGNATURE
                }

                showCreditRatingStatus(epnStep)

                showCollateralStatus(collateralStepInfo)

                showDigitalSignatureStatus(digitalSignatureStatus)
            }

            // This check runs after either branch, so the amount dialog appears whenever the
            // status is one of these two values, including after a deadline response; every
            // response with such a status builds a new dialog.
            if (it.advanceMoneyStatus == "CREATE_LOAN" || it.advanceMoneyStatus == "WAIT_FOR_SETTLEMENT") {
                showCollateralAmountDialog(it.requestedAmount!!.toLong().formatAmount())
            }
        }
    }

    /**
     * Single-button, non-cancelable dialog showing the formatted requested amount between the
     * prefix and suffix strings; its confirm button is the only way out and ends the host
     * activity.
     */
    fun showCollateralAmountDialog(amount: String) {
        var amountDialog: AlertDialog? = null
        with(requireActivity()) {
            val title = getString(R.string.loan_amount_title)
            val message = getString(R.string.loan_amount_prefix) + " " + amount + getString(R.string.loan_amount_suffix)
            val icon = R.drawable.ic_loan_amount
            val drop = getString(R.string.loan_amount_confirm)
            val cancel = getString(R.string.cancel)
            val tint = R.color.accent
            val dialogBuilder = AlertDialog.Builder(
                this,
                R.style.DialogTheme
            )
            val sheetBinding = DialogOptionalBinding.inflate(layoutInflater)
            dialogBuilder.setView(sheetBinding.root)
            sheetBinding.txtOptionalDialogTitle.text = title

            sheetBinding.btnOptionalDialogConfirm.setTypeface(
                sheetBinding.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )

            sheetBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, tint))

            if (icon != 0) {
                sheetBinding.imgOptionalDialog.setImageResource(icon)
                sheetBinding.imgOptionalDialog.setVisible(true)
            }

            sheetBinding.btnOptionalDialogCancel.setVisible(false)

            sheetBinding.btnOptionalDialogConfirm.text = drop
            sheetBinding.btnOptionalDialogCancel.text = cancel
            sheetBinding.btnOptionalDialogConfirm.setOnSafeClick {
                // Biometric login is switched on only when fingerprint is not already enabled, so
                // confirming never turns it off.
                if (!viewModel.isFingerprintEnabled) {
                    viewModel.setBiometricEnabled(true)
                }

                amountDialog!!.dismiss()
                // Finishing the host activity leaves the whole loan flow, not just this fragment.
                this@VaminoStepsFragment.activity?.finish()
            }
            sheetBinding.btnOptionalDialogCancel.setOnSafeClick {
            }
            sheetBinding.txtOptionalDialogMessage.text = message
            dialogBuilder.setCancelable(false)
            amountDialog = dialogBuilder.create()
            amountDialog?.show()
        }
    }

    /**
     * A null guarantor flag is treated as false; the close action on the guarantor view finishes
     * the host activity.
     */
    private fun showDeadlineReached(isGuarantorNeeded: Boolean?, note: ArrayList<String>? = null) {

        with(binding.stepView) {
            showGuarantorStep(isGuarantorNeeded ?: false, note) { onCloseAction(this@VaminoStepsFragment) }
        }
    }

    /**
     * Reached from the credit rating step button; opens the credit score flow tagged with the
     * installment-loan flow type.
     */
    private fun navigateToInstallmentLoan() {
        navigator.openCreditScore(FlowType2.INSTALLMENTLOANFLOW)
    }

    /**
     * The whole response is passed to setRequestedAmount; a null response leaves the view
     * unchanged.
     */
    private fun showSteps(response: GetSyncedAdvanceMoneyStepStatusListResponse?) {
        with(binding.stepView) {
            response?.let(::setRequestedAmount)
        }
    }

    private fun showCreditRatingStatus(stepInfo: RequestStepInfo?) {
        with(binding.stepView) {
            setCheckCreditRatingStatus(stepInfo)
        }
    }

    private fun showCollateralStatus(stepInfo: RequestStepInfo?) {
        with(binding.stepView) {
            setCollateralStatus(stepInfo)
        }
    }

    /**
     * Unlike the credit and collateral steps, a missing digital signature step leaves the earlier
     * status in place instead of resetting it to null.
     */
    private fun showDigitalSignatureStatus(stepInfo: RequestStepInfo?) {
        with(binding.stepView) {
            stepInfo?.let { setDigitalSignatureStatus(stepInfo) }
        }
    }

    /**
     * The shared view model may still hold an error from earlier use, so the value is cleared
     * before observing; LiveData then hands the observer null, which showErrorDialog ignores.
     */
    private fun observeLoanStatus() {
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer<GeneralServerError?> { handleServerError(this, it) })

    }

    private fun setupCancelButton(isGuaranteeNeeded: Boolean?) {
        binding.titleText.setOnSafeClick { navigateToCollateralSetting(isGuaranteeNeeded ?: false) }
    }

    /**
     * Besides the base handling, the left toolbar icon navigates to the credit request loans
     * screen.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        findNavController().navigateSafely(R.id.action_to_creditRequestLoansFragment
        )
    }

    override fun getLeftIconRes(): Int = R.drawable.vamino_steps_left_icon

    override fun getRightIconRes(): Int = R.drawable.vamino_steps_right_icon

    /**
     * The right toolbar icon finishes the host activity after the base handling.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().finish()
    }

    companion object {
        /**
         * The observer is replaced on every click, so each later response runs once even after
         * repeated clicks; the response kept from an earlier click is not handled again.
         */
        private fun onDigitalSignatureClicked(fragment: VaminoStepsFragment) {
            fragment.viewModel.fetchLastDigitalSignatureRequest()
            fragment.observeDigitalSignature()
        }

        /**
         * The verifier turns the response into a status and a model. ISSUED with a requested
         * product id asks the view model for the assessment of that id and then navigates on;
         * ISSUED without a product id does nothing; any other status shows the model's description
         * in the signature error dialog.
         */
        private fun handleDigitalSignatureResponse(
            fragment: VaminoStepsFragment,
            response: GetLastRequestUserDigitalSignatureResponse?
        ) {
            val (status, model) = DigitalSignatureVerifier.resolveStatus(fragment.requireContext(), response)
            if (status == UserDigitalSignatureRequestStatus.ISSUED) {
                fragment.viewModel.advanceMoneyStepsLiveData?.value?.requestedProductId?.let {
                    fragment.viewModel.getAssessment(it.toLong())
                    fragment.findNavController().navigateSafely(VaminoNavDirections.createActionMm()
                    )
                }
            } else {
                fragment.showDigitalSignatureError(model.description)
            }
        }

        /**
         * Null errors show nothing. A code equal to errorCodeToShow with a non-null message shows
         * a dialog whose confirm opens the main page; the same code with a null message shows
         * nothing; any other code shows a dialog whose confirm navigates up and dismisses. The
         * cancel button is hidden in both dialogs.
         */
        private fun showErrorDialog(fragment: VaminoStepsFragment, error: GeneralServerError?) {
            if (error == null) return
            when {
                error.code == fragment.errorCodeToShow -> {
                    if (error.message != null) {
                        with(fragment.requireActivity()) {
                            val title = fragment.getString(R.string.server_error_title)
                            val message = error.message ?: ""
                            val icon = R.drawable.ic_server_error
                            val drop = fragment.getString(R.string.server_error_confirm)
                            val cancel = getString(R.string.cancel)
                            val tint = R.color.accent
                            val dialogBuilder = AlertDialog.Builder(
                                this,
                                R.style.DialogTheme
                            )
                            val sheetBinding = DialogOptionalBinding.inflate(layoutInflater)
                            dialogBuilder.setView(sheetBinding.root)
                            sheetBinding.txtOptionalDialogTitle.text = title

                            sheetBinding.btnOptionalDialogConfirm.setTypeface(
                                sheetBinding.btnOptionalDialogConfirm.typeface,
                                Typeface.BOLD
                            )

                            sheetBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, tint))

                            if (icon != 0) {
                                sheetBinding.imgOptionalDialog.setImageResource(icon)
                                sheetBinding.imgOptionalDialog.setVisible(true)
                            }

                            sheetBinding.btnOptionalDialogCancel.setVisible(false)

                            sheetBinding.btnOptionalDialogConfirm.text = drop
                            sheetBinding.btnOptionalDialogCancel.text = cancel
                            sheetBinding.btnOptionalDialogConfirm.setOnSafeClick {
                                // The deep link re-opens MainActivity at the main page destination
                                // of main_navigation; an exception from it is swallowed, and this
                                // confirm never dismisses the dialog itself.
                                try {
                                    fragment.requireContext().sendDeepLinkIntent(
                                        R.navigation.main_navigation,
                                        R.id.mainPageDestination,
                                        null,
                                        MainActivity::class.java
                                    )
                                } catch (ex: Exception) {
                                    // ignored
                                }
                            }
                            sheetBinding.btnOptionalDialogCancel.setOnSafeClick {
                                fragment.dialog?.dismiss()
                            }
                            sheetBinding.txtOptionalDialogMessage.text = message
                            dialogBuilder.setCancelable(false)
                            // The new dialog is stored in the fragment before it is shown, so the
                            // button handlers dismiss it through fragment.dialog.
                            fragment.dialog = dialogBuilder.create()
                            if (fragment.dialog?.isShowing == false)
                                fragment.dialog?.show()
                        }
                    }
                }

                else -> {
                    with(fragment.requireActivity()) {
                        val title = fragment.getString(R.string.server_error_title)
                        val message = error.message ?: ""
                        val icon = R.drawable.ic_server_error
                        val drop = fragment.getString(R.string.server_error_confirm)
                        val cancel = getString(R.string.cancel)
                        val tint = R.color.accent
                        val dialogBuilder = AlertDialog.Builder(
                            this,
                            R.style.DialogTheme
                        )
                        val sheetBinding = DialogOptionalBinding.inflate(layoutInflater)
                        dialogBuilder.setView(sheetBinding.root)
                        sheetBinding.txtOptionalDialogTitle.text = title

                        sheetBinding.btnOptionalDialogConfirm.setTypeface(
                            sheetBinding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )

                        sheetBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, tint))

                        if (icon != 0) {
                            sheetBinding.imgOptionalDialog.setImageResource(icon)
                            sheetBinding.imgOptionalDialog.setVisible(true)
                        }

                        sheetBinding.btnOptionalDialogCancel.setVisible(false)

                        sheetBinding.btnOptionalDialogConfirm.text = drop
                        sheetBinding.btnOptionalDialogCancel.text = cancel
                        // Navigation up happens before dismissing, so the dialog is closed after
                        // leaving this screen.
                        sheetBinding.btnOptionalDialogConfirm.setOnSafeClick {
                            fragment.findNavController()
                                .navigateUp()
                            fragment.dialog?.dismiss()
                        }
                        sheetBinding.btnOptionalDialogCancel.setOnSafeClick {
                            fragment.dialog?.dismiss()
                        }
                        sheetBinding.txtOptionalDialogMessage.text = message
                        dialogBuilder.setCancelable(false)
                        fragment.dialog = dialogBuilder.create()
                        if (fragment.dialog?.isShowing == false)
                            fragment.dialog?.show()
                    }
                }
            }
        }

        /**
         * Without a status response the right action does nothing.
         */
        private fun navigateToLoanDetails(fragment: VaminoStepsFragment) {
            if (fragment.viewModel.advanceMoneyStepsLiveData.value != null) {
                fragment.findNavController().navigateSafely(VaminoNavDirections.createActionOm()
                )
            }
        }

        /**
         * Every value posted to serverError, including null, ends up in showErrorDialog, which
         * filters out null.
         */
        private fun handleServerError(fragment: VaminoStepsFragment, it: GeneralServerError?) {
            showErrorDialog(fragment, it)
        }

        /**
         * Only reached from the onStart observer, which passes non-null failures; the base
         * fragment handles them with the false flag.
         */
        private fun handleFailureResult(fragment: VaminoStepsFragment, failure: Failure?) {
            fragment.handleExceptions(failure!!, false)
        }

        private fun onBooleanResult(result: Boolean?) {
        }

        private fun onInstallmentLoanClicked(fragment: VaminoStepsFragment) {
            fragment.navigateToInstallmentLoan()
        }

        /**
         * Passes the vamino flow type, the current status response, the request id and the allowed
         * collateral types; before the first response the response and the types are null.
         */
        private fun onCollateralClicked(fragment: VaminoStepsFragment) {
            fragment.navigator.openCollateralForAdvance(
                FlowType2.VAMINO,
                fragment.viewModel.advanceMoneyStepsLiveData?.value as GetSyncedAdvanceMoneyStepStatusListResponse?,
                fragment.requestId,
                fragment.viewModel.advanceMoneyStepsLiveData?.value?.allowedCollateralTypes
            )
        }

        /**
         * Navigates only when the stored collateral step exists and its status is SUCCEEDED; any
         * other status, or no step, leaves the user here.
         */
        private fun onCollateralSucceeded(fragment: VaminoStepsFragment) {
            fragment.collateralStepInfo?.let {
                if (it.status == StepStatus.SUCCEEDED) {
                    fragment.findNavController().navigateSafely(VaminoNavDirections.createActionKm()
                    )
                }
            }
        }

        /**
         * Shared by back press and the deadline close action, so both leave the whole host
         * activity.
         */
        private fun onCloseAction(fragment: VaminoStepsFragment) {
            fragment.requireActivity().finish()
        }
    }

}
