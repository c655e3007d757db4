/*
 * Shows a digital-signing progress screen for an installment loan and routes the user once the
 * server reports an outcome. onViewCreated connects two sources. Server error events go to
 * handleServerError. Status observers started by observeSigningStatus send error codes to
 * navigateForCode and step lists to handleDigitalSignStep. The failure and redirect branches
 * navigate away and call stopProcessing, which halts the animation and processingJob. Back press,
 * the right toolbar icon and the error dialog's confirm button all leave through openNextScreen.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.VaminoSignErrorDialogBinding
import app.ui.binding.LottieButtonBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible as visibleOrGone
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.features.advanceMoney.StepType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VaminoDigitalSignProcessingFragment : BaseFragment<InstallmentLoanViewModel, LottieButtonBinding>() {
    private var leftIconRes = 0
    /**
     * Holds the error dialog currently shown, so a new server error can dismiss it before
     * replacing it and its buttons can close it.
     */
    var signDialog: AlertDialog? = null
    override fun getLeftIconRes() = leftIconRes
    override fun getRightIconRes() = R.drawable.toolbar_icon
    private var processingJob:Job?=null

    override fun inflateBinding() = LottieButtonBinding.inflate(layoutInflater)
    override fun onStart() {
        super.onStart()
        // Both owners are cleared first so a repeated onStart does not stack another observer; the
        // non-null assertion means failureMessage is expected never to carry null.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.digitalSignTitle), Gravity.RIGHT, R.color.toolbarColor)
        // Back press leaves the flow the same way as the right toolbar icon instead of returning
        // to the previous screen.
        registerBackPressCallback { openNextScreen() }
        observeSigningStatus()
        observeSignResult()
    }

    override fun handleRightClick() {
        openNextScreen()
    }
    private fun observeSigningStatus(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Observers are registered inside a child job kept in processingJob, so that
            // stopProcessing can cancel it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                processingJob = launch {
                    runStatusObservers()
                }
            }
        }
    }

    private fun stopProcessing() {
        binding.idLottieAnimation.cancelAnimation()
        processingJob?.cancel()
    }

    private fun observeSignResult() {
        // LiveData replays its latest value to a new observer, so clearing it first keeps an
        // earlier error from opening a dialog here; handleServerError skips the null.
        viewModel.serverErrorEvent().value = null // Reset
        viewModel.serverErrorEvent().observe(viewLifecycleOwner, ::handleServerError)
    }

    /**
     * Navigates to the sign-failed screen with the message, empty by default, then halts the
     * animation and processingJob.
     */
    private fun navigateToSignFailedOrDefault(message: String = "") {
        findNavController().navigateSafely(
            VaminoDigitalSignProcessingFragmentDirections.toVaminoDigitalSignFailed(message)
        )
        stopProcessing()
    }

    private fun handleServerError(inquiryResultResponse: GeneralServerError?) {
        inquiryResultResponse?.let {
        binding.idLottieAnimation.cancelAnimation()
        when (it.code) {
            "4016", "4030" -> {
                navigateToSignFailedOrDefault(
                    inquiryResultResponse.message ?: ""
                )
            }

            else -> {

                val activity = requireActivity()
                val title = getString(R.string.errorDialogTitle)
                val subTitle = it.message ?: ""
                val drawableResourceId = R.drawable.error_dialog_image
                val btnSubmitText = getString(R.string.errorDialogConfirm)
                val btnCancelText = activity.getString(R.string.errorDialogCancel)
                val colorRes = R.color.confirmTextColor
                val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
                val eDialogBinding = VaminoSignErrorDialogBinding.inflate(activity.layoutInflater)
                builder.setView(eDialogBinding.root)
                eDialogBinding.apply {
                    this.titleText.text = title
                    this.confirmButton.setTypeface(this.confirmButton.typeface, Typeface.BOLD)
                    this.confirmButton.setTextColor(ContextCompat.getColor(activity, colorRes))
                    if (drawableResourceId != 0) {
                        this.imageView.setImageResource(drawableResourceId)
                        this.imageView.visibleOrGone(true)
                    }
                    // Only the confirm button is visible; it dismisses the dialog and pops back to
                    // preferencesFragment.
                    cancelButton.visibleOrGone(false)
                    this.confirmButton.text = btnSubmitText
                    this.cancelButton.text = btnCancelText

                    confirmButton.setOnDebouncedClickListener {
                        signDialog?.dismiss()
                        openNextScreen()
                    }
                    cancelButton.setOnDebouncedClickListener {
                        signDialog?.dismiss()
                    }
                }
                // The dialog is not cancelable, so only its buttons close it.
                val inquiryDialog = run { eDialogBinding.messageText.text = subTitle; builder.setCancelable(false).create() }
                // Dismissing the earlier dialog first keeps at most one on screen.
                signDialog?.dismiss()
                signDialog = inquiryDialog
                if (signDialog != null && !signDialog!!.isShowing)
                    signDialog?.show()
            }
        }
    }
    }
    private fun runStatusObservers(){
        viewModel.serverErrorCode().observe(
            viewLifecycleOwner,
            ::navigateForCode
        )

        viewModel.advanceMoneyStepsLiveData.observe(viewLifecycleOwner,::handleDigitalSignStep)
    }

    private fun handleDigitalSignStep(getSyncedAdvanceMoneyStepStatusListResponse: GetSyncedAdvanceMoneyStepStatusListResponse){
        // CREATE_LOAN or WAIT_FOR_SETTLEMENT means signing is past; the observer is removed first
        // so a later emission cannot navigate again.
        when(getSyncedAdvanceMoneyStepStatusListResponse.advanceMoneyStatus) {
            "CREATE_LOAN", "WAIT_FOR_SETTLEMENT" -> {
                viewModel.advanceMoneyStepsLiveData.removeObservers(viewLifecycleOwner)
                stopProcessing()
                openNextScreen()
            }

            else ->{
                // The first DIGITAL_SIGNATURE step decides: FAILED opens the failed screen with a
                // null message; any other status, no such step or a null list keeps waiting.
                when (getSyncedAdvanceMoneyStepStatusListResponse.stepInfoList?.filter { it.stepType == StepType.DIGITAL_SIGNATURE}?.firstOrNull()?.status) {
                    StepStatus.FAILED -> {
                        findNavController().navigateSafely(
                            VaminoDigitalSignProcessingFragmentDirections.toVaminoDigitalSignFailed(
                                null
                            )
                        )
                        stopProcessing()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun navigateForCode(code: Int?){
        // Codes 4, 8 and 15 refetch the advance money status with the selected text or an empty
        // string; 22 opens redirectDestination; null and other codes are ignored.
        when(code){
            4,8,15 -> {
                viewModel.fetchAdvanceMoneyStatus(viewModel.getSelectedText().orEmpty())
            }

            22 -> {
                findNavController().navigateSafely(R.id.redirectDestination)
                stopProcessing()
            }

            else -> { }
        }
    }

    /**
     * Pops everything above preferencesFragment and keeps it, so the user lands there, not on the
     * previous screen.
     */
    private fun openNextScreen() {
        findNavController().popBackStack(R.id.preferencesFragment,false)
    }
}
