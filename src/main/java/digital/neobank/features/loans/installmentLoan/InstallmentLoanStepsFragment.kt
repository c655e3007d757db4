/*
 * Shows an installment loan request as a list of steps (credit rating, guarantor, collateral,
 * guarantor EPN purchase, digital signature) and sends each step's button or row to the matching
 * screen. onViewCreated reads the request id and business product type from the navigation
 * arguments, passes them to the view model, clears every step row, wires the step actions and
 * starts watching server errors. Each onResume fetches the request status. applyStepStatus then
 * redraws the step view from advanceMoneyStepsLiveData. Click handlers read the latest value of
 * that LiveData when they run, so they do nothing useful before the first response arrives. All
 * error and signature dialogs are built by one helper, and every exit path goes through
 * exitToMain.
 */
package digital.neobank.features.loans.installmentLoan

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.InstallmentLoanStepBinding
import digital.neobank.R
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.features.advanceMoney.StepType
import digital.neobank.features.drugStore.DrugstoreActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.navigation.FlowType2

class InstallmentLoanStepsFragment : BaseFragment<InstallmentLoanViewModel, InstallmentLoanStepBinding>() {
    /**
     * Set from the navigation arguments in onViewCreated. While it is null, loadRequest fetches
     * nothing and the steps stay empty.
     */
    private var requestId: String? = null
    /**
     * Refreshed by applyStepStatus on each response that is not past its deadline.
     * navigateToCollaterals reads it, so a deadline response leaves the earlier value in place.
     */
    private var collateralStepInfo: RequestStepInfo? = null
    private fun startInstallmentFlow() {
        navigator.openCreditScore(FlowType2.INSTALLMENTLOANFLOW)
    }
    override fun getLeftIconRes(): Int = R.drawable.ic_toolbar_left

    /**
     * Works only once step data has loaded. It asks for "ADDITIONAL_INFO" for the loaded loan
     * type, and an empty string is sent if that type is null.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        if (viewModel.advanceMoneyStepsLiveData.value != null) {
            val loanTypeId = viewModel.advanceMoneyStepsLiveData.value?.loanTypeId
            viewModel.getLoanInfo("ADDITIONAL_INFO", loanTypeId.orEmpty())
            // The earlier observer is replaced on each left click, so one history update
            // navigates to the KYC dashboard once.
            viewModel.loanInfoLiveData.removeObservers(viewLifecycleOwner)
            // The callback ignores the value, so any emission navigates. Because LiveData gives
            // its current value to a new observer, a loanInfoLiveData that already holds a value
            // also navigates at once.
            viewModel.loanInfoLiveData.observe(viewLifecycleOwner) {
                findNavController().navigateSafely(R.id.action_global_goKycDashboard)
            }
        }
    }
    /**
     * Goes through the toLoanTermsFragment direction. Both guarantor actions reach this call once
     * the introduce-guarantor step has succeeded.
     */
    private fun navigateToGuarantorInfo() {
        findNavController().navigateSafely(
                StepsFragmentDirections.toLoanTermsFragment()
        )
    }

