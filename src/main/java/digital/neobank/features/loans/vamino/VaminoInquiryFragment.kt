/*
 * Shows an animated waiting screen while a loan assessment is polled, then routes the user
 * according to the result. When the view is created, the fragment observes the view model's
 * assessment LiveData and a countdown flow turned into LiveData. Countdown codes 4 and 10 request
 * the assessment again. Code 12 or a confirmed assessment navigates on and stops polling, and a
 * rejected one opens the rejection screen. Server errors stop polling and then show an exit
 * dialog, open the rejection screen, or show a dialog that pops back; failures go to the base
 * fragment's exception handling.
 */
package digital.neobank.features.loans.vamino

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.LottieCardBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto
import digital.neobank.features.advanceMoney.StatusType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pairs the shared InstallmentLoanViewModel, which supplies the assessment, countdown, failure and
 * server error streams, with a Lottie card layout.
 */
class VaminoInquiryFragment : BaseFragment<InstallmentLoanViewModel, LottieCardBinding>() {

    /**
     * Returned as the left toolbar icon; it starts at 0 and this class never assigns it.
     */
    private var leftIconRes = 0
    /**
     * Holds the generic error dialog built in onServerErrorEvent so its button listeners can
     * dismiss it; each time that branch runs it is replaced.
     */
    var dialog: AlertDialog? = null
    /**
     * Set from inside repeatOnLifecycle and cancelled by stopPolling.
     */
    private var pollingJob: Job? = null
    /**
     * Kept so stopPolling can detach the countdown observer; once it has no observers, asLiveData
     * stops collecting the flow after its timeout.
     */
    private var countDownLiveData: LiveData<*>? = null