    /**
     * remainingChance is passed on as a navigation argument; the only caller takes it from
     * stepView.remainingGuarantorChance.
     */
    private fun navigateToGuarantorResult(remainingChance: String) {
        findNavController().navigateSafely(
                StepsFragmentDirections.toGuarantorResult(remainingChance)
        )
    }
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding() = InstallmentLoanStepBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        super.handleRightClick()
        exitToMain()
    }
    /**
     * Shared exit for back press, the right toolbar click, the server error dialogs and the
     * deadline step view.
     */
    fun exitToMain() {

        // As the task root, open the drugstore screen through a deep link instead of just finishing
        val activity = activity
        if (activity?.isTaskRoot == true) {
            // If sending the deep link throws, the exception is caught and ignored, and the screen
            // stays as it is.
            try {
                val extraInfo = Bundle().apply {
                    putString("businessProductType", viewModel.businessProductType)
                }
                this.requireContext().sendDeepLinkIntent(R.navigation.drugstore_graph, R.id.drugstoreMainDestination, extraInfo,
                        DrugstoreActivity::class.java)
            } catch (e: Exception) {
            }
        } else {
            // When another activity sits below in the task, finishing this one returns to it.
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.installment_loan_steps_title)

        setToolbar(title,
                Gravity.RIGHT,
                R.color.toolbar_background
        )
        // The system back press exits through exitToMain instead of popping the navigation stack.
        registerBackPressCallback { exitToMain() }
        baseBinding.toolbar.leftImg.setImageTintRes(R.color.primary)
        setMiddleIcon(R.drawable.ic_toolbar_middle)
        // This opens loan info only after the step response has arrived; before that the click
        // does nothing.
        onRightClick = {
            if (viewModel.advanceMoneyStepsLiveData.value != null) {
                findNavController().navigateSafely(
                        StepsFragmentDirections.toLoanInfoFragment()
                )
            }
        }
        requestId = arguments?.let { StepsFragmentArgs.fromBundle(it).advanceMoneyId }
        val businessProductType = arguments?.let { StepsFragmentArgs.fromBundle(it).businessProductType }
        // A non-empty business product type hides the left image and middle icon. A null or empty
        // value keeps them.
        if (businessProductType != null) {
            if (businessProductType.isNotEmpty()) {
                hideLeftImage()
                hideMiddleIcon()
            }
        }
        // orEmpty gives the view model an empty string when the argument is missing. The error
        // dialog and exitToMain later branch on this value.
        viewModel.setBusinessProductType(businessProductType.orEmpty())
        viewModel.setAdvanceMoneyId(requestId)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner){

        }
        // Every row starts cleared, so nothing from earlier shows until loadRequest brings a
        // response.
        binding.stepView.setCheckCreditRatingStatus(null)
        binding.stepView.setIntroduceGuarantorStatus(null)
        binding.stepView.setCollateralStatus(null)
        binding.stepView.setPurchaseGuarantorEpnStatus(null)
        binding.stepView.setDigitalSignatureStatus(null)
        bindStepButtons()
        observeGuarantorError()
    }

    /**
     * The status is fetched again on every resume, so steps finished in other screens (collateral,
     * signature) show up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadRequest()
    }

    private fun observeGuarantorError() {
        // Clearing the error before observing stops a value already held in the view model from
        // opening a dialog as soon as the observer is added.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer<GeneralServerError?> { error ->
            showServerErrorDialog(error)
        })
    }

    /**
     * Errors with this code get a dialog whose only button exits the flow; any other code gets the
     * generic dialog.
     */
    val specialErrorCode = "1962"

    private fun bindStepButtons() {
        binding.stepView.apply {

            setCheckCreditRatingButtonAction {
                startInstallmentFlow()
            }

            setIntroduceGuarantorButtonAction {
                navigateIfGuarantorSucceeded()
            }

            setIntroduceGuarantorContainerAction {
                handleIntroduceGuarantorStatus()
            }

            setCollateralButtonAction {
                startCollateralRequest()
            }

            setCollateralContainerAction {
                navigateToCollaterals()
            }

            // Each click asks for the latest signature request first; the observer below reacts
            // when the answer arrives.
            setDigitalSignatureButtonAction {
                // The observer is replaced on each click, so each issued-signature update
                // starts one loan inquiry and navigation.
                viewModel.fetchLastDigitalSignatureRequest()
                observeDigitalSignatureRequest()
            }
        }
    }

    private fun observeDigitalSignatureRequest() {
        // Old observers are removed first, so repeated clicks do not stack callbacks that would
        // navigate more than once.
        viewModel.lastDigitalSignatureRequest.removeObservers(viewLifecycleOwner)
        viewModel.lastDigitalSignatureRequest.observe(viewLifecycleOwner) { response ->
            val (status, model) = DigitalSignatureVerifier.resolveStatus(requireContext(), response)
            if (status == UserDigitalSignatureRequestStatus.ISSUED) {
                // When ISSUED but there is no requested product id, nothing happens. Otherwise an
                // assessment is requested and the sign screen opens.
                viewModel.advanceMoneyStepsLiveData.value?.requestedProductId?.let { productId ->
                    viewModel.getAssessment(productId.toLong())
                    findNavController().navigateSafely(
                            StepsFragmentDirections.toLoanSignFragment()
                    )
                }
            } else {
                // Any status other than ISSUED opens a dialog with the description from
                // resolveStatus; its confirm button opens the digital signature screen.
                showDigitalSignatureDialog(model.description)
            }
        }
    }

    private fun showDigitalSignatureDialog(description: String?) {
        // Declared before assignment so both callbacks can reach the dialog. They run only on
        // button clicks, after createOptionalDialog has returned.
        var signatureDialog: AlertDialog? = null
        signatureDialog = createOptionalDialog(
                requireActivity(),
                getString(R.string.digital_signature_not_issued),
                description,
                R.drawable.ic_digital_signature,
                getString(R.string.digital_signature_dialog_text),
                hideCancel = false,
                onConfirm = {
                    signatureDialog!!.dismiss()
                    navigator.openDigitalSignature("")
                },
                onCancel = {
                    signatureDialog!!.dismiss()
                }
        )
        signatureDialog.show()
    }

    private fun startCollateralRequest() {
        // Passes the current step response, request id and allowed collateral types. Each is null
        // if the status has not loaded yet.
        navigator.openCollateralForAdvance(FlowType2.INSTALLMENTLOANFLOW,
                viewModel.advanceMoneyStepsLiveData.value,requestId,
                viewModel.advanceMoneyStepsLiveData.value?.allowedCollateralTypes
        )
    }
    private fun navigateToCollaterals() {
        // The collateral row opens the documents screen only when the collateral step has
        // SUCCEEDED; any other status does nothing.
        if (collateralStepInfo?.status == StepStatus.SUCCEEDED) {

            findNavController().navigateSafely(
                    StepsFragmentDirections.toLoanDocumentsFragment()
            )
        }
    }

    private fun handleIntroduceGuarantorStatus() {
        val introduceStep =
                viewModel.advanceMoneyStepsLiveData.value
            ?.stepInfoList
            ?.firstOrNull { it.stepType == StepType.INTRODUCE_GUARANTOR }

        // SUCCEEDED and unlocked goes to the guarantor info screen, and SUCCEEDED and locked does
        // nothing. DEADLINE_REACHED or a missing step does nothing. Any other status, for example
        // a pending one, opens the result screen with the remaining chance.
        when (introduceStep?.status) {

            StepStatus.SUCCEEDED -> {
                if (introduceStep?.isLocked == true) {
                    return
                } else {
                    navigateToGuarantorInfo()
                }
            }

            StepStatus.DEADLINE_REACHED -> {
                /* Do nothing */
            }

            null -> {
            }

            else -> {
                navigateToGuarantorResult(
                        binding.stepView.remainingGuarantorChance
                )
            }
        }
    }


    /**
     * Unlike the row action, the button navigates on SUCCEEDED even when the step is locked.
     */
    private fun navigateIfGuarantorSucceeded() {
        val introduceStep =
                viewModel.advanceMoneyStepsLiveData.value
            ?.stepInfoList
            ?.firstOrNull { it.stepType == StepType.INTRODUCE_GUARANTOR }

        // Once that step has succeeded the button goes on; before, it opens the guarantor as the row does.
        if (introduceStep?.status == StepStatus.SUCCEEDED) {
            navigateToGuarantorInfo()
        } else handleIntroduceGuarantorStatus()
    }
    private fun applyStepStatus(response: GetSyncedAdvanceMoneyStepStatusListResponse?) {

        // A null response changes nothing, so the rows keep what was last drawn.
        if (response == null) return

        bindStepStatuses(response)
        // The cancel link is bound again on each response, so it always carries the latest
        // guarantor requirement.
        setCancelAction(response.isGuarantorRequired)

        val completionDeadline = response.requestCompletionDeadline
        if (completionDeadline != null) {
            // A negative deadline, such as -1, switches the view to the deadline layout and
            // returns before any per-step binding. Zero or a positive value goes on to the normal
            // step rows.
            if (completionDeadline.toInt() < 0) {
                setupGuarantorSection(
                        isGuarantorRequired = response.isGuarantorRequired,
                        deadlineReachedNotes = response.deadlineReachedNotes
                )

                return
            }
        }
        // Each step type takes the first matching entry; a missing type or list gives null.
        val icsStep = response.stepInfoList?.firstOrNull { it.stepType == StepType.ICS }
        val introduceGuarantorStep =
                response.stepInfoList?.firstOrNull { it.stepType == StepType.INTRODUCE_GUARANTOR }
        collateralStepInfo = response.stepInfoList?.firstOrNull { it.stepType == StepType.PROVIDE_COLLATERAL }
        val guarantorCollateralStep =
                response.stepInfoList?.firstOrNull { it.stepType == StepType.PROVIDE_GUARANTOR_COLLATERAL }
        val digitalSignatureStep =
                response.stepInfoList?.firstOrNull { it.stepType == StepType.DIGITAL_SIGNATURE }
        bindCheckCreditRatingStatus(icsStep)
        bindIntroduceGuarantorStatus(introduceGuarantorStep)
        bindCollateralStatus(collateralStepInfo)
        // The last two binders skip null steps, so those rows keep their current state. The first
        // three pass null straight to the step view.
        bindPurchaseGuarantorEpnStatus(guarantorCollateralStep)
        bindDigitalSignatureStatus(digitalSignatureStep)
    }
    private fun loadRequest() {
        val id = requestId
        if (id != null) {
            viewModel.fetchAdvanceMoneyStatus(id)
            // The observer gets each new status response and redraws the steps through
            // applyStepStatus.
            viewModel.advanceMoneyStepsLiveData.observe(viewLifecycleOwner) { status ->
                applyStepStatus(status)
            }
        }
    }
    private fun bindCheckCreditRatingStatus(step: RequestStepInfo?) {
        binding.stepView.setCheckCreditRatingStatus(step)
    }

    private fun bindIntroduceGuarantorStatus(step: RequestStepInfo?) {
        binding.stepView.setIntroduceGuarantorStatus(step)
    }

    private fun bindCollateralStatus(step: RequestStepInfo?) {
        binding.stepView.setCollateralStatus(step)
    }

    private fun bindPurchaseGuarantorEpnStatus(step: RequestStepInfo?) {
        if (step != null) {
            binding.stepView.setPurchaseGuarantorEpnStatus(step)
        }
    }

    private fun bindDigitalSignatureStatus(step: RequestStepInfo?) {
        if (step != null) {
            binding.stepView.setDigitalSignatureStatus(step)
        }
    }
    private fun bindStepStatuses(response: GetSyncedAdvanceMoneyStepStatusListResponse) {
        binding.stepView.bindSyncedStatus(response)
    }

    private fun setupGuarantorSection(
            isGuarantorRequired: Boolean?,
            deadlineReachedNotes: ArrayList<String>? = null
    ) {
        binding.apply {
            // Hiding the title also hides the cancel link that setCancelAction put on it, so a
            // request past its deadline cannot be cancelled from here.
            separator.setVisible(false)
            titleText.setVisible(false)
            // A null guarantor requirement is treated as false; the step view's callback exits
            // through exitToMain.
            stepView.showSteps(isGuarantorRequired ?: false, deadlineReachedNotes) {
                exitToMain()
            }
        }
    }

    private fun setCancelAction(isGuarantorRequired: Boolean?) {
        binding.titleText.setOnDebouncedClickListener {
            // The cancellation screen gets the guarantor flag, which defaults to false when the
            // response leaves it null.
            findNavController().navigateSafely(
                    StepsFragmentDirections.toRequestCancellation().setIsGuarantorRequired(
                            isGuarantorRequired ?: false
                    )
            )
        }
    }

    /**
     * One field holds the most recent error dialog, so both error branches and their cancel
     * callbacks dismiss the same instance.
     */
    var dialog: AlertDialog? = null
    private fun showServerErrorDialog(error: GeneralServerError?) {

        if (error != null) {
            if (error.code == specialErrorCode) {

                // The special-code dialog appears only if the error has a message. With a null
                // message this error shows nothing.
                error.message?.let {
                    dialog = createOptionalDialog(
                            requireActivity(),
                            title = getString(R.string.warning),
                            message = error.message ?: "",
                            imageRes = R.drawable.ic_attention_red,
                            confirmText = getString(R.string.exit),
                            hideCancel = true,
                            onConfirm = {
                                exitToMain()
                            },
                            onCancel = {
                                dialog?.dismiss()
                            }
                    )
                    // The dialog was just created, so isShowing is false here and show always
                    // runs.
                    if (dialog?.isShowing == false) {
                        dialog?.show()
                    }
                }
            } else {
                val title = getString(R.string.warning)
                val message = error.message ?: ""
                val dialogImg = R.drawable.ic_attention_red
                val confirmText = getString(R.string.exit)
                dialog = createOptionalDialog(
                    requireActivity(),
                    title,
                    message,
                    dialogImg,
                    confirmText,
                    true,
                    {
                        // With a business product type, confirm exits the whole flow. Without one
                        // it pops this screen and dismisses the dialog.
                        val businessProductType = viewModel.businessProductType.orEmpty()
                        if (businessProductType.isNotEmpty()) {
                            exitToMain()
                        } else {
                            findNavController().popBackStack()
                            dialog?.dismiss()
                        }
                    },
                    {
                        dialog?.dismiss()
                    },
                    )
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled with the given title, message, image and confirm
     * text. The helper never dismisses it, so each caller's callbacks must do that.
     */
    private fun createOptionalDialog(
            activity: FragmentActivity,
            title: String,
            message: String?,
            imageRes: Int,
            confirmText: String,
            hideCancel: Boolean,
            onConfirm: () -> Unit,
            onCancel: () -> Unit
    ): AlertDialog {
        val cancelText = activity.getString(R.string.cancel_dialog)
        val confirmColor = R.color.primary
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        confirmButton.setTextColor(ContextCompat.getColor(activity, confirmColor))
        // An imageRes of 0 leaves the image view as the layout defines it; any other id sets it
        // and makes it visible.
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With hideCancel the cancel button is hidden, so the confirm callback is the only way to
        // close the dialog.
        if (hideCancel) {
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
        }
        confirmButton.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        confirmButton.setOnDebouncedClickListener { onConfirm() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { onCancel() }
        dialogBinding.txtOptionalDialogMessage.text = message
        // The back key and touches outside the dialog do not dismiss it; only the button callbacks
        // can.
        builder.setCancelable(false)
        return builder.create()
    }

}