    override fun getRightIconRes() = R.drawable.ic_back
    override fun getLeftIconRes() = leftIconRes
    override fun handleLeftClick() {}
    override fun onStart() {
        super.onStart()
        // Observers are removed under both owners first, so repeated onStart calls leave exactly
        // one failure observer on the view lifecycle.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            onFailureEvent(failure)
        }
    }

    override fun inflateBinding(): LottieCardBinding = LottieCardBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.title_installment_information)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_background)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
        }

        // Drops earlier assessment observers before checkInquiryStatus adds a new one, so a
        // recreated view does not handle each result twice.
        viewModel.assessmentLiveData.removeObservers(viewLifecycleOwner)
        observeLifecycle()
        observeResultEvents()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    private fun observeLifecycle() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the lifecycle drops below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectAdvanceStatus(this)
            }
        }
    }

    private fun collectAdvanceStatus(scope: CoroutineScope) {
        // checkInquiryStatus only registers observers and returns, so the observers live on
        // viewLifecycleOwner, not on this job; that is why stopPolling also removes the countdown
        // observer.
        pollingJob = scope.launch {
            checkInquiryStatus()
        }
    }

    private fun checkInquiryStatus() {
        viewModel.assessmentLiveData.observe(
            viewLifecycleOwner, { status ->
                handleAssessment(status)
            }
        )
        // Each call wraps a fresh countDownFlow, and the field keeps the newest one for
        // stopPolling.
        val countDown = viewModel.countDownFlow().asLiveData()
        countDownLiveData = countDown
        countDown.observe(
            viewLifecycleOwner,
            { statusCode ->
                handleStatusCode(statusCode)
            }
        )
    }

    /**
     * A null code or any code other than 4, 10 and 12 is ignored; for example, code 4 with
     * requestedProductId 17 calls getAssessment(17).
     */
    private fun handleStatusCode(statusCode: Int?) {
        // Statuses 4 and 10 request the assessment again for the requested product
        if (statusCode == 4 || statusCode == 10) {
            // If the steps data or its requestedProductId is null, nothing is requested.
            viewModel.advanceMoneyStepsLiveData.value?.requestedProductId?.let { requestedProductId ->
                viewModel.getAssessment(requestedProductId.toLong())
            }
        } else if (statusCode == 12) {
            // Code 12 leaves through the argument-less action, then stops the countdown.
            binding.animationView.clearAnimation()
            val action = VaminoInquiryFragmentDirections.actionWithoutArguments()
            findNavController().navigateSafely(action)
            stopPolling()
        }
    }

    private fun handleAssessment(status: AssessmentOnProductResponseDto) {
        // Confirmed passes the message text and the wageRequestDestination id as a Long; any
        // status type other than confirmed or rejected does nothing.
        if (status.statusType == StatusType.CONFIRMED) {
            val action = VaminoInquiryFragmentDirections.actionToVaminoConfirmedInquiry(
                status.message.toString(),
                R.id.wageRequestDestination.toLong()
            )
            findNavController().navigateSafely(action)
            stopPolling()
        } else if (status.statusType == StatusType.REJECTED) {
            val action = VaminoInquiryFragmentDirections.actionToVaminoInquiryRejected(
                status.message.toString()
            )
            findNavController().navigateSafely(action)
        }
    }

    /**
     * Clears the animation, cancels the job and detaches the countdown observer; the assessment
     * observer stays attached.
     */
    private fun stopPolling() {
        binding.animationView.clearAnimation()
        pollingJob?.cancel()
        countDownLiveData?.removeObservers(viewLifecycleOwner)
    }

    private fun observeResultEvents() {
        // Clearing the value before observing keeps an earlier error from being delivered again;
        // onServerErrorEvent ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            onServerErrorEvent(error)
        }
    }

    /**
     * Used for error code 1940: a non-cancelable dialog whose buttons both finish the host
     * activity, with confirm dismissing the dialog first.
     */
    private fun showServerErrorDialog(msg: String?) {
        // Declared before the listeners so the confirm listener can capture it; it is assigned
        // right after create and before the dialog is shown.
        var errorDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.vamino_inquiry_error_title)
        // A null message shows as empty text.
        val message = msg ?: ""
        val icon = R.drawable.ic_unlink
        val confirmText = getString(R.string.return_to_main_menu)
        val cancelText = getString(R.string.close)
        val confirmColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            errorDialog!!.dismiss()
            requireActivity().finish()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            activity?.finish()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Back presses and outside taps cannot close the dialog, so the buttons are the only way
        // out.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        errorDialog = createdDialog
        createdDialog.show()
    }

    private fun onFailureEvent(failure: Failure) {
        handleExceptions(failure, false)
    }

    /**
     * Every non-null error stops polling before branching; codes are compared as strings.
     */
    private fun onServerErrorEvent(error: GeneralServerError?) {
        error ?: return
        stopPolling()
        if (error.code == "1940") {
            showServerErrorDialog(error.message)
        } else if (error.code == "1941") {
            // Code 1941 with a null message stops polling but navigates nowhere.
            error.message?.let { message ->
                val action = VaminoInquiryFragmentDirections.actionToVaminoInquiryRejected(message)
                findNavController().navigateSafely(action)
            }
        } else {
            // Any other code pauses the animation and shows a dialog with a single confirm button.
            binding.animationView.pauseAnimation()
            val hostActivity = requireActivity()
            val title = getString(R.string.dear_Customer)
            val message = error.message ?: ""
            val icon = R.drawable.ic_unlink
            val confirmText = getString(R.string.confirm)
            val cancelText = hostActivity.getString(R.string.close)
            val confirmColor = R.color.colorPrimary
            val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
            val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // Hiding cancel leaves confirm, which pops the back stack and then dismisses, as the
            // only exit.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                findNavController().popBackStack()
                dialog?.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog?.dismiss()
            }
            dialogBinding.txtOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val createdDialog = builder.create()
            // Stored in the field so both listeners can dismiss it; this replaces any earlier
            // dialog reference.
            dialog = createdDialog
            if (!createdDialog.isShowing) {
                dialog?.show()
            }
        }
    }
}
